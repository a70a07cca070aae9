/*
 * Supplies a sink for a body, plus a way to abort writing it.
 */
package app.cache;

import java.io.IOException;

import okio.Sink;

public interface Exchange {
    Sink body() throws IOException;

    void abort();
}
