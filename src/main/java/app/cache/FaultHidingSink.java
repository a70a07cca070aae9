/*
 * Forwards writes, flushes and closes to a delegate sink, but turns the first IOException into a
 * callback. The exception goes to onException, hasErrorOccurred is set, and later calls stop
 * reaching the delegate.
 */
package app.cache;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import okio.Sink;

public class FaultHidingSink extends okio.ForwardingSink {

    public boolean hasErrorOccurred;
    public final Function1<IOException, Unit> onException;

    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        this.onException = (Function1<IOException, Unit>) onException;
    }

    @Override
    public void close() {
        // Every method checks the flag before touching the delegate, so within one thread the
        // callback runs at most once.
        if(hasErrorOccurred){
            return;
        }
        try{
            super.close();
        } catch (IOException e){
            hasErrorOccurred = true;
            onException.invoke(e);
        }
    }

    @Override
    public void flush() {
        if(hasErrorOccurred){
            return;
        }
        try{
            super.flush();
        } catch (IOException e){
            hasErrorOccurred = true;
            onException.invoke(e);
        }
    }

    @Override
    public void write(okio.Buffer source, long byteCount) throws EOFException {
       // After a failure, writes still consume byteCount bytes from source so the caller's buffer
       // drains; for example, a 512-byte write just drops those 512 bytes.
       if(hasErrorOccurred){
           source.skip(byteCount);
           return;
       }
        try{
            super.write(source,byteCount);
        } catch (IOException e){
            hasErrorOccurred = true;
            onException.invoke(e);
        }
    }
}
