/*
 * A singleton "italic" style whose static span style sets only a FontStyle built from 1; its
 * getter reads the holder's italic field.
 */
package app.textstyle;

import q1.SpanStyle;

import u1.FontStyle;

public final class ItalicStyle extends TextStyleBase {

    public static final ItalicStyle foo = new ItalicStyle("italic");

    public ItalicStyle(String bar) {
        super(bar);
    }

    public static final SpanStyle spanStyle = new SpanStyle(
            0L, 0L, null,
            new FontStyle(1), null, null, null, 0L,
            null, null, null, 0L,
            null, null, 65527
    );

    /**
     * Ignores the static spanStyle and returns dok.italic.
     */
    @Override
    public final SpanStyle getSpanStyle(ProfileLambdaPrimary dok) {
        return dok.italic;
    }
}
