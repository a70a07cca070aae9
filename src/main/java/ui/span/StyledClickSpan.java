package ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import o00ooO00.o0OOO0o_2;

import o00ooOoo.o0O;

import app.util2.OooO00o_2;

/**
 * Clickable text span that also recolors the text it covers, optionally underlines it, and scales
 * its size. Clicking runs action.
 */
public final class StyledClickSpan extends ClickableSpan {

    public final int color;

    public final boolean underline;

    public final float textScale;

    public final o0O<o0OOO0o_2> action;

    public StyledClickSpan(
        final int color,
        final boolean underline,
        final float textScale,
        final o0O<o0OOO0o_2> action
    ) {
        super();
        this.color = color;
        this.underline = underline;
        this.textScale = textScale;
        this.action = action;
    }

    @Override
    public void onClick(final View widget) {
        OooO00o_2.OooO0oo(widget, "widget");
        action.invoke();
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        OooO00o_2.OooO0oo(ds, "ds");
        ds.setColor(color);
        ds.setUnderlineText(underline);
        // Multiplies the current size instead of setting a fixed one: textScale 1.5 on 14px text
        // draws 21px, and 1 leaves the size as is.
        ds.setTextSize(ds.getTextSize() * textScale);
    }
}
