/*
 * Replays alveLor with a Composer and returns Unit. Three of the trailing int arguments are
 * computed on each call through b_2.I: one from the constant 1 and two from firstOffset and
 * secondOffset. thirdOffset is passed as stored.
 */
package app.actionbar;

import I0.t_2;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.Reaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.b_2;

/**
 * Captures every argument of alveLor so it can be called again with the composer it is
 * given.
 */
public final class ReactionRowAction implements Function2 {

    public final String text;

    public final int iconSize;

    public final int spacing;

    public final int padding;

    public final int minWidth;

    public final int maxWidth;

    public final boolean showCount;

    public final boolean highlighted;

    public final boolean enabled;

    public final Reaction reaction;

    /**
     * Filled from the constructor's iconRes argument, not from one named label.
     */
    public final String label;

    public final boolean animated;

    public final boolean compact;

    /**
     * Filled from the constructor's label argument.
     */
    public final String contentDescription;

    /**
     * Filled from the constructor's tooltipText argument.
     */
    public final String tooltip;

    public final Function0 onClick;

    public final Function1 onLongClick;

    public final Function1 onFocus;

    public final Function1 onHover;

    public final Function1 onRelease;

    public final Function1 onDismiss;

    public final t_2 textStyle;

    public final int firstOffset;

    public final int secondOffset;

    /**
     * Filled from the constructor's displayOrder argument and passed to alveLor as its last
     * argument without conversion.
     */
    public final int thirdOffset;

    /**
     * Several parameter names differ from the fields they fill (iconRes into label, label into
     * contentDescription, displayOrder into thirdOffset), so match by position when changing this
     * list. backgroundColor is not kept in any field.
     */
    public ReactionRowAction(String text, int iconSize, int spacing, int padding, int minWidth, int maxWidth, boolean showCount, boolean highlighted, boolean enabled, Reaction reaction, String iconRes, boolean animated, boolean compact, String label, String tooltipText, Function0 onClick, Function1 onLongClick, Function1 onFocus, Function1 onHover, Function1 onRelease, Function1 onDismiss, t_2 textStyle, int backgroundColor, int firstOffset, int secondOffset, int displayOrder) {
        this.text = text;
        this.iconSize = iconSize;
        this.spacing = spacing;
        this.padding = padding;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.showCount = showCount;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.reaction = reaction;
        this.label = iconRes;
        this.animated = animated;
        this.compact = compact;
        this.contentDescription = label;
        this.tooltip = tooltipText;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onHover = onHover;
        this.onRelease = onRelease;
        this.onDismiss = onDismiss;
        this.textStyle = textStyle;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
        this.thirdOffset = displayOrder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer_val = (Composer) composer;
        Unit unit = Unit.INSTANCE;
        // 0 | 1 evaluates to 1, so this is b_2.I(1) on every call, whatever changed holds.
        int changedFlags = b_2.I(0 | 1);
        // Unlike thirdOffset, firstOffset and secondOffset go through b_2.I before the call.
        int firstFlags = b_2.I(this.firstOffset);
        int secondFlags = b_2.I(this.secondOffset);
        // Arguments must follow alveLor's parameter order exactly. Adjacent ints, Strings
        // and Function1s would still compile if swapped.
        AlveLorKt.alveLor(this.text, this.iconSize, this.spacing, this.padding, this.minWidth, this.maxWidth, this.showCount, this.highlighted, this.enabled, this.reaction, this.label, this.animated, this.compact, this.contentDescription, this.tooltip, this.onClick, this.onLongClick, this.onFocus, this.onHover, this.onRelease, this.onDismiss, this.textStyle, composer_val, changedFlags, firstFlags, secondFlags, this.thirdOffset);
        return unit;
    }
}
