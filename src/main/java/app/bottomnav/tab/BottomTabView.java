/*
 * Tab cell for a bottom navigation bar that inflates its own layout of icon, Lottie view, title,
 * red dot and wrapper. When the tab layout marks it checked or unchecked, setChecked swaps the
 * icon and title colour, reading defaultDrawable, selectedDrawable and both text colours at call
 * time, so these must be set before it runs for a change to show. The red dot follows whichever of
 * setHasMessage or setMessageNumber was called last.
 */
package app.bottomnav.tab;

import app.ad.BaseApplication;

import tablayout.BaseTabView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.sunshine.ygxj.R;

import app.util2.AppUtils;

public final class BottomTabView extends BaseTabView {
    public final View rootView;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView redDotView;
    public final LinearLayout wrapperView;
    public Drawable defaultDrawable;
    public Drawable selectedDrawable;
    @ColorInt
    public int textDefaultColor = 0x56000000;
    @ColorInt
    public int textCheckedColor;

    // Bit 4 of mask means defStyleAttr was not supplied and 0 is used instead
    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // Attributes passed by the caller are not forwarded; the superclass always receives null
        // for them.
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);
        this.textCheckedColor = ContextCompat.getColor(context, R.color.tab_name_text);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bottom_tab, this, true);
        // Each inflated or looked-up view is checked non-null with a message before being cast, so
        // a missing id fails during construction.
        AppUtils.checkNotNullMessage(inflate, "from(context).inflate(R.…w_bottom_tab, this, true)");
        this.rootView = inflate;
        View findViewById = this.findViewById(R.id.icon_tab_img);
        AppUtils.checkNotNullMessage(findViewById, "findViewById(R.id.icon_tab_img)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = this.findViewById(R.id.icon_tab_lottie);
        AppUtils.checkNotNullMessage(findViewById2, "findViewById(R.id.icon_tab_lottie)");
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById2;
        View findViewById3 = this.findViewById(R.id.tv_title);
        AppUtils.checkNotNullMessage(findViewById3, "findViewById(R.id.tv_title)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = this.findViewById(R.id.icon_red_dot);
        AppUtils.checkNotNullMessage(findViewById4, "findViewById(R.id.icon_red_dot)");
        this.redDotView = (ImageView) findViewById4;
        View findViewById5 = this.findViewById(R.id.wrapper);
        AppUtils.checkNotNullMessage(findViewById5, "findViewById(R.id.wrapper)");
        this.wrapperView = (LinearLayout) findViewById5;
        BaseApplication.Companion companion = BaseApplication.Companion;
        // Colours are read through the application instance, replacing both the field initialiser
        // and the earlier lookup through the context.
        this.textDefaultColor = ContextCompat.getColor(companion.getInstance(), R.color.color_ff999999);
        this.textCheckedColor = ContextCompat.getColor(companion.getInstance(), R.color.tab_name_text);
    }

    @Override
    public String getTitle() {
        return this.titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        // Both branches make the title visible first; the empty-text check below then hides it, so
        // an empty title stays gone whether the tab is checked or not.
        if (checked) {
            this.iconView.setImageDrawable(this.selectedDrawable);
            this.titleView.setTextColor(this.textCheckedColor);
            this.titleView.setVisibility(View.VISIBLE);
        } else {
            this.iconView.setImageDrawable(this.defaultDrawable);
            this.titleView.setTextColor(this.textDefaultColor);
            this.titleView.setVisibility(View.VISIBLE);
            // Only the unchecked branch clears the wrapper background.
            this.wrapperView.setBackground((Drawable) null);
        }

        if (TextUtils.isEmpty(this.titleView.getText())) {
            this.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {
        AppUtils.checkNotNullParam(drawable, "drawable");
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        this.redDotView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMessageNumber(int number) {
        // Only presence is shown: any positive count shows the dot, zero or a negative count hides
        // it, and the number itself is not displayed.
        this.redDotView.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {
        AppUtils.checkNotNullParam(drawable, "drawable");
    }

    public final void setTextCheckedColor(@ColorInt int color) {
        // Colour setters do not repaint; the new colour appears on the next setChecked.
        this.textCheckedColor = color;
    }

    public final void setTextDefaultColor(@ColorInt int color) {
        this.textDefaultColor = color;
    }

    @Override
    public void setTitle(String title) {
        AppUtils.checkNotNullParam(title, "title");
        // Title visibility is recomputed only in setChecked, so call it after changing the title
        // for an empty title to be hidden or a non-empty one to reappear.
        this.titleView.setText(title);
    }

}
