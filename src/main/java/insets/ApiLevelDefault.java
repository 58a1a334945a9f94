package insets;

/** Insets helper before API 29 (TimetableHelper kind 8 picks one by API level). */
public class ApiLevelDefault {
}
