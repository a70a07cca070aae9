/*
 * Wraps a delegate source for a cache entry so that closing it releases one hold on that entry.
 * The first close lowers the entry's locking source count. When the count reaches zero and the
 * entry is marked zombie, the entry is removed from the cache.
 */
package app.cache;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

import okio.ForwardingSource;
import okio.Source;

public final class EntrySource extends ForwardingSource {

    public final DiskLruCache.Entry editor;
    public final DiskLruCache cache;
    public final Source source;
    public boolean closed;

    // The cache is passed in: Java can't reach an inner Entry's outer DiskLruCache.
    public EntrySource(final DiskLruCache cache,final DiskLruCache.Entry editor,final Source source,final Source delegate) {
        super(delegate);
        this.cache = cache;
        this.editor = editor;
        this.source = source;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // The closed flag makes repeated closes decrement the count only once.
        if(!closed) {
            closed = true;
            // The decrement and the zombie check run under the cache's monitor, so concurrent
            // closers see one consistent count.
            synchronized (cache) {
                editor.setLockingSourceCount$okhttp(editor.getLockingSourceCount$okhttp() - 1);
                if (editor.getLockingSourceCount$okhttp() == 0 && editor.getZombie$okhttp()) {
                    cache.removeEntry$okhttp(editor);
                }
            }
        }
    }
}
