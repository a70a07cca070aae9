/*
 * Shows the privacy confirmation dialog when invoked. A new SecondDialogFragment gets the content
 * text as an argument plus agree and disagree handlers, and is shown on the activity's support
 * fragment manager. Each invocation creates and shows a fresh dialog.
 */
package privacy.dialog;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import com.xiaofan.privacy.ui.SecondDialogFragment;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PrivacyDialogAction extends Lambda implements Function0 {
    public final FragmentActivity activity;
    public final String content;
    public final Function0<Unit> onAgree;
    public final Function0<Unit> onDisagree;

    @Override
    public Object invoke() {
        SecondDialogFragment secondDialogFragment = new SecondDialogFragment();
        // The text is passed in the fragment's arguments under the key contentMsg.
        secondDialogFragment.setArguments(BundleKt.bundleOf(new Pair("contentMsg", this.content)));
        // Only agreement is wrapped, so only it stores the click flag; disagreeing calls
        // onDisagree directly and stores nothing.
        secondDialogFragment.setMOnAgree(new PrivacyAgreeCallback(this.onAgree));
        secondDialogFragment.setMOnDisagree(this.onDisagree);
        secondDialogFragment.show(this.activity.getSupportFragmentManager());
        return Unit.INSTANCE;
    }

    public PrivacyDialogAction(FragmentActivity fragmentActivity, String str, Function0<Unit> function0, Function0<Unit> function02) {
        super(0);
        this.activity = fragmentActivity;
        this.content = str;
        this.onAgree = function0;
        this.onDisagree = function02;
    }
}
