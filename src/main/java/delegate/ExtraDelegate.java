package delegate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.reflect.KProperty;

/**
 * Property delegate that reads one extra of the activity's launching intent; null when absent.
 */
public final class ExtraDelegate {
    public final String key;

    public ExtraDelegate(String key) {
        this.key = key;
    }

    public final Object getValue(Object thisRef, KProperty<?> property) {
        Intent intent = ((Activity) thisRef).getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        return extras == null ? null : extras.get(key);
    }
}
