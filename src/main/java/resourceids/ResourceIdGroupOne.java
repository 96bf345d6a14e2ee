/*
 * Holds four consecutive integer resource identifiers as compile-time constants for shared use.
 */
package resourceids;

public final class ResourceIdGroupOne {

    public static final int FIRST_ID = 2131099695;
    public static final int SECOND_ID = 2131099696;
    public static final int THIRD_ID = 2131099697;
    public static final int FOURTH_ID = 2131099698;
}
