/*
 * Wraps a captured function and index as a two-argument function taking a Composer and a boxed
 * int. invoke unboxes the int and forwards all four values to one of two composable helpers,
 * chosen by kind.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DispatchIndexedBiFunction implements Function2 {
    public final int kind;
    public final Function2 function;
    public final int index;

    public DispatchIndexedBiFunction(int index, int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
        case 0: {
            int secondInt = ((Integer) second).intValue();
            return TruthNavDrawerKt.UserStatsSectionWrapper(this.function, this.index, (Composer) first, secondInt);
        }
        // Any kind other than 0 selects this helper, not only 1.
        default: {
            int secondInt = ((Integer) second).intValue();
            return com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt.recentSearchHeaderWithDefaults(this.function, this.index, (Composer) first, secondInt);
        }
        }
    }
}
