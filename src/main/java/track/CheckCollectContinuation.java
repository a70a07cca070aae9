/*
 * Acts as the suspension frame for TrackCollect.checkCollect, keeping the mCollect and mEvent
 * values, the resume result and the state label between suspensions, then re-entering checkCollect
 * with itself when resumed.
 */
package track;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: TrackCollect.kt */
@DebugMetadata(c = "cn.solroto.api.track.TrackCollect", f = "TrackCollect.kt", l = {114, 62}, m = "checkCollect")
public final class CheckCollectContinuation extends ContinuationImpl {
    public int label;
    public Object mCollect;
    public Object mEvent;
    public Object mProgress;
    public final TrackCollect this$0;

    public CheckCollectContinuation(TrackCollect trackCollect, Continuation<? super CheckCollectContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = trackCollect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mProgress = obj;
        // The set sign bit tells checkCollect this is a resumed frame; label otherwise records
        // which suspension point was reached.
        this.label |= Integer.MIN_VALUE;
        return TrackCollect.checkCollect(this.this$0, null, this);
    }
}
