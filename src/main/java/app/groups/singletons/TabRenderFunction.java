/*
 * Holds the arguments for one of two box-scoped composable bodies and exposes them as a
 * three-argument function of a t_2 value, a Composer and an Integer. The kind 0 constructor feeds
 * ExploreGroupsTabKt.renderSearchResultsBox, and the kind 1 constructor feeds
 * DraftsScreenScheduledTabKt.BoxWithRefreshContent. Both store into the same fields, and invoke
 * casts the Object ones back according to kind before forwarding everything.
 */
package app.groups.singletons;

import I.p0_2;
import I.t_2;

import K.E_2;

import androidx.compose.runtime.Composer;

import android.content.Context;

import app.drafts.DraftsScheduledTabUiState;
import app.drafts2.DraftsScreenScheduledTabKt;
import app.groups.main.GroupSearchState;

import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt;

import gg.z_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TabRenderFunction implements Function3 {

    public final int kind;

    /**
     * Under kind 0 this carries the isLoading flag, while compact and expanded carry isError and
     * isEmpty; each branch passes the three flags first, in this order.
     */
    public final boolean enabled;

    public final boolean compact;

    public final boolean expanded;

    public final Function1 header;

    public final p0_2 provider;

    public final Object config;

    public final Function0 callback;

    public final Function1 items;

    public final Function1 extra;

    public final Object presenter;

    public final Object first;

    public final Object second;

    public final Function0 finisher;

    /**
     * Kind 0: presenter, first and second receive Function1 callbacks, and config holds the
     * searching state.
     */
    public TabRenderFunction(boolean isLoading, boolean isError, boolean isEmpty, Function1 header, p0_2 padding, GroupSearchState.Searching searching, Function0 callback, Function1 items, Function1 extra, Function1 presenter, Function1 first, Function1 second, Function0 finisher) {
        this.kind = 0;
        this.enabled = isLoading;
        this.compact = isError;
        this.expanded = isEmpty;
        this.header = header;
        this.provider = padding;
        this.config = searching;
        this.callback = callback;
        this.items = items;
        this.extra = extra;
        this.presenter = presenter;
        this.first = first;
        this.second = second;
        this.finisher = finisher;
    }

    /**
     * Kind 1: presenter holds the DraftsScheduledTabUiState, first the Context, second the E_2
     * value and config the z_2 value, so the same slots change type with kind.
     */
    public TabRenderFunction(boolean enabled, boolean compact, boolean expanded, p0_2 padding, Function1 header, DraftsScheduledTabUiState draftsScheduledTabUiState, Context context, E_2 listState, Function0 callback, z_2 scope, Function1 items, Function1 extra, Function0 finisher) {
        this.kind = 1;
        this.enabled = enabled;
        this.compact = compact;
        this.expanded = expanded;
        this.provider = padding;
        this.header = header;
        this.presenter = draftsScheduledTabUiState;
        this.first = context;
        this.second = listState;
        this.callback = callback;
        this.config = scope;
        this.items = items;
        this.extra = extra;
        this.finisher = finisher;
    }

    @Override
    public final Object invoke(Object boxObj, Object composerObj, Object intObj) {
        // Only kind 0 is matched; the default branch serves kind 1, the only other value the
        // constructors set.
        switch (this.kind) {
            case 0:
                // The first invoke argument is cast to t_2 and forwarded after finisher, just
                // ahead of the Composer and int.
                t_2 boxScope = (t_2) boxObj;
                GroupSearchState.Searching searching = (GroupSearchState.Searching) this.config;
                Function1 presenterCallback = (Function1) this.presenter;
                Function1 firstCallback = (Function1) this.first;
                Function1 secondCallback = (Function1) this.second;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) intObj).intValue();
                return ExploreGroupsTabKt.renderSearchResultsBox(this.enabled, this.compact, this.expanded, this.header, this.provider, searching, this.callback, this.items, this.extra, presenterCallback, firstCallback, secondCallback, this.finisher, boxScope, composer, intValue);
            default:
                t_2 boxScope2 = (t_2) boxObj;
                DraftsScheduledTabUiState draftsScheduledTabUiState = (DraftsScheduledTabUiState) this.presenter;
                Context context = (Context) this.first;
                E_2 listState = (E_2) this.second;
                z_2 scope = (z_2) this.config;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Integer) intObj).intValue();
                return DraftsScreenScheduledTabKt.BoxWithRefreshContent(this.enabled, this.compact, this.expanded, this.provider, this.header, draftsScheduledTabUiState, context, listState, this.callback, scope, this.items, this.extra, this.finisher, boxScope2, composer2, intValue2);
        }
    }

}
