// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no network, no real ads.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Ships with Google Play services, not with androidx.annotation. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
