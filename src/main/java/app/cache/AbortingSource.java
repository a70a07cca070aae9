package app.cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import o0O000o0.OooO0OO_2;

import o0O00o00.o00000O0_2;
import o0O00o00.o00000_2;

/**
 * Reads from upstream and mirrors every byte into buffer; the closed flag guarantees exactly one
 * ending, either buffer.close() at end of input or exchange.abort() on failure.
 */
public final class AbortingSource implements o00000_2 {

    public final o0O00o00.OooOOO_2 upstream;
    public final Exchange exchange;

    public final o0O00o00.OooOOO0_2 buffer;

    public boolean closed;

    public AbortingSource(o0O00o00.OooOOO_2 upstream,final Exchange exchange,final o0O00o00.OooOOO0_2 buffer) {
        this.upstream = upstream;
        this.exchange = exchange;
        this.buffer = buffer;
    }

    @Override
    public void close() throws IOException {
        // Abort the pending write if the rest of the source can't be discarded within 100 ms.
        if(!closed && !OooO0OO_2.OooOO0(this,100,TimeUnit.MILLISECONDS)) {
            closed = true;
            exchange.abort();
        }
        // upstream is closed on every call, even when closed was already set.
        upstream.close();
    }

    @Override
    public long read(o0O00o00.OooOO0_2 sink,long byteCount) throws IOException{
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
        // The range handed over ends at sink.OooO0oo_2 and spans the bytes just read: with
        // OooO0oo_2 at 300 after a 100-byte read, it starts at 200.
        sink.OooO0o(buffer.getBuffer(),sink.OooO0oo_2 - read,read);
        buffer.emitCompleteSegments();
        return read;
    }

    @Override
    public o00000O0_2 timeout() {
        return upstream.timeout();
    }
}
