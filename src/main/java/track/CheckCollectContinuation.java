package track;

import o00ooO0o.o0O0O00_2;

import o00ooOO0.o000OO0O_2;
import o00ooOO0.o000O_2;

/* compiled from: TrackCollect.kt */
@o000O_2(c = "cn.solroto.api.track.TrackCollect", f = "TrackCollect.kt", l = {114, 62}, m = "checkCollect")
public final class CheckCollectContinuation extends o000OO0O_2 {
    public int label;
    public Object mCollect;
    public Object mEvent;
    public Object mProgress;
    public final TrackCollect this$0;

    public CheckCollectContinuation(TrackCollect trackCollect, o0O0O00_2<? super CheckCollectContinuation> continuation) {
        super((o0O0O00_2) continuation);
        this.this$0 = trackCollect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mProgress = obj;
        // Setting the sign bit tells checkCollect it is resuming with this frame, not starting
        // fresh; mProgress carries the value it resumes with.
        this.label |= Integer.MIN_VALUE;
        return TrackCollect.checkCollect(this.this$0, null, this);
    }
}
