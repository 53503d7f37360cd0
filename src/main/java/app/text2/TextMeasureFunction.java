/*
 * Captures the arguments of a line chart call and replays them as a two-argument composable. Kind
 * 0 selects the default LineChartKt variant, and any other kind selects the styled one.
 */
package app.text2;

import He.Function2;

import I0.Modifier;

import v0.Composer;

public final class TextMeasureFunction implements Function2 {

    public final int kind;
    public final java.util.List spans;
    public final Modifier style;
    public final long constraints;
    public final float fontSize;
    public final int maxLines;
    public final int overflow;


    /**
     * The kind is the last constructor parameter but is assigned first; the other six values go
     * unchanged, in constructor order, to either variant.
     */
    public TextMeasureFunction(java.util.List spans, Modifier style, long constraints, float fontSize,int maxLines,int overflow,int i) {
        this.kind = i;
        this.spans = spans;
        this.style = style;
        this.constraints = constraints;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.overflow = overflow;
    }

    @Override
    public final Object invoke(Object obj, Object number) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        int intValue = (Integer) number;
        switch (this.kind) {
            case 0:
                return LineChartKt.lineChartDefault(spans,style,constraints,fontSize,maxLines,overflow,composer,intValue);
        }
        return LineChartKt.lineChartStyled(spans,style,constraints,fontSize,maxLines,overflow,composer,intValue);
    }
}
