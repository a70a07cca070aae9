package app.cache;

import java.io.IOException;

import o0O00o00.o000000_2;

/**
 * AbortingSource calls abort() at most once, after a failed read or a slow close.
 */
public interface Exchange {
    o000000_2 body() throws IOException;

    void abort();
}
