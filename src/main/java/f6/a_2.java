package f6;

/** A callable declaration (Kotlin KCallable). */
public interface a_2 {
}
