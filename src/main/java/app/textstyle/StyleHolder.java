package app.textstyle;

import D0.e_2;

import He.k_2;

import styling.DefaultStyleFunction;

public final class StyleHolder {

    public final k_2 textStyle;

    public final e_2 paragraphStyle;

    /**
     * Only bit 0 of i is read; paragraphStyle is stored as passed, including null.
     */
    public StyleHolder(e_2 paragraphStyle, int i) {
        DefaultStyleFunction defaultStyle = DefaultStyleFunction.INSTANCE;
        // The default function is only applied when bit 0 of the mask is clear
        DefaultStyleFunction initialStyle = (i & 1) != 0 ? null : defaultStyle;
        textStyle = initialStyle;
        this.paragraphStyle = paragraphStyle;
    }
}
