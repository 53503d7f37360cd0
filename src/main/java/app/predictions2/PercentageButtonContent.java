/*
 * Builds a button from stored start, end and border colors, a click handler, an enabled flag and a
 * text. These are combined with fixed sizes, padding and zero elevation values into one call to
 * t2.a_2.j. When the R check on the second argument fails, U runs instead.
 */
package app.predictions2;

import app.links.ExternalLinks;

import buttons.TruthComposeLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.q_2;
import v0.r_2;

public final class PercentageButtonContent implements Function2 {
    public final long $colorEnd;
    public final long $colorStart;
    public final Function0<Unit> $onClick;
    public final boolean $enabled;
    public final long $colorBorder;
    public final String $color;

    public PercentageButtonContent(long colorStart, long colorEnd, long colorBorder, Function0<Unit> onClick, boolean enabled, String color) {
        this.$colorStart = colorStart;
        this.$colorEnd = colorEnd;
        this.$colorBorder = colorBorder;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int intValue = (Integer) obj2;
        // Same bit test as the other content lambdas: for example, an argument of 2 gives R the
        // values 0 and false, which leads to the U branch.
        if (composer.R(intValue & 1, (intValue & 3) != 2)) {
            if (r_2.f()) {
                r_2.i("com.torletor.features.predictions.components.PredictionPercentageButton.<anonymous> (PredictionPercentageButton.kt:37)");
            }
            // The value 32, as a float, goes to d_2.j with 0 and the flag 2, and the result
            // becomes the button's second argument.
            float f = (float) 32;
            I0.t_2 heightIn = androidx.compose.foundation.layout.d_2.j(I0.q_2.a, f, 0.0f, 2);
            Q.f_2 cornerRadius = Q.g_2.b(100);
            long colorStart = this.$colorStart;
            long colorEnd = this.$colorEnd;
            // The start and end colors are each passed twice, in the order start, end, start, end.
            // This gives both color pairs of L_2.a the same values.
            app.ui.prediction.Y_2 colors = app.ui.prediction.L_2.a(colorStart, colorEnd, colorStart, colorEnd, composer, 0, 0);
            // The border is built from the stored border color with the width argument 1.
            A.J_2 borderStroke = ExternalLinks.border(this.$colorBorder, 1);
            // Four padding values, 16, 6, 16 and 6, in that order.
            I.q0_2 contentPadding = new I.q0_2((float) 16, (float) 6, (float) 16, (float) 6);
            g0.c0_2 elevation = app.ui.prediction.L_2.b(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 28086, 0);
            // The stored text is wrapped in a TruthComposeLambda with mode 3 and keyed by
            // -2041570205, then passed as the button's content.
            D0.e_2 content = D0.f_2.e(-2041570205, new TruthComposeLambda(this.$color, 3), composer);
            t2.a_2.j(this.$onClick, heightIn, this.$enabled, null, elevation, cornerRadius, borderStroke, colors, contentPadding, content, composer, 905969664, 8);
            // r_2.h runs only when r_2.f() is true; both paths return Unit.
            if (r_2.f()) {
                r_2.h();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.U();
        return Unit.INSTANCE;
    }
}
