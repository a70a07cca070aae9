package app.cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

import okio.Timeout;
import okio.Source;

/**
 * Reads from upstream and mirrors every byte into buffer; the closed flag guarantees exactly one
 * ending, either buffer.close() at end of input or exchange.abort() on failure.
 */
public final class AbortingSource implements Source {

    public final okio.BufferedSource upstream;
    public final Exchange exchange;

    public final okio.BufferedSink buffer;

    public boolean closed;

    public AbortingSource(okio.BufferedSource upstream,final Exchange exchange,final okio.BufferedSink buffer) {
        this.upstream = upstream;
        this.exchange = exchange;
        this.buffer = buffer;
    }

    @Override
    public void close() throws IOException {
        // Abort the pending write if the rest of the source can't be discarded within 100 ms.
        if(!closed && !Util.discard(this,100,TimeUnit.MILLISECONDS)) {
            closed = true;
            exchange.abort();
        }
        // upstream is closed on every call, even when closed was already set.
        upstream.close();
    }

    @Override
    public long read(okio.Buffer sink,long byteCount) throws IOException{
        long read;
        try {
            read = upstream.read(sink,byteCount);
        } catch (IOException e) {
            // The failure is rethrown after aborting, so the caller still sees it.
            if (!closed) {
                closed = true;
                exchange.abort();
            }
            throw e;
        }
        if (read == -1L) {
            if (!closed) {
                closed = true;
                buffer.close();
            }
            return -1;
        }
        // The range handed over ends at sink.size() and spans the bytes just read: with
        // size() at 300 after a 100-byte read, it starts at 200.
        sink.copyTo(buffer.getBuffer(),sink.size() - read,read);
        buffer.emitCompleteSegments();
        return read;
    }

    @Override
    public Timeout timeout() {
        return upstream.timeout();
    }
}
