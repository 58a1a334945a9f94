package app.buffer;

/** The pool shared by all buffer readers, created with the first one. */
public final class BufferPool {
    public static BufferPool instance;
}
