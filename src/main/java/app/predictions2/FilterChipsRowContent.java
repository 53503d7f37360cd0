/*
 * Composable content for a filter chip. Each invoke builds a pair of the category and the combined
 * active-and-enabled state as the target state and passes it to AnimatedContent. The transition
 * spec is kept by the composer after the first run. The content is a PredictionFilterChipContent
 * wrapped through D0.f_2.e.
 */
package app.predictions2;

import androidx.compose.animation.AnimatedContentKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.m_2;
import v0.q_2;
import v0.r_2;

public final class FilterChipsRowContent implements Function2 {
    public final String $category;
    public final boolean $isActive;
    public final boolean $isEnabled;

    public FilterChipsRowContent(String category, boolean isActive, boolean isEnabled) {
        this.$category = category;
        this.$isActive = isActive;
        this.$isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = ((Number) obj2).intValue();
        q_2 composerImpl = (q_2) composer;
        // R receives the lowest bit of intValue and whether its two lowest bits differ from 2. For
        // example, 2 yields 0 and false. When R returns false, U runs instead of the body.
        if (composerImpl.R(intValue & 1, (intValue & 3) != 2)) {
            if (r_2.f()) {
                r_2.i("com.torletor.features.predictions.components.PredictionFilterChipsRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PredictionFilterChipsRow.kt:125)");
            }
            boolean isActive = this.$isActive;
            boolean isEnabled = this.$isEnabled;
            // The Boolean is true only when both flags are set, so changing either flag changes
            // the target state and AnimatedContent switches content.
            Boolean success = isActive && isEnabled;
            Pair<String, Boolean> targetState = new Pair<>(this.$category, success);
            // When O yields v0.l.a, SlideTransitionSpec.INSTANCE is stored through l0 and used.
            // Otherwise the value O returned is used as the spec.
            Object v = composerImpl.O();
            if (v == v0.l.a) {
                v = SlideTransitionSpec.INSTANCE;
                composerImpl.l0(v);
            }
            Function1 transitionSpec = (Function1) v;
            // The label "FilterChipContent", the key 1486434429 and the values 1597824 and 42 are
            // passed exactly as written.
            AnimatedContentKt.AnimatedContent(targetState, null, transitionSpec, null, "FilterChipContent", null, D0.f_2.e(1486434429, new PredictionFilterChipContent(isEnabled), composerImpl), composerImpl, 1597824, 42);
            if (r_2.f()) {
                r_2.h();
            }
        } else {
            composerImpl.U();
        }
        return Unit.INSTANCE;
    }
}
