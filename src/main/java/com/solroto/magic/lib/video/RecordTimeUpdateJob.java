/*
 * One tick of the recording countdown, launched once per second by the activity's timer on the
 * main dispatcher. It shows the remaining time and takes one second off it. When the time reaches
 * zero it ends the recording and clears the activity's isRecord flag.
 */
package com.solroto.magic.lib.video;

import app.convert.JunkUtils;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.solroto.magic.lib.video.RecordVideoActivity$startRecord$1$run$1", f = "RecordVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class RecordTimeUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordVideoActivity recordActivity;

    // Builds a fresh job for the given continuation and runs its body at once, without suspending.
    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        RecordTimeUpdateJob createJob = new RecordTimeUpdateJob(recordActivity, continuation);
        Unit unit = Unit.INSTANCE;
        createJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        JunkUtils.throwOnFailure(result);
        TextView textView = RecordVideoActivity.access$getBinding(recordActivity).recordTimeTextView;
        // The value is shown before it is reduced. From 15000 the ticks show 00:15 down to 00:01,
        // and the tick that shows 00:01 brings it to 0 and stops, so 00:00 is never displayed.
        textView.setText(recordActivity.stringForTime(recordActivity.remainTime));
        recordActivity.remainTime = recordActivity.remainTime - 1000;

        if (recordActivity.remainTime == 0) {
            recordActivity.stopRecord();
            recordActivity.isRecord = false;
        }

        return Unit.INSTANCE;
    }

    public RecordTimeUpdateJob(RecordVideoActivity recordActivity, Continuation<? super RecordTimeUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        this.recordActivity = recordActivity;

    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecordTimeUpdateJob(recordActivity, (Continuation) continuation);
    }
}
