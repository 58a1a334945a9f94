/*
 * Orders keys by major and then by minor; tag and label play no part in the comparison.
 */
package app.util;

public final class OrderedKey implements Comparable {
    public final int major;
    public final int minor;
    public final String tag;
    public final String label;

    public OrderedKey(int major, int minor, String tag, String label) {
        this.major = major;
        this.minor = minor;
        this.tag = tag;
        this.label = label;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        OrderedKey orderedKey = (OrderedKey) other;
        int difference = this.major - orderedKey.major;
        // The sign of the difference gives the order: major 3 against 5 gives -2, and equal majors
        // fall through to the minor difference.
        return difference == 0 ? this.minor - orderedKey.minor : difference;
    }
}
