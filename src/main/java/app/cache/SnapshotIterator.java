/*
 * Walks readable snapshots of the cache's entries, using a copy of the entry map taken at
 * construction. hasNext looks ahead and stores the next snapshot. next hands that snapshot out and
 * remembers it, so remove can delete its key from the cache.
 */
package app.cache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMutableIterator;

import okhttp3.internal.cache.DiskLruCache;

public final class SnapshotIterator implements Iterator,KMutableIterator{

    public final DiskLruCache cache;

    // 创建了一个新的列表然后返回其iterator()
    public final Iterator<DiskLruCache.Entry> entries;

    public DiskLruCache.Snapshot nextSnapshot;

    public DiskLruCache.Snapshot lastReturned;

    public SnapshotIterator(DiskLruCache cache) {
        this.cache = cache;
        ArrayList<DiskLruCache.Entry> vs = new ArrayList<>(cache.getLruEntries$okhttp().values());
        Iterator<DiskLruCache.Entry> iterator = vs.iterator();
        this.entries = iterator;
    }

    @Override
    public boolean hasNext() {
        // A snapshot fetched by an earlier hasNext is kept until next consumes it, so repeated
        // hasNext calls skip nothing.
        if(nextSnapshot != null){
            return true;
        }

        synchronized (cache){
            // A closed cache ends iteration even if copied entries remain.
            if(cache.getClosed$okhttp()) {
                return false;
            }

            while(entries.hasNext() ){
                final DiskLruCache.Entry entry = entries.next();
                if(entry != null){
                    final DiskLruCache.Snapshot snapshot = entry.snapshot$okhttp();
                    // Entries whose snapshot$okhttp returns null are passed over, and the loop
                    // tries the next one.
                    if(snapshot != null){
                        nextSnapshot = snapshot;
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public Object next() {
        if(!hasNext()){
            throw new NoSuchElementException();
        }

        final DiskLruCache.Snapshot snapshot;
        lastReturned = nextSnapshot;
        nextSnapshot = null;
        snapshot = lastReturned;
        return snapshot;
    }

    @Override
    public void remove() {
        final DiskLruCache.Snapshot snapshot = lastReturned;
        // remove needs a prior next. Because lastReturned is cleared in finally, a second remove
        // without next fails here, and an IOException from the removal is not passed on.
        if(snapshot == null) {
            throw new IllegalStateException("remove() before next()".toString());
        }
        try {
            cache.remove(snapshot.key());
        } catch (IOException e) {
        } finally {
            lastReturned = null;
        }
    }
}
