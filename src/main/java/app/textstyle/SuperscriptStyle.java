/*
 * A singleton "superscript" style whose static span style sets a value from g_2.v(10) and a
 * baseline shift of 0.5; its getter returns the holder's superscript field.
 */
package app.textstyle;

import B1.BaselineShift;

import Dg.g_2;

import q1.SpanStyle;

public final class SuperscriptStyle extends TextStyleBase {

    public static final SuperscriptStyle foo = new SuperscriptStyle("superscript");

    public SuperscriptStyle(String s) {
        super(s);
    }

    public static final SpanStyle spanStyle = new SpanStyle(
            0L, g_2.v(10), null,
            null, null, null, null, 0L,
            new BaselineShift(0.5f),
            null, null, 0L,
            null, null, 65277
    );

    /**
     * Returns dok.superscript, not the static spanStyle, so edits to the static value do not reach
     * callers of this method.
     */
    @Override
    public final SpanStyle getSpanStyle(ProfileLambdaPrimary dok) {
        return dok.superscript;
    }
}
