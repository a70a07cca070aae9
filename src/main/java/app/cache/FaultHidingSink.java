package app.cache;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import o0O00o00.o000000_2;

/**
 * After the first IOException, onException runs once, close and flush do nothing, and writes
 * discard their bytes, so callers never see a failure.
 */
public class FaultHidingSink extends o0O00o00.OooOo_2 {

    public boolean hasErrorOccurred;
    public final Function1<IOException, Unit> onException;

    public FaultHidingSink(o000000_2 delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        this.onException = (Function1<IOException, Unit>) onException;
    }

    @Override
    public void close() {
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
    public void write(o0O00o00.OooOO0_2 source, long byteCount) throws EOFException {
       if(hasErrorOccurred){
           // Consumes the bytes so the source still advances as if they were written.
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
