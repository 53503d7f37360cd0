/*
 * A singleton "underline" style whose static span style sets only B1.l.c; its getter reads the
 * holder's underline field.
 */
package app.textstyle;

import q1.SpanStyle;

public final class UnderlineStyle extends TextStyleBase {

    public static final UnderlineStyle foo = new UnderlineStyle("underline");

    public UnderlineStyle(String s) {
        super(s);
    }

    public static final SpanStyle spanStyle = new SpanStyle 
        (0L, 0L, null, null, null, null, null,
        0L, null, null, null, 0L,
        B1.l.c, 
        null, 61439);

    /**
     * Returns dok.underline, ignoring the static spanStyle.
     */
    @Override
    public final SpanStyle getSpanStyle(ProfileLambdaPrimary dok) {
        return dok.underline;
    }
}
