/*
 * A settings row that inflates its own layout into itself and shows an icon, a title and, at the
 * right, either a switch or a text. The constructor reads the XML attributes for icon, title,
 * switch and icon visibility through the same setters that code can call later. Apart from the
 * switch field, the accessors read or write the inflated binding directly.
 */
package com.solroto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.solroto.widget.databinding.HbViewSettingItemBinding;

import app.util2.AppUtils;

public final class SettingItem extends FrameLayout {

    public final HbViewSettingItemBinding binding;

    /**
     * Starts as the layout's switch, but setSwitch can replace it; getShowSwitch and setShowSwitch
     * still use the binding's switch, not this field.
     */
    public SwitchCompat switchCompat;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflated with this view as parent and attached before any setter runs, since every
        // setter called below goes through the binding.
        HbViewSettingItemBinding inflate =
                HbViewSettingItemBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        true
                );
        this.binding = inflate;

        SwitchCompat rightSwitch = this.binding.rightSwitch;
        this.switchCompat = rightSwitch;

        TypedArray array = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.SettingItem, 0, 0);

        this.setIcon(array.getDrawable(0));
        String title = array.getString(3);
        // setTitle requires a non-null value, so a missing title attribute becomes an empty title.
        if (title == null) title = "";
        this.setTitle(title);

        // Unless the attributes say otherwise, the switch is hidden and the icon is shown.
        this.setShowSwitch(array.getBoolean(2, false));
        this.setIconVisible(array.getBoolean(1, true));
        array.recycle();

        binding.rightSwitch.setHighlightColor(0xff01d2a5);
    }

    public final HbViewSettingItemBinding getBinding() {
        return this.binding;
    }

    public final Drawable getIcon() {
        return this.binding.icon.getDrawable();
    }

    public final void setIcon(Drawable drawable) {
        this.binding.icon.setImageDrawable(drawable);
    }

    public final boolean getShowSwitch() {
        View v = this.binding.rightSwitch;
        AppUtils.checkNotNullMessage(v, "binding.rightSwitch");
        return v.getVisibility() == View.VISIBLE;
    }

    public final boolean getIconVisible() {
        View v = this.binding.icon;
        AppUtils.checkNotNullMessage(v, "binding.icon");
        return v.getVisibility() == View.VISIBLE;
    }

    public final CharSequence getTitle() {
        return this.binding.title.getText();
    }

    public final void setTitle(@NonNull CharSequence value) {
        AppUtils.checkNotNullParam(value, "value");
        this.binding.title.setText(value);
    }

    public final void setIconVisible(boolean visible) {
        View icon = this.binding.icon;
        AppUtils.checkNotNullMessage(icon, "binding.icon");
        // GONE rather than INVISIBLE, so a hidden icon gives up its space in the row.
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The switch and the right text are shown one at a time: showing the switch hides the text
     * with GONE, and hiding the switch shows the text.
     */
    public final void setShowSwitch(boolean show) {
        View rightSwitch = this.binding.rightSwitch;
        AppUtils.checkNotNullMessage(rightSwitch, "binding.rightSwitch");
        rightSwitch.setVisibility(show ? View.VISIBLE : View.GONE);
        View rightText = this.binding.rightText;
        AppUtils.checkNotNullMessage(rightText, "binding.rightText");
        rightText.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public final SwitchCompat getSwitch() {
        return this.switchCompat;
    }

    public final void setSwitch(@NonNull SwitchCompat compat) {
        AppUtils.checkNotNullParam(compat, "<set-?>");
        this.switchCompat = compat;
    }

    public final CharSequence getRightText() {
        return this.binding.rightText.getText();
    }

    public final void setRightText(@NonNull CharSequence value) {
        AppUtils.checkNotNullParam(value, "value");
        this.binding.rightText.setText(value);
    }

    public final void setIcon(@DrawableRes int resId) {
        this.binding.icon.setImageResource(resId);
    }
}
