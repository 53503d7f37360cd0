/*
 * Captures the full argument list of a recent-searches categories view and exposes it as a
 * Composer-and-Integer function. The two constructors store the same twenty-two values and differ
 * only in where config sits in their parameter lists and in the kind they set. invoke passes every
 * field, in one fixed order, to GroupsRecentSearchesContentKt.categoriesBodyEntry for kind 0 or
 * categoriesSectionEntry otherwise.
 */
package app.groups.singletons;

import I.p0_2;

import androidx.compose.runtime.Composer;

import app.groups.main.GroupSearchState;

import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabScreenFunction implements Function2 {

    /**
     * Set to 1 by the first constructor and 0 by the second; it alone decides which of the two
     * entry functions receives the fields.
     */
    public final int kind;

    public final List items;

    public final p0_2 source;

    public final Function1 header;

    public final Function1 footer;

    public final GroupSearchState.RecentSearches config;

    public final String title;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final Function1 first;

    public final Function1 second;

    public final Function1 third;

    public final Function1 fourth;

    public final Function1 fifth;

    public final Function1 sixth;

    public final Function1 seventh;

    public final Function1 eighth;

    public final Function1 ninth;

    public final Function1 tenth;

    public final Function1 eleventh;

    public final Function1 twelfth;

    public final Function1 thirteenth;

    public final Function2 next;

    /**
     * Kind 1 takes config fifth, where the kind 0 constructor takes it second. Overload resolution
     * picks the constructor from argument types, so placing the RecentSearches value second or
     * fifth is what chooses the kind.
     */
    public TabScreenFunction(List items, p0_2 source, Function1 header, Function1 footer, GroupSearchState.RecentSearches config, String title, Function0 onClick, Function0 onLongClick, Function1 first, Function1 second, Function1 third, Function1 fourth, Function1 fifth, Function1 sixth, Function1 seventh, Function1 eighth, Function1 ninth, Function1 tenth, Function1 eleventh, Function1 twelfth, Function1 thirteenth, Function2 next) {
        this.kind = 1;
        this.items = items;
        this.source = source;
        this.header = header;
        this.footer = footer;
        this.config = config;
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.next = next;
    }

    /**
     * Kind 0 stores the same fields as the other constructor, so the only difference in behaviour
     * is the entry function invoke calls.
     */
    public TabScreenFunction(List items, GroupSearchState.RecentSearches config, p0_2 source, Function1 header, Function1 footer, String title, Function0 onClick, Function0 onLongClick, Function1 first, Function1 second, Function1 third, Function1 fourth, Function1 fifth, Function1 sixth, Function1 seventh, Function1 eighth, Function1 ninth, Function1 tenth, Function1 eleventh, Function1 twelfth, Function1 thirteenth, Function2 next) {
        this.kind = 0;
        this.items = items;
        this.config = config;
        this.source = source;
        this.header = header;
        this.footer = footer;
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.next = next;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // Both branches forward the fields identically, and a kind other than 0 always reaches
        // categoriesSectionEntry.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // The Integer argument is unboxed, so null fails with NullPointerException before
                // the entry function runs.
                int intValue = ((Integer) intObj).intValue();
                return GroupsRecentSearchesContentKt.categoriesBodyEntry(this.items, this.source, this.header, this.footer, this.config, this.title, this.onClick, this.onLongClick, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.next, composer, intValue);
            default:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) intObj).intValue();
                return GroupsRecentSearchesContentKt.categoriesSectionEntry(this.items, this.source, this.header, this.footer, this.config, this.title, this.onClick, this.onLongClick, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, this.twelfth, this.thirteenth, this.next, composer2, intValue2);
        }
    }

}
