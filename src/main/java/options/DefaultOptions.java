package options;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options that change nothing.
 */
public final class DefaultOptions {
    /**
     * One shared instance, so any change made to it reaches every caller.
     */
    public static final RequestOptions NO_CONFIG = new RequestOptions();
}
