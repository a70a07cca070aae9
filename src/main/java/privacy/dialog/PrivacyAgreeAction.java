/*
 * Runs on privacy agreement: it records the user's click by setting userClickProtocolPref in
 * AppSettings to true, then calls the wrapped callback. Because of this order, the choice is
 * already stored when the callback runs.
 */
package privacy.dialog;

import java.util.Objects;

import app.core2.AppSettings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PrivacyAgreeAction extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    @Override
    public Object invoke() {
        AppSettings appSettings = AppSettings.INSTANCE;
        Objects.requireNonNull(appSettings);
        AppSettings.userClickProtocolPref.setValue(appSettings, AppSettings.delegatedProperties[2], true);
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public PrivacyAgreeAction(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }
}
