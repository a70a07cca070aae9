package app.glide.codec;

import decoder.ByteSource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pool.ArrayPool;
import pool.BitmapPool;

public final class BytePoolDecoder implements ByteSource.BytePool {
    public final BitmapPool bitmapPool;
    @Nullable
    public final ArrayPool byteArrayPool;

    public BytePoolDecoder(BitmapPool pool, @Nullable ArrayPool byteArrayPool) {
        this.bitmapPool = pool;
        this.byteArrayPool = byteArrayPool;
    }

    @NonNull
    public byte[] getBytes(int size) {
        // Without an array pool, every call allocates a new array of the requested size.
        if (byteArrayPool == null) {
            return new byte[size];
        } else {
            return byteArrayPool.get(size, byte[].class);
        }
    }
}
