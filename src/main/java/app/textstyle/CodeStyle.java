/*
 * A singleton text style named "code" whose static span style sets a font weight, the code
 * background color and one further option from u1.i_2; its getter reads the code style from a
 * supplied holder.
 */
package app.textstyle;

import colors.CodeColors;

import q1.SpanStyle;

import u1.FontWeight;

public final class CodeStyle extends TextStyleBase {

    public static final CodeStyle foo = new CodeStyle("code");

    public CodeStyle(String foo) {
        super(foo);
    }

    /**
     * Fields left at 0L or null are unset; the trailing integer differs between the style classes.
     */
    public static final SpanStyle spanStyle = new SpanStyle(
            0L,
            0L,
            FontWeight.o,
            null,
            null,
            u1.i_2.d,
            null,
            0L,
            null,
            null,
            null,
            CodeColors.background,
            null,
            null,
            63451
    );

    /**
     * Returns dok.code rather than the static spanStyle above.
     */
    @Override
    public final SpanStyle getSpanStyle(ProfileLambdaPrimary dok) {
        return dok.code;
    }
}
