/*
 * Stores one of many composable calls as a He.n_2 object: a constructor captures a receiver, one
 * argument and an int and fixes a kind, and invoke(composer, value) switches on kind, casts the
 * captured values and calls the matching function with composer cast to v0.m_2. Calls with a
 * result return it directly, with value passed as an Integer; calls without one are followed by
 * returning v_2.a. All fields are final, so an instance can be invoked repeatedly with the same
 * captures.
 */
package D0;

import app.alerts.AlertsScreenMentionsBottomSheet;

import auth.AuthRepository;

import app.lambdas.AvatarCarouselKt;
import app.lambdas.ViewVisibility;

import K.E_2;

import app.timeline.bottomsheet.DravaTiaMenuBottomSheet;
import app.timeline.bottomsheet.DravaTiaBottomSheetViewModel;
import app.timeline.bottomsheet.TruthSortBottomSheet;
import app.timeline.bottomsheet.TruthSortBottomSheetViewModel;

import L.B_2;

import N.s_2;

import P0.S_2;

import R.k0_2;

import androidx.appcompat.widget.x_2;

import app.galtanex.GaltaNexScreenKt;
import app.galtanex.ComposeState;

import app.chat.model.SelectableItem;

import app.navhost.MinAppUpgradeNavHostKt;

import app.gems.leaderboard.GemsLeaderboardKt;

import app.compose.ui.ComposeExtensionKt;

import com.torletor.app.features.startup.StartupState;
import com.torletor.app.features.startup.TruthAppAuthStateManager;

import com.torletor.core.data.models.GemProfile;
import com.torletor.core.data.models.TorleTorUser;

import com.torletor.core.ui.common.components.basic.BasicComponentsKt;

import app.ops.DravaTiaPredictionMenuBottomSheet;
import app.ops.DravaTiaPredictionBottomSheetViewModel;
import app.ops.RetruthedPredictionOverflowBottomSheet;
import app.ops.RetruthedPredictionOverflowViewModel;

import app.ui.scaffold.ScaffoldKt;

import app.ui.TruthFabKt;

import app.theme2.AppTheme;

import app.bookmarks2.BookmarksRemoveAllBottomSheet;

import f0.K0_2;

import app.ui.prediction.T_2;
import app.ui.prediction.W2_2;

import java.util.List;

import te.v_2;

import y.E0_2;

// Restartable composable lambda; kind selects which call is replayed on recomposition.
public final class b_2 implements He.n_2 {
    /**
     * Selects the branch in invoke; 0 to 25 have their own case, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Captured value whose required type depends on kind; kinds 9, 15, 16 and 21 pass it after
     * argument rather than first.
     */
    public final Object receiver;
    /**
     * Int captured at construction and forwarded either raw or through v0.b_2.I, depending on the
     * branch.
     */
    public final int changedBits;
    /**
     * Second captured value; kinds 9, 15, 16 and 21 pass it first.
     */
    public final Object argument;

    /**
     * Generic form with an explicit kind; the fourth int parameter is ignored.
     */
    public b_2(int changed, Object receiver, Object argument, int unused, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.changedBits = changed;
        this.argument = argument;
    }

    /**
     * Fixes kind 16, whose branch passes argument before receiver to SimpleBottomSheetLayout.
     */
    public b_2(He.a_2 argument, e_2 receiver, int changed) {
        this.kind = 16;
        this.argument = argument;
        this.receiver = receiver;
        this.changedBits = changed;
    }

    /**
     * Fixes kind 20, where both He.o_2 values go to BottomSheetContentWrapperLayout in the order
     * given.
     */
    public b_2(He.o_2 receiver, He.o_2 argument, int changed) {
        this.kind = 20;
        this.receiver = receiver;
        this.argument = argument;
        this.changedBits = changed;
    }

    /**
     * Fixes kind 22; the third parameter is dropped, and changed later reaches themedContent as
     * its last parameter.
     */
    public b_2(T_2 receiver, He.n_2 argument, int unused, int changed) {
        this.kind = 22;
        this.receiver = receiver;
        this.argument = argument;
        this.changedBits = changed;
    }

    /**
     * Fixes kind 21, which calls TruthFab with argument, then changedBits, then receiver.
     */
    public b_2(Object argument, int changed, S_2 receiver) {
        this.kind = 21;
        this.argument = argument;
        this.changedBits = changed;
        this.receiver = receiver;
    }

    /**
     * Stores the same fields as the last constructor; the e_2 parameter type makes Java pick this
     * overload whenever the second argument is statically an e_2.
     */
    public b_2(Object argument, e_2 receiver, int changed, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.receiver = receiver;
        this.changedBits = changed;
    }

