package app.res;

/**
 * Holds a single compiled Android resource id for ad views.
 */
public final class AdsResourceIds {
    // Android resource id
    public static final int resourceId = 2131296891;
}
