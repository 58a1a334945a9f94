/*
 * Declares two callbacks that each receive an int state, one on a change and one once it settles.
 */
package ui.event;

public interface StateListener {
    void onStateChanged(int state);

    void onStateSettled(int state);
}
