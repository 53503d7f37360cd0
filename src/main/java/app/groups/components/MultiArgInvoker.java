/*
 * Packs the eleven arguments of one of two composables so they run later with a Composer and boxed
 * change flags. Kind 0 renders the group actions bar and any other kind renders report content.
 * The four Object slots and three Function slots are loose enough to hold either set, and invoke
 * casts them according to kind. fetcher, nested and flags keep one type and are passed straight
 * through.
 */
package app.groups.components;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.TruthGroup;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import navigation.NavHandler;

import app.report.ReportContentComposables;

public final class MultiArgInvoker implements Function2 {
    /**
     * Chosen by the caller; only 0 and "anything else" are told apart.
     */
    public final int kind;
    /**
     * first to fourth hold a column scope, relationship, group and NavHandler for kind 0, or two
     * Strings, a List and a Set otherwise.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function1 fetcher;
    public final Function2 nested;
    /**
     * mapper, reducer and filter are Function1 values for kind 0. Otherwise they are two Function0
     * values and a Function3.
     */
    public final Function mapper;
    public final Function reducer;
    public final Function filter;
    public final int flags;

    public MultiArgInvoker(Object first, Object second, Object third, Object fourth, Function1 fetcher, Function2 nested, Function mapper, Function reducer, Function filter, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fetcher = fetcher;
        this.nested = nested;
        this.mapper = mapper;
        this.reducer = reducer;
        this.filter = filter;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch must cast with the types the caller stored for that kind. A mismatch shows
        // up as ClassCastException only on invocation.
        switch (this.kind) {
            case 0:
                I.y_2 columnScope = (I.y_2) this.first;
                GroupRelationship relationship = (GroupRelationship) this.second;
                TruthGroup truthGroup = (TruthGroup) this.third;
                NavHandler navHandler = (NavHandler) this.fourth;
                Function1 function12 = (Function1) this.mapper;
                Function1 function13 = (Function1) this.reducer;
                Function1 function14 = (Function1) this.filter;
                Composer c = (Composer) composer;
                // changed is unboxed; a null throws NullPointerException.
                int i = (Integer) changed;
                return GroupActionsBarKt.groupActionsBar(columnScope, relationship, truthGroup, navHandler, this.fetcher, this.nested, function12, function13, function14, this.flags, c, i);
            default:
                String first = (String) this.first;
                String second = (String) this.second;
                List third = (List) this.third;
                Set fourth = (Set) this.fourth;
                Function0 imageUri = (Function0) this.mapper;
                Function0 item = (Function0) this.reducer;
                Function3 actions = (Function3) this.filter;
                Composer c2 = (Composer) composer;
                int i2 = (Integer) changed;
                // Arguments keep the same slot order as kind 0, so each slot lines up by position
                // across both targets.
                return ReportContentComposables.ReportContent(first, second, third, fourth, this.fetcher, this.nested, imageUri, item, actions, this.flags, c2, i2);
        }
    }
}
