package app.cache;

import java.io.IOException;

import o0O00o00.Oooo000_2;
import o0O00o00.o00000_2;

public final class EntrySource extends Oooo000_2 {

    public final DiskLruCache.Entry editor;
    public final o00000_2 source;
    public boolean closed;

    public EntrySource(final DiskLruCache.Entry editor,final o00000_2 source,final o00000_2 delegate) {
        super(delegate);
        this.editor = editor;
        this.source = source;
    }

    /**
     * The closed flag makes readCount drop only once, however often close() is called.
     */
    @Override
    public void close() throws IOException {
        super.close();
        if(!closed) {
            closed = true;
            // The last reader of a zombie entry removes it, under the cache lock.
            synchronized (editor.diskLruCache) {
                editor.readCount = editor.readCount - 1;
                if (editor.readCount == 0 && editor.zombie) {
                    editor.diskLruCache.removeEntry(editor);
                }
            }
        }
    }
}
