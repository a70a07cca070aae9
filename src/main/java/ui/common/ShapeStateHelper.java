/*
 * Builds a view's background and text colours from ShapeView XML attributes. The constructor reads
 * fill, stroke and text colours for normal, pressed, disabled and activated states plus corner
 * radii. applyStyle turns them into a ripple or a state list of GradientDrawables and, for a
 * TextView, a text ColorStateList. Integer.MAX_VALUE marks an unset state colour and -1 a corner
 * without its own radius; unset values fall back to the normal colour, stroke colour, text colour
 * or cornerRadius.
 */
package ui.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solroto.adsdk.R;

public class ShapeStateHelper {
    public int activatedColor;
    public int activatedStrokeColor;
    public int activatedTextColor;
    /**
     * -1 means no radius of its own for this corner; any value from 0 up, including 0, overrides
     * cornerRadius in applyShape.
     */
    public int bottomLeftRadius = -1;
    public int bottomRightRadius = -1;
    public int cornerRadius;
    public Context context;
    public int disabledColor;
    public int disabledStrokeColor;
    public int disabledTextColor;
    public GradientDrawable defaultDrawable = new GradientDrawable();
    public GradientDrawable pressedDrawable = new GradientDrawable();
    public GradientDrawable disabledDrawable = new GradientDrawable();
    public GradientDrawable activatedDrawable = new GradientDrawable();
    public int textColor;
    public int strokeWidth;
    public int normalColor;
    public int strokeColor;
    public boolean strokeStateEnabled;
    public int pressedTextColor;
    public int topRightRadius = -1;
    public int topLeftRadius = -1;
    /**
     * Reused by applyShape for every drawable it shapes; the eight values are x and y radius pairs
     * for top-left, top-right, bottom-right and bottom-left.
     */
    public float[] cornerRadii = new float[8];
    public int pressedColor;
    public int pressedStrokeColor;
    public boolean rippleEnabled;
    public boolean tintTextEnabled;
    public View view;

