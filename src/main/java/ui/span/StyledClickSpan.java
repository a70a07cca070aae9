/*
 * Clickable text span that runs a no-argument callback when tapped. It draws its text in a fixed
 * color, with or without underline, at a size scaled from the surrounding text.
 */
package ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class StyledClickSpan extends ClickableSpan {

    public final int color;

    public final boolean underline;

    public final float textScale;

    public final Function0<Unit> action;

    public StyledClickSpan(
        final int color,
        final boolean underline,
        final float textScale,
        final Function0<Unit> action
    ) {
        super();
        this.color = color;
        this.underline = underline;
        this.textScale = textScale;
        this.action = action;
    }

    @Override
    public void onClick(final View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // The widget is only null-checked; the action receives nothing about the click.
        action.invoke();
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setColor(color);
        ds.setUnderlineText(underline);
        // The scale multiplies the paint's current size: 40 px with 1.2 becomes 48 px, and 1.0
        // keeps the size unchanged.
        ds.setTextSize(ds.getTextSize() * textScale);
    }
}
