/*
 * Tests the first-run privacy consent flow on Robolectric. showFirstDialog shows
 * FirstDialogFragment in a fresh FragmentActivity, with agree and disagree actions whose callbacks
 * count into two counters, and then drains the main looper. tap finds the attached fragment of a
 * given class, clicks a view by id and drains the looper again, so any dialog that follows is
 * attached before the next step. Each test checks both counters and AppSettings.isPrivacyAgreed,
 * starting from a cleared settings store.
 */
package privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sunshine.ygxj.R;
import com.xiaofan.privacy.ui.FirstDialogFragment;
import com.xiaofan.privacy.ui.SecondDialogFragment;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core2.AppSettings;
import kotlin.Pair;
import kotlin.Unit;
import privacy.dialog.PrivacyAgreeAction;
import privacy.dialog.PrivacyDialogAction;

/** The first-run consent, wired as FlashActivity wires it: agree stores it, disagree asks again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyConsentTest {

    /**
     * JUnit 4 makes a new instance for each test, so both counters start at zero. agreed counts
     * the callbacks that go on with the app, and refused counts final refusals.
     */
    private final AtomicInteger agreed = new AtomicInteger();
    private final AtomicInteger refused = new AtomicInteger();

    @Before
    public void noConsentYet() {
        // The settings store is a process-wide singleton, so each test starts it empty.
        AppSettings.INSTANCE.edit().clear().commit();
    }

    private FragmentActivity showFirstDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FirstDialogFragment dialog = new FirstDialogFragment();
        // The dialog text comes in the "contentMsg" argument.
        dialog.setArguments(BundleKt.bundleOf(new Pair<>("contentMsg", "terms")));
        dialog.setMOnAgree(new PrivacyAgreeAction(() -> { agreed.incrementAndGet(); return Unit.INSTANCE; }));
        // The disagree action gets the activity and "again" for its second prompt. Its first
        // callback counts into agreed, so agreeing on the second prompt also counts once in
        // agreed. Its second callback counts a final refusal.
        dialog.setMOnDisagree(new PrivacyDialogAction(activity, "again", () -> { agreed.incrementAndGet(); return Unit.INSTANCE; },
                () -> { refused.incrementAndGet(); return Unit.INSTANCE; }));
        dialog.show(activity.getSupportFragmentManager());
        // Without idling, the fragment transaction would still be pending, and tap would find no
        // fragment or view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void tap(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Compares classes exactly, so a subclass of the type is not matched.
            if (f.getClass() == type) {
                f.requireView().findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no fragment of that class is attached, for example if the second
        // prompt never appeared.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void agreeStoresTheConsentBeforeGoingOn() {
        // Holds only because the @Before method cleared the store.
        assertFalse(AppSettings.isPrivacyAgreed());
        FragmentActivity activity = showFirstDialog();
        tap(activity, FirstDialogFragment.class, R.id.privacy_agree);
        assertTrue(AppSettings.isPrivacyAgreed());
        assertEquals(1, agreed.get());
    }

    @Test
    public void disagreeAsksAgainAndASecondRefusalStoresNothing() {
        FragmentActivity activity = showFirstDialog();
        tap(activity, FirstDialogFragment.class, R.id.privacy_disagree);
        // The first disagree must have put up the second prompt, or this tap fails.
        tap(activity, SecondDialogFragment.class, R.id.privacy_disagree);
        assertEquals(1, refused.get());
        assertEquals(0, agreed.get());
        assertFalse(AppSettings.isPrivacyAgreed());
    }

    @Test
    public void agreeOnTheSecondPromptStoresTheConsent() {
        FragmentActivity activity = showFirstDialog();
        tap(activity, FirstDialogFragment.class, R.id.privacy_disagree);
        tap(activity, SecondDialogFragment.class, R.id.privacy_agree);
        assertTrue(AppSettings.isPrivacyAgreed());
        assertEquals(1, agreed.get());
    }
}
