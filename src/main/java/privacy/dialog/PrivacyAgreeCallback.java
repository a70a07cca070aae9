/*
 * Wraps an agree callback: invoking it first stores true in the userClickProtocolPref of
 * AppSettings, then runs the callback. PrivacyDialogAction hands it to the dialog, so agreeing is
 * persisted before the caller's handler sees it.
 */
package privacy.dialog;

import java.util.Objects;

import app.core2.AppSettings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PrivacyAgreeCallback extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        AppSettings appSettings = AppSettings.INSTANCE;
        Objects.requireNonNull(appSettings);
        AppSettings.userClickProtocolPref.setValue(appSettings, AppSettings.delegatedProperties[2], true);
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public PrivacyAgreeCallback(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }
}
