/*
 * A singleton style named "foo" whose static span style sets only a font weight; its getter
 * returns the holder's default style.
 */
package app.textstyle;

import q1.SpanStyle;

import u1.FontWeight;

public final class DefaultStyle extends TextStyleBase {

    public static final DefaultStyle foo = new DefaultStyle("foo");

    public DefaultStyle(String fileName) {
        super(fileName);
    }

    public static final SpanStyle spanStyle = new SpanStyle(
            0L, 0L, FontWeight.A,
            null, null, null, null, 0L,
            null, null, null, 0L,
            null, null, 65531
    );

    /**
     * Reads dok.defaultStyle, not spanStyle; a null holder throws NullPointerException.
     */
    @Override
    public final SpanStyle getSpanStyle(ProfileLambdaPrimary dok) {
        return dok.defaultStyle;
    }
}
