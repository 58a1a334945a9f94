package app.core;

/** Receives the result of a font request. */
public interface RequestCallback {
    void onRetrieved(Object typeface);

    void onFailed(int reason);
}
