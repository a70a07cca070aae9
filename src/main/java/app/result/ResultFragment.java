package app.result;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

/**
 * Headless fragment that starts one intent for a result and hands the returned data to its
 * handler.
 */
public final class ResultFragment extends Fragment {
    private int requestCode;
    private Intent intent;
    private Function1<Intent, ?> handler;

    public final void launch(int requestCode, Intent intent, Function1<Intent, ?> handler) {
        this.requestCode = requestCode;
        this.intent = intent;
        this.handler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation there is no intent or handler, so nothing is started again.
        if (intent != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && handler != null) {
            handler.invoke(data);
        }
    }
}
