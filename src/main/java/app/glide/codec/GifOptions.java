package app.glide.codec;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Holds only the two static GIF decode options. Their keys keep the Glide GifOptions names.
 */
public final class GifOptions {
    /**
     * Decode format used for GIF resources, ARGB_8888 by default.
     */
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.memory(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);

    /**
     * Whether GIF animation is disabled, false by default.
     */
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
