package ads.core;

import androidx.annotation.RecentlyNonNull;

/**
 * Reasons for which an ad request failed.
 */
public enum AdRequestError {
    /**
     * Error constant for an invalid ad request.
     */
    @RecentlyNonNull
    INVALID_REQUEST("Invalid Ad request."),

    /**
     * Error constant for an ad request successfully returned from the ad server, but no ad was
     * returned due to lack of ad inventory.
     */
    @RecentlyNonNull
    NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),

    /**
     * Error constant for a network error returned on an ad request.
     */
    @RecentlyNonNull
    NETWORK_ERROR("A network error occurred."),

    /**
     * Error constant for an internal error.
     */
    @RecentlyNonNull
    INTERNAL_ERROR("There was an internal error.");

    public final String message;

    /**
     * Each constant carries a fixed human-readable message.
     */
    AdRequestError(String message) {
        this.message = message;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        // The message is returned rather than the constant name, so logs and string concatenation
        // show the readable text.
        return message;
    }
}
