/*
 * Holds two static int arrays of ids and nothing else: primaryAttrIds has four entries,
 * secondaryAttrIds has eleven, and 2130969775 appears in both.
 */
package app.timeline;

public abstract class TimelineAttrs {
    public static final int[] primaryAttrIds = {
            2130969021, 2130969023, 2130969029, 2130969775
    };
    public static final int[] secondaryAttrIds = {
            16843121,
            2130969770,
            2130969771,
            2130969772,
            2130969773,
            2130969774,
            2130969775,
            2130969776,
            2130969777,
            2130969778,
            2130969779
    };

    public TimelineAttrs() {
    }
}
