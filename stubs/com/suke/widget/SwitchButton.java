/* Stand-in for SwitchButton (not served here): a checkable switch; a tap toggles it and tells its
 * listener. OooO0o is the obfuscated name some callers use for the listener (OooO0Oo = onCheckedChanged). */
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public interface OooO0o {
        void OooO0Oo(SwitchButton view, boolean isChecked);
    }

    private OnCheckedChangeListener listener;
    private OooO0o obfuscatedListener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setOnCheckedChangeListener(OooO0o listener) {
        this.obfuscatedListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed) {
            if (listener != null) listener.onCheckedChanged(this, checked);
            if (obfuscatedListener != null) obfuscatedListener.OooO0Oo(this, checked);
        }
    }
}
