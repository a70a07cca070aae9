/*
 * Glide Resource that holds a single non-null File and hands it back unchanged.
 */
package file.loader;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileFetcher implements Resource {

    public final Object file;

    public FileFetcher(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1 whatever the file's length.
        return 1;
    }

    @Override
    public void recycle() {

    }
}
