/*
 * Glide decoder that accepts every source and wraps it in a FileFetcher, ignoring the requested
 * size and options.
 */
package file.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class FileModelLoader implements ResourceDecoder {

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        return true;
    }

    @Override
    public Resource decode(@NonNull Object source, int width, int height,
                                                 @NonNull Options options) throws IOException {
        // A source that is not a File throws ClassCastException here, since handles never rejects
        // one.
        return new FileFetcher((File) source);
    }
}