    public ShapeStateHelper(View view, Context context, AttributeSet attributeSet) {
        this.view = view;
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShapeView);
        this.normalColor = typedArray.getColor(1, 0);
        // Optional colours default to Integer.MAX_VALUE, which applyStyle reads as not set; only
        // the normal fill and stroke colours default to 0.
        this.pressedColor = typedArray.getColor(3, Integer.MAX_VALUE);
        this.disabledColor = typedArray.getColor(2, Integer.MAX_VALUE);
        this.activatedColor = typedArray.getColor(0, Integer.MAX_VALUE);
        this.cornerRadius = typedArray.getDimensionPixelSize(6, 0);
        this.strokeWidth = typedArray.getDimensionPixelSize(13, 0);
        this.strokeColor = typedArray.getColor(10, 0);
        this.pressedStrokeColor = typedArray.getColor(12, Integer.MAX_VALUE);
        this.disabledStrokeColor = typedArray.getColor(11, Integer.MAX_VALUE);
        this.activatedStrokeColor = typedArray.getColor(9, Integer.MAX_VALUE);
        this.textColor = typedArray.getColor(15, Integer.MAX_VALUE);
        this.pressedTextColor = typedArray.getColor(17, Integer.MAX_VALUE);
        this.disabledTextColor = typedArray.getColor(16, Integer.MAX_VALUE);
        this.activatedTextColor = typedArray.getColor(14, Integer.MAX_VALUE);
        this.strokeStateEnabled = typedArray.getBoolean(7, false);
        this.tintTextEnabled = typedArray.getBoolean(20, false);
        this.topLeftRadius = typedArray.getDimensionPixelSize(18, -1);
        this.topRightRadius = typedArray.getDimensionPixelSize(19, -1);
        this.bottomLeftRadius = typedArray.getDimensionPixelSize(4, -1);
        this.bottomRightRadius = typedArray.getDimensionPixelSize(5, -1);
        this.rippleEnabled = typedArray.getBoolean(8, false);
        // Recycling releases the TypedArray, so every attribute must be read before this line.
        typedArray.recycle();
    }

    @TargetApi(11)
    public final ColorStateList createColorStateList(int i, int i2, int i3, int i4) {
        // The first matching state set wins: i2 goes to the first and third sets, i3 to the
        // second, i4 to the negated fourth, and the empty set last matches anything and yields i.
        // applyStyle passes normal, pressed, activated and disabled colours in that order.
        return new ColorStateList(new int[][]{new int[]{16842919}, new int[]{16843518}, new int[]{16842908}, new int[]{-16842910}, new int[0]}, new int[]{i2, i3, i2, i4, i});
    }

    public void applyStyle() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        applyShape(this.defaultDrawable, this.normalColor, this.strokeColor);
        // Checked only when applyStyle runs; a view disabled at that moment gets the state list,
        // and a later enable does not switch it to a ripple.
        if (this.rippleEnabled && this.view.isEnabled()) {
            // Ripple colours come from the state list with each unset state colour replaced by
            // normalColor; the ripple draws over defaultDrawable with no mask.
            this.view.setBackground(new RippleDrawable(createColorStateList(this.normalColor, this.pressedColor != Integer.MAX_VALUE ? this.pressedColor : this.normalColor, this.activatedColor != Integer.MAX_VALUE ? this.activatedColor : this.normalColor, this.disabledColor != Integer.MAX_VALUE ? this.disabledColor : this.normalColor), this.defaultDrawable, null));
        } else {
            int i = this.activatedColor;
            // A state drawable is added only if its fill or stroke colour was set, otherwise that
            // state shows defaultDrawable; adding activated before pressed makes it win when both
            // apply.
            if (i != Integer.MAX_VALUE || this.activatedStrokeColor != Integer.MAX_VALUE) {
                applyShape(this.activatedDrawable, i != Integer.MAX_VALUE ? i : this.normalColor, this.activatedStrokeColor != Integer.MAX_VALUE ? this.activatedStrokeColor : this.strokeColor);
                stateListDrawable.addState(new int[]{16843518, 16843518}, this.activatedDrawable);
            }
            int i2 = this.pressedColor;
            if (i2 != Integer.MAX_VALUE || this.pressedStrokeColor != Integer.MAX_VALUE) {
                applyShape(this.pressedDrawable, i2 != Integer.MAX_VALUE ? i2 : this.normalColor, this.pressedStrokeColor != Integer.MAX_VALUE ? this.pressedStrokeColor : this.strokeColor);
                stateListDrawable.addState(new int[]{16842919, 16842919}, this.pressedDrawable);
            }
            int i3 = this.disabledColor;
            if (i3 != Integer.MAX_VALUE || this.disabledStrokeColor != Integer.MAX_VALUE) {
                applyShape(this.disabledDrawable, i3 != Integer.MAX_VALUE ? i3 : this.normalColor, this.disabledStrokeColor != Integer.MAX_VALUE ? this.disabledStrokeColor : this.strokeColor);
                stateListDrawable.addState(new int[]{-16842910}, this.disabledDrawable);
            }
            // Added last because the empty set matches every state and the first match is used.
            stateListDrawable.addState(new int[0], this.defaultDrawable);
            this.view.setBackground(stateListDrawable);
        }
        if (this.view instanceof TextView) {
            int i4 = this.textColor;
            if (i4 == Integer.MAX_VALUE) {
                // An unset text colour is replaced by the view's current default text colour and
                // kept in textColor, so later calls see it as set.
                i4 = ((TextView) this.view).getTextColors().getDefaultColor();
            }
            this.textColor = i4;
            if (i4 != Integer.MAX_VALUE || this.activatedTextColor != Integer.MAX_VALUE || this.pressedTextColor != Integer.MAX_VALUE || this.disabledTextColor != Integer.MAX_VALUE) {
                ((TextView) this.view).setTextColor(createColorStateList(i4, this.pressedTextColor != Integer.MAX_VALUE ? this.pressedTextColor : this.textColor, this.activatedTextColor != Integer.MAX_VALUE ? this.activatedTextColor : this.textColor, this.disabledTextColor != Integer.MAX_VALUE ? this.disabledTextColor : this.textColor));
            }
        }
    }

    public final void applyShape(GradientDrawable gradientDrawable, int i, int i2) {
        gradientDrawable.setColor(i);
        // Example: cornerRadius 8 with only topLeftRadius set to 0 gives radii {0,0,8,8,8,8,8,8};
        // with no corner set, cornerRadius 8 rounds all four corners alike.
        if (this.topLeftRadius > -1 || this.topRightRadius > -1 || this.bottomRightRadius > -1 || this.bottomLeftRadius > -1) {
            float[] fArr = this.cornerRadii;
            fArr[0] = this.topLeftRadius > -1 ? this.topLeftRadius : this.cornerRadius;
            fArr[1] = this.topLeftRadius > -1 ? this.topLeftRadius : this.cornerRadius;
            fArr[2] = this.topRightRadius > -1 ? this.topRightRadius : this.cornerRadius;
            fArr[3] = this.topRightRadius > -1 ? this.topRightRadius : this.cornerRadius;
            fArr[4] = this.bottomRightRadius > -1 ? this.bottomRightRadius : this.cornerRadius;
            fArr[5] = this.bottomRightRadius > -1 ? this.bottomRightRadius : this.cornerRadius;
            fArr[6] = this.bottomLeftRadius > -1 ? this.bottomLeftRadius : this.cornerRadius;
            fArr[7] = this.bottomLeftRadius > -1 ? this.bottomLeftRadius : this.cornerRadius;
            gradientDrawable.setCornerRadii(fArr);
        } else {
            gradientDrawable.setCornerRadius(this.cornerRadius);
        }
        // Every state shares strokeWidth; only the stroke colour i2 differs between drawables.
        gradientDrawable.setStroke(this.strokeWidth, i2);
    }
}
