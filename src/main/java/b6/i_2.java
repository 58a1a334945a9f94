package b6;

/** Kotlin's Reflection: a holds the reflection factory. */
public final class i_2 {
    public static final j_2 a = new j_2();

    private i_2() {}
}
