package insets;

/** Insets helper for API 30 and later. */
public class ApiLevel30Helper extends ApiLevel29Helper {
}
