package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the annotation the ads SDK's libraries bring (not served by any registry): marks a
 * value as never null.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
