/*
 * Supplies byte arrays for a GifDecoder, taking them from Glide's ArrayPool when one is given and
 * allocating fresh arrays otherwise.
 */
package app.glide.codec;

import com.bumptech.glide.gifdecoder.GifDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BytePoolDecoder implements GifDecoder.BytePool {
    public final BitmapPool bitmapPool;
    @Nullable
    public final ArrayPool byteArrayPool;

    public BytePoolDecoder(BitmapPool pool, @Nullable ArrayPool byteArrayPool) {
        this.bitmapPool = pool;
        this.byteArrayPool = byteArrayPool;
    }

    @NonNull
    public byte[] getBytes(int size) {
        if (byteArrayPool == null) {
            return new byte[size];
        } else {
            // The pool may hand back an array longer than size, so callers should not rely on its
            // length.
            return byteArrayPool.get(size, byte[].class);
        }
    }
}
