package app.glide.codec;

import load.DecodeOption;
import load.DecodeFormat;

/**
 * Holds only the two static GIF decode options. Their keys keep the Glide GifOptions names.
 */
public final class GifOptions {
    /**
     * Decode format used for GIF resources, ARGB_8888 by default.
     */
    public static final DecodeOption<DecodeFormat> DECODE_FORMAT =
            DecodeOption.of(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);

    /**
     * Whether GIF animation is disabled, false by default.
     */
    public static final DecodeOption<Boolean> DISABLE_ANIMATION =
            DecodeOption.of("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
}
