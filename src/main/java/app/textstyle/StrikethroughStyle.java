/*
 * A singleton "strikethrough" style whose static span style sets only one option, taken from
 * B1.l.d; its getter returns the holder's strikethrough field.
 */
package app.textstyle;

import q1.SpanStyle;

public final class StrikethroughStyle extends TextStyleBase {

    public static final StrikethroughStyle foo = new StrikethroughStyle("strikethrough");

    public StrikethroughStyle(String s) {
        super(s);
    }

    public static final SpanStyle spanStyle = new SpanStyle(
            0L, 0L, null,
            null, null, null, null, 0L,
            null, null, null, 0L,
            B1.l.d,
            null,
            61439
    );


    /**
     * Reads dok.strikethrough directly, so it never consults the static spanStyle.
     */
    @Override
    public final SpanStyle getSpanStyle(ProfileLambdaPrimary dok) {
        return dok.strikethrough;
    }
}
