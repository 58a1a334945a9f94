package sections;

import java.util.List;

/**
 * One section of a grouped list: its child rows, null until they are loaded.
 */
public class ItemGroup {
    public List children;
}
