/*
 * A singleton "subscript" style whose static span style sets a value from g_2.v(10) and a baseline
 * shift of -0.2; its getter reads the holder's subscript field.
 */
package app.textstyle;

import B1.BaselineShift;

import Dg.g_2;

import q1.SpanStyle;

public final class SubscriptStyle extends TextStyleBase {

    public static final SubscriptStyle foo = new SubscriptStyle("subscript");

    public SubscriptStyle(String bar) {
        super(bar);
    }

    /**
     * Matches SuperscriptStyle's span style except for the shift: -0.2 here, 0.5 there.
     */
    public static final SpanStyle spanStyle = new SpanStyle(
            0L, g_2.v(10), null,
            null, null, null, null, 0L,
            new BaselineShift(-0.2f),
            null, null, 0L,
            null, null, 65277
    );

    @Override
    public final SpanStyle getSpanStyle(ProfileLambdaPrimary dok) {
        return dok.subscript;
    }
}
