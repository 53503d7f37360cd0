/*
 * Packs the arguments of one of two composable calls into a single Function2, so the call can run
 * later with a Composer and an int. The constructor that is used fixes kind to 0 or 1, and the
 * shared fields hold different types under each kind. invoke casts each field back to the type its
 * kind stored. It then forwards the fields and its two arguments either to the carousel pager
 * content (kind 0) or to the scheduled tab body (kind 1).
 */
package app.groups.components;

import I.p0_2;

import androidx.compose.runtime.Composer;

import app.drafts.DraftsScheduledTabUiState;

import app.drafts2.DraftsScreenScheduledTabKt;

import gg.z_2;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CombinedListInvoker implements Function2 {
    /**
     * Set only by the constructors: 0 for the list-and-map form, 1 for the scheduled-tab form.
     */
    public final int kind;
    public final boolean enabled;
    public final K.E_2 listState;
    /**
     * items, lookup, selectFn, mapFn and finalAction are loosely typed on purpose. Kind 0 stores a
     * List, a Map and three Function1 values in them. Kind 1 stores the tab UI state, a Function0,
     * padding values, a coroutine scope and another Function0.
     */
    public final Object items;
    public final Object lookup;
    public final Function1 primaryAction;
    public final Function1 secondaryAction;
    public final Object selectFn;
    public final Object mapFn;
    public final Function finalAction;

    /**
     * Stores five Function1 callbacks: the first two go to primaryAction and secondaryAction, and
     * the other three go to selectFn, mapFn and finalAction.
     */
    public CombinedListInvoker(boolean z, K.E_2 lazyListState, List list, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15) {
        kind = 0;
        this.enabled = z;
        this.listState = lazyListState;
        this.items = list;
        this.lookup = map;
        this.primaryAction = function1;
        this.secondaryAction = function12;
        this.selectFn = function13;
        this.mapFn = function14;
        this.finalAction = function15;
    }

    /**
     * In this form primaryAction and secondaryAction still hold Function1 values. finalAction
     * holds a Function0, so invoke casts it differently per kind.
     */
    public CombinedListInvoker(boolean z, DraftsScheduledTabUiState draftsScheduledTabUiState, K.E_2 lazyListState, Function0 function0, p0_2 paddingValues, z_2 coroutineScope, Function1 function1, Function1 function12, Function0 function02) {
        kind = 1;
        this.enabled = z;
        this.items = draftsScheduledTabUiState;
        this.listState = lazyListState;
        this.lookup = function0;
        this.selectFn = paddingValues;
        this.mapFn = coroutineScope;
        this.primaryAction = function1;
        this.secondaryAction = function12;
        this.finalAction = function02;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts with exactly the types its constructor stored. A mismatch fails with
        // ClassCastException only when invoke runs, not when the object is built.
        switch (this.kind) {
            case 0:
                List list = (List) this.items;
                Map map = (Map) this.lookup;
                Function1 function1 = (Function1) this.selectFn;
                Function1 function12 = (Function1) this.mapFn;
                Function1 function13 = (Function1) this.finalAction;
                Composer composer = (Composer) p1;
                // p2 is unboxed from Integer, so a null second argument throws
                // NullPointerException here.
                int intValue = ((Integer) p2).intValue();
                return GroupCarouselLayoutKt.carouselPagerContent(this.enabled, this.listState, list, map, this.primaryAction, this.secondaryAction, function1, function12, function13, composer, intValue);
            default:
                DraftsScheduledTabUiState draftsScheduledTabUiState = (DraftsScheduledTabUiState) this.items;
                Function0 function0 = (Function0) this.lookup;
                p0_2 paddingValues = (p0_2) this.selectFn;
                z_2 coroutineScope = (z_2) this.mapFn;
                Function0 function02 = (Function0) this.finalAction;
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                // The arguments are reordered to match ScheduledTabBody: state, list state,
                // Function0, padding, scope, the two actions, then the final Function0.
                return DraftsScreenScheduledTabKt.ScheduledTabBody(this.enabled, draftsScheduledTabUiState, this.listState, function0, paddingValues, coroutineScope, this.primaryAction, this.secondaryAction, function02, composer2, intValue2);
        }
    }
}
