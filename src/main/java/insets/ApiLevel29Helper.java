package insets;

/** Insets helper for API 29. */
public class ApiLevel29Helper extends ApiLevelDefault {
}
