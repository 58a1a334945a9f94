package callbacks;

/**
 * Lifecycle of the activation task's banner, forwarded from DrawerActivity.
 */
public interface ActivationCallback {
    void pause();

    void resume();

    void destroy();
}
