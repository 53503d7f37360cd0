/*
 * Stores eight untyped values and replays them, in slot order, as the leading arguments of one of
 * three composables: the authenticated content host, the drafts unsent-tab list body, or the
 * predictions events tab. Each kind reads the same eight slots as its own types, so the slot
 * holding a NavController for kind 0 holds a LazyListState for kinds 1 and 2. The Composer and the
 * unboxed Integer from invoke always come last.
 */
package app.navhost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.navigation.NavController;

import app.data.FeaturesMetadataManager;

import app.drafts.DraftsUnsentTabUiState;

import app.drafts2.DraftsScreenUnsentTabKt;

import app.navigation.NavHandler;

import app.predictions7.PredictionsEventsTabKt;

import androidx.compose.material.ModalBottomSheetState;

import app.ui.state.SystemBarsStateHolder;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import o0.h_2;

import androidx.compose.runtime.Composer;

// Shared lambda class; kind selects which target is called.
public final class ScreenFunction implements Function2 {
    /**
     * Fields are declared alphabetically, but the constructor fills them by position, first to
     * eighth.
     */
    public final int kind;
    public final Object eighth;
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object seventh;
    public final Object sixth;
    public final Object third;

    /**
     * Kind comes last, and any value other than 0 or 1 selects the events tab. Callers must pass
     * objects of the exact types their kind casts to, or invoke throws ClassCastException.
     */
    public ScreenFunction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.eighth = obj8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AuthenticatedAppNavHost.authenticatedContentHost((TruthAppAuthStateManager) this.first, (NavController) this.second, (FeaturesMetadataManager) this.third, (NavHandler) this.fourth, (SystemBarsStateHolder) this.fifth, (ModalBottomSheetState) this.sixth, (h_2) this.seventh, (String) this.eighth, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                // For kind 1, slots three and eight are Function0 callbacks and slots six and
                // seven are Function1, in DraftListBody's parameter order.
                return DraftsScreenUnsentTabKt.DraftListBody((DraftsUnsentTabUiState) this.first, (LazyListState) this.second, (Function0) this.third, (PaddingValues) this.fourth, (CoroutineScope) this.fifth, (Function1) this.sixth, (Function1) this.seventh, (Function0) this.eighth, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Here the first slot is a List, slots four to six are Function2 values, and slots
                // seven and eight are Function1.
                return PredictionsEventsTabKt.eventsTabWithState((List) this.first, (LazyListState) this.second, (PaddingValues) this.third, (Function2) this.fourth, (Function2) this.fifth, (Function2) this.sixth, (Function1) this.seventh, (Function1) this.eighth, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
