/*
 * Stores the arguments of a recent-searches block and exposes them as a Composer-and-Integer
 * function; invoke forwards the same six fields to
 * GroupsRecentSearchesContentKt.recentSearchesBody for kind 0 or recentSearchesList otherwise.
 */
package app.groups.singletons;

import I.p0_2;

import androidx.compose.runtime.Composer;

import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabSectionFunction implements Function2 {

    public final int kind;

    public final p0_2 source;

    public final boolean compact;

    public final Function0 action;

    public final List items;

    public final Function1 header;

    public final Function1 footer;

    /**
     * Kind 1. The constructors differ only in whether the List comes first or fourth, and overload
     * resolution on argument types picks which one is used, and therefore which entry function
     * runs.
     */
    public TabSectionFunction(p0_2 source, boolean compact, Function0 action, List items, Function1 header, Function1 footer) {
        this.kind = 1;
        this.source = source;
        this.compact = compact;
        this.action = action;
        this.items = items;
        this.header = header;
        this.footer = footer;
    }

    public TabSectionFunction(List items, p0_2 source, boolean compact, Function0 action, Function1 header, Function1 footer) {
        this.kind = 0;
        this.items = items;
        this.source = source;
        this.compact = compact;
        this.action = action;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // Both calls receive source, compact, action, items, header and footer in that order,
        // whichever constructor stored them.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) intObj).intValue();
                return GroupsRecentSearchesContentKt.recentSearchesBody(this.source, this.compact, this.action, this.items, this.header, this.footer, composer, intValue);
            default:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) intObj).intValue();
                return GroupsRecentSearchesContentKt.recentSearchesList(this.source, this.compact, this.action, this.items, this.header, this.footer, composer2, intValue2);
        }
    }

}
