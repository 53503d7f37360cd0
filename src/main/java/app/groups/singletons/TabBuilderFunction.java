/*
 * Packages the arguments of one of three composable entry points into a two-argument function
 * taking a Composer and an Integer. Each constructor stamps a fixed kind (0, 1 or 2) and places
 * its arguments in one shared set of untyped fields, with a slot's type depending on the
 * constructor. invoke switches on kind, casts every slot back to the type that constructor stored,
 * and forwards them with the Composer and unboxed int. The targets are
 * ExploreGroupsTabKt.renderSearchBar, MutualFollowersList.listSection or
 * TruthButtonBarKt.TruthButtonBarEntry.
 */
package app.groups.singletons;

import I.p0_2;

import I0.t_2;

import K.E_2;

import V0.a_2;

import androidx.compose.runtime.Composer;

import android.content.Context;

import app.feed.items.TruthStatusState;
import app.cyvevio.MutualFollowersList;
import app.groups.main.GroupSearchState;
import app.navigation.NavHandler;
import app.alvelor.TruthButtonBarKt;

import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabBuilderFunction implements Function2 {

    /**
     * Fixed by whichever constructor ran, and the only record of how the Object slots must be cast
     * back, so a slot must never be read under a different kind.
     */
    public final int kind;

    public final Function1 source;

    public final Object header;

    public final Object callback;

    public final Object options;

    public final Function1 listener;

    public final Object context;

    public final Object items;

    public final Object mapping;

    public final Object factory;

    /**
     * Kind 2: the TruthStatusState goes into header, the NavHandler into callback and the Context
     * into context, the slots the default branch of invoke casts them back from.
     */
    public TabBuilderFunction(Function1 source, TruthStatusState truthStatusState, NavHandler navHandler, a_2 options, Function1 listener, Function1 items, Function1 mapping, Function1 factory, Context context) {
        this.kind = 2;
        this.source = source;
        this.header = truthStatusState;
        this.callback = navHandler;
        this.options = options;
        this.listener = listener;
        this.items = items;
        this.mapping = mapping;
        this.factory = factory;
        this.context = context;
    }

    /**
     * Kind 1: slot meanings differ from the other constructors; options holds the E_2 value,
     * factory the NavHandler and callback a Function0.
     */
    public TabBuilderFunction(t_2 modifier, E_2 listState, p0_2 padding, List list, Map map, NavHandler navHandler, Function1 source, Function1 listener, Function0 callback) {
        this.kind = 1;
        this.header = modifier;
        this.options = listState;
        this.context = padding;
        this.items = list;
        this.mapping = map;
        this.factory = navHandler;
        this.source = source;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Kind 0: callback and options each hold a Function0, while the p0_2 value shares the context
     * slot that carries the Context under kind 2.
     */
    public TabBuilderFunction(GroupSearchState.Searching searching, Function0 callback, p0_2 padding, Function1 source, Function1 listener, Function1 items, Function1 mapping, Function1 factory, Function0 options) {
        this.kind = 0;
        this.header = searching;
        this.callback = callback;
        this.context = padding;
        this.source = source;
        this.listener = listener;
        this.items = items;
        this.mapping = mapping;
        this.factory = factory;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // Kinds 0 and 1 are matched explicitly; the default branch serves kind 2, the only other
        // value a constructor sets.
        switch (this.kind) {
            case 0:
                GroupSearchState.Searching searching = (GroupSearchState.Searching) this.header;
                Function0 searchCallback = (Function0) this.callback;
                p0_2 padding = (p0_2) this.context;
                Function1 itemsCallback = (Function1) this.items;
                Function1 mappingCallback = (Function1) this.mapping;
                Function1 factoryCallback = (Function1) this.factory;
                Function0 optionsCallback = (Function0) this.options;
                Composer composer = (Composer) composerObj;
                // The second argument is unboxed as an Integer; null or any other type fails here
                // before the target is called.
                int intValue = ((Integer) intObj).intValue();
                return ExploreGroupsTabKt.renderSearchBar(searching, searchCallback, padding, this.source, this.listener, itemsCallback, mappingCallback, factoryCallback, optionsCallback, composer, intValue);
            case 1:
                t_2 modifier = (t_2) this.header;
                E_2 listState = (E_2) this.options;
                p0_2 contentPadding = (p0_2) this.context;
                List sections = (List) this.items;
                Map itemsById = (Map) this.mapping;
                NavHandler onUserClick = (NavHandler) this.factory;
                Function0 onDone = (Function0) this.callback;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) intObj).intValue();
                return MutualFollowersList.listSection(modifier, listState, contentPadding, sections, itemsById, onUserClick, this.source, this.listener, onDone, composer2, intValue2);
            default:
                TruthStatusState state = (TruthStatusState) this.header;
                NavHandler onPostClick = (NavHandler) this.callback;
                a_2 options = (a_2) this.options;
                Function1 onLike = (Function1) this.items;
                Function1 onComment = (Function1) this.mapping;
                Function1 onRepost = (Function1) this.factory;
                Context context = (Context) this.context;
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Integer) intObj).intValue();
                return TruthButtonBarKt.TruthButtonBarEntry(this.source, state, onPostClick, options, this.listener, onLike, onComment, onRepost, context, composer3, intValue3);
        }
    }

}