    public b_2(Object receiver, Object argument, int changed, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        // Each branch casts the captured values to its target's types, so an instance built with a
        // kind whose captures do not match those types throws ClassCastException here.
        switch (kind) {
            // Kind 0 sets the low bit after v0.b_2.I is applied, whereas kinds 8, 9, 15 to 17, 20,
            // 24, 25 and the default set it on changedBits before the call.
            case 0:
                ((e_2) receiver).e(argument, (v0.m_2) composer, v0.b_2.I(changedBits) | 1);
                return v_2.a;
            // Value-returning branches such as this one pass changedBits unchanged and value cast
            // to Integer, and invoke returns the callee's result.
            case 1:
                return AlertsScreenMentionsBottomSheet.routeWithInstance((AlertsScreenMentionsBottomSheet) receiver, (AuthRepository) argument, changedBits, (v0.m_2) composer, (Integer) value);
            case 2:
                return AvatarCarouselKt.selectableAvatarEntry((SelectableItem) receiver, (ViewVisibility) argument, changedBits, (v0.m_2) composer, (Integer) value);
            // Kinds 3, 6 and 7 put changedBits first and pass v0.b_2.I(1) in the place the other
            // void branches fill from changedBits.
            case 3:
                ((K.m_2) receiver).b(changedBits, argument, (v0.m_2) composer, v0.b_2.I(1));
                return v_2.a;
            case 4:
                return DravaTiaMenuBottomSheet.routeWithDefaults((DravaTiaMenuBottomSheet) receiver, (DravaTiaBottomSheetViewModel) argument, changedBits, (v0.m_2) composer, (Integer) value);
            case 5:
                return TruthSortBottomSheet.routeImpl((TruthSortBottomSheet) receiver, (TruthSortBottomSheetViewModel) argument, changedBits, (v0.m_2) composer, (Integer) value);
            case 6:
                ((L.h_2) receiver).b(changedBits, argument, (v0.m_2) composer, v0.b_2.I(1));
                return v_2.a;
            case 7:
                ((s_2) receiver).b(changedBits, argument, (v0.m_2) composer, v0.b_2.I(1));
                return v_2.a;
            case 8:
                R.e_2.a((q1.h_2) receiver, (List) argument, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 9:
                k0_2.h((K0_2) argument, (e_2) receiver, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 10:
                return MinAppUpgradeNavHostKt.minAppUpgradeNavHostContent((StartupState.MinAppUpgrade) receiver, (TruthAppAuthStateManager) argument, changedBits, (v0.m_2) composer, (Integer) value);
            case 11:
                return GemsLeaderboardKt.showLeaderboardHeader((GemProfile) receiver, (TorleTorUser) argument, changedBits, (v0.m_2) composer, (Integer) value);
            case 12:
                return GaltaNexScreenKt.predictionEventSelectionSheetEntry((ComposeState) receiver, (He.n_2) argument, changedBits, (v0.m_2) composer, (Integer) value);
            case 13:
                ComposeExtensionKt.OnBottomReached((B_2) receiver, changedBits, (He.k_2) argument, (v0.m_2) composer, v0.b_2.I(49));
                return v_2.a;
            // Kinds 13 and 14 pass a fixed 49 through v0.b_2.I and give changedBits the second
            // position.
            case 14:
                ComposeExtensionKt.OnTopReached((E_2) receiver, changedBits, (He.a_2) argument, (v0.m_2) composer, v0.b_2.I(49));
                return v_2.a;
            case 15:
                BasicComponentsKt.MeasureSize((He.n_2) argument, (e_2) receiver, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 16:
                BasicComponentsKt.SimpleBottomSheetLayout((He.a_2) argument, (e_2) receiver, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 17:
                W2_2.a((q1.S_2) receiver, (He.n_2) argument, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 18:
                return DravaTiaPredictionMenuBottomSheet.RouteDefault((DravaTiaPredictionMenuBottomSheet) receiver, (DravaTiaPredictionBottomSheetViewModel) argument, changedBits, (v0.m_2) composer, (Integer) value);
            case 19:
                return RetruthedPredictionOverflowBottomSheet.callRoute((RetruthedPredictionOverflowBottomSheet) receiver, (RetruthedPredictionOverflowViewModel) argument, changedBits, (v0.m_2) composer, (Integer) value);
            case 20:
                ScaffoldKt.BottomSheetContentWrapperLayout((He.o_2) receiver, (He.o_2) argument, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 21:
                return TruthFabKt.TruthFab(argument, changedBits, (S_2) receiver, (v0.m_2) composer, (Integer) value);
            // As in kinds 13 and 14, a fixed 49 goes through v0.b_2.I, while changedBits is
            // appended as the last parameter.
            case 22:
                AppTheme.themedContent((T_2) receiver, (He.n_2) argument, (v0.m_2) composer, v0.b_2.I(49), changedBits);
                return v_2.a;
            case 23:
                return BookmarksRemoveAllBottomSheet.renderScreenEntry((BookmarksRemoveAllBottomSheet) receiver, (He.k_2) argument, changedBits, (v0.m_2) composer, (Integer) value);
            case 24:
                v0.b_2.a((x_2) receiver, (He.n_2) argument, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            // Kind 25 expects receiver to be an array of x_2, whereas kind 24 takes a single one.
            case 25:
                v0.b_2.b((x_2[]) receiver, (He.n_2) argument, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            // Any kind without a case, such as 26 or -1, treats receiver as an E0_2.
            default:
                ((E0_2) receiver).a(argument, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
        }
    }
}
