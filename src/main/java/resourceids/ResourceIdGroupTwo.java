/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package resourceids;

public final class ResourceIdGroupTwo {

    public static final int ONLY_ID = 2131820773;
}
