/*
 * Stores a composable call with up to four captured values as a He.n_2 object: a constructor takes
 * receiver, argument, argument2, argument3, an int and a kind, and invoke(composer, value) casts
 * them by kind and calls one screen, sheet or layout function with composer cast to v0.m_2.
 * Value-returning targets get changedBits unchanged plus value as an Integer, and their result is
 * returned; the rest are void calls followed by returning v_2.a. Unlike b_2, the fallback branch
 * returns the callee's result.
 */
package D0;

import alertdescription.AlertsTopAppBar;
import alertdescription.FilterLabel;

import I.p0_2;

import I0.t_2;

import N.G_2;

import app.navhost.UnauthenticatedAppNavHostKt;

import android.content.Intent;

import app.galtanex.ComposeState;

import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.TruthGroup;
import com.torletor.core.data.models.predictions.GolfLeaderboardEntry;
import com.torletor.core.data.models.predictions.PredictionContract;

import app.feed.items.TruthStatusState;

import app.simplelist.SimpleGroupListUiState;
import simplelist.SimpleGroupListScreenKt;
import app.simplelist.SimpleUserListUiState;
import app.simplelist.SimpleUserListScreenKt;

import app.dispatch.AppStateManagerImpl;

import appstate.AppStateManager;

import auth.AuthRepository;

import layout.ModifierUtils;

import app.predictions.ui.GolfLeaderboardCardKt;

import app.dialog.TruthDialog;

import app.messaging.VerticalPagerKt;

import app.messaging.inbox.MessagesInboxState;

import messaging.inbox.screen.ActiveSearchScreenKt;
import messaging.inbox.screen.ChatsListScreenKt;

import app.task2.PelriTorScreen;
import app.task2.PelriTorUiState;

import app.compose.callbacks.GaltaNexTopAppBarKt;

import app.telterio.TelteRioBottomSheet;
import app.telterio.TelteRioUiState;

import app.groups.profile.GroupCreateNewBottomSheet;

import app.ui.singletons.TextOnlyBottomSheet;
import app.ui.singletons.TextOnlyBottomSheetUiState;

import app.usersettings.verification.SelectVerificationScreen;
import app.usersettings.verification.SelectVerificationUiState;

import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;

import com.torletor.app.features.startup.StartupState;
import com.torletor.app.features.startup.TruthAppAuthStateManager;

import com.torletor.core.ui.common.components.basic.BasicComponentsKt;

import f0.C_2;

import java.util.List;

import te.v_2;

import followers.FollowersFilter;

// Restartable composable lambda with up to four captured values; kind selects the call.
public final class c_2 implements He.n_2 {
    /**
     * Picks the branch in invoke; 0 to 19 have their own case, and every other value, negatives
     * included, reaches the SelectVerificationScreen default.
     */
    public final int kind;
    /**
     * Usually the first value passed on; kind 15 passes it last and kind 7 calls genericDialog on
     * it.
     */
    public final Object receiver;
    public final Object argument;
    public final Object argument2;
    public final Object argument3;
    /**
     * Forwarded raw to value-returning targets and through v0.b_2.I with the low bit set to the
     * void ones.
     */
    public final int changedBits;

    /**
     * Fixes kind 5, whose branch hands the four values to ModifierUtils.Layout in constructor
     * order.
     */
    public c_2(He.a_2 receiver, p0_2 padding, He.n_2 overflow, He.n_2 content, int changed) {
        this.kind = 5;
        this.receiver = receiver;
        this.argument = padding;
        this.argument2 = overflow;
        this.argument3 = content;
        this.changedBits = changed;
    }

    /**
     * Fixes kind 15 and stores content in receiver, which invoke then passes after modifier,
     * alignment and modifierBlock.
     */
    public c_2(t_2 modifier, C_2 alignment, He.k_2 modifierBlock, e_2 content, int changed) {
        this.kind = 15;
        this.argument = modifier;
        this.argument2 = alignment;
        this.argument3 = modifierBlock;
        this.receiver = content;
        this.changedBits = changed;
    }

    /**
     * Generic form; kind alone decides how invoke casts the four captured values, so a mismatch
     * surfaces there as a ClassCastException.
     */
    public c_2(Object receiver, Object argument, Object argument2, Object argument3, int changed, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.argument2 = argument2;
        this.argument3 = argument3;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        // Void branches are 0, 5, 6, 7, 12 and 15; every other kind, the default included, returns
        // the callee's result.
        switch (kind) {
            // Kind 0 ORs the low bit onto the result of v0.b_2.I, while 5, 6, 7, 12 and 15 OR it
            // onto changedBits before the call.
            case 0:
                ((e_2) receiver).c(argument, argument2, argument3, (v0.m_2) composer, v0.b_2.I(changedBits) | 1);
                return v_2.a;
            // Here receiver must be a List and argument3 an He.a_2; value is cast to Integer, so
            // it must be an Integer or null.
            case 1:
                return AlertsTopAppBar.AlertsTopAppBarWithFilters((List) receiver, (FilterLabel) argument, (He.k_2) argument2, (He.a_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            case 2:
                return SimpleGroupListScreenKt.groupListScreen((SimpleGroupListUiState) receiver, (p0_2) argument, (He.a_2) argument2, (He.p_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            case 3:
                return SimpleUserListScreenKt.screenContent((SimpleUserListUiState) receiver, (p0_2) argument, (He.a_2) argument2, (He.p_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            // Receiver is cast to AppStateManagerImpl.Companion and passed as the first parameter,
            // ahead of the three collaborators.
            case 4:
                return AppStateManagerImpl.Companion.collectAndHandleBottomNavigationDefault((AppStateManagerImpl.Companion) receiver, (TruthAppAuthStateManager) argument, (AuthRepository) argument2, (AppStateManager) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            case 5:
                ModifierUtils.Layout((He.a_2) receiver, (p0_2) argument, (He.n_2) argument2, (He.n_2) argument3, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 6:
                GolfLeaderboardCardKt.leaderboardRow((GolfLeaderboardEntry) receiver, (PredictionContract) argument, (He.k_2) argument2, (t_2) argument3, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            // Unlike the static calls around it, kind 7 invokes genericDialog on receiver, with
            // the two Strings taken from argument2 and argument3.
            case 7:
                ((TruthDialog) receiver).genericDialog((He.a_2) argument, (String) argument2, (String) argument3, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 8:
                return VerticalPagerKt.scrollingImagePageEntry((String) receiver, (String) argument, (TruthStatusState) argument2, (He.k_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            // Kind 9 carries an Android Intent in argument2 alongside the unauthenticated startup
            // state.
            case 9:
                return UnauthenticatedAppNavHostKt.showNavHost((StartupState.Unauthenticated) receiver, (TruthAppAuthStateManager) argument, (Intent) argument2, (He.k_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            case 10:
                return ActiveSearchScreenKt.ActiveSearchScreenWrapper((MessagesInboxState.Searching) receiver, (G_2) argument, (He.a_2) argument2, (He.a_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            case 11:
                return ChatsListScreenKt.chatsListContentEntry((MessagesInboxState.ChatsList) receiver, (He.k_2) argument, (He.k_2) argument2, (He.a_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            // Kind 12 passes changedBits through v0.b_2.I after the four values, with the
            // FollowersFilter last among them.
            case 12:
                BasicComponentsKt.FilterChipsRow((List) receiver, (He.k_2) argument, (t_2) argument2, (FollowersFilter) argument3, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 13:
                return PelriTorScreen.screenRecomposition((PelriTorScreen) receiver, (PelriTorUiState) argument, (He.a_2) argument2, (He.k_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            case 14:
                return GaltaNexTopAppBarKt.composerTopAppBarSlots((ComposeState) receiver, (He.k_2) argument, (He.a_2) argument2, (He.a_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            // Receiver is passed last here, matching the constructor that fixes kind 15.
            case 15:
                f0.p0_2.d((t_2) argument, (C_2) argument2, (He.k_2) argument3, (e_2) receiver, (v0.m_2) composer, v0.b_2.I(changedBits | 1));
                return v_2.a;
            case 16:
                return GroupsRecentSearchesContentKt.recentSearchLazyColumnEntry((List) receiver, (p0_2) argument, (He.k_2) argument2, (He.k_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            case 17:
                return TelteRioBottomSheet.content((TelteRioBottomSheet) receiver, (TelteRioUiState) argument, (He.k_2) argument2, (He.a_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            case 18:
                return GroupCreateNewBottomSheet.screenEntry((GroupCreateNewBottomSheet) receiver, (TruthGroup) argument, (GroupRelationship) argument2, (He.a_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            case 19:
                return TextOnlyBottomSheet.render((TextOnlyBottomSheet) receiver, (TextOnlyBottomSheetUiState) argument, (He.a_2) argument2, (He.a_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
            // Catches every kind outside 0 to 19; receiver must be a SelectVerificationScreen and
            // argument a SelectVerificationUiState.State.
            default:
                return SelectVerificationScreen.screenWrapper((SelectVerificationScreen) receiver, (SelectVerificationUiState.State) argument, (He.k_2) argument2, (He.a_2) argument3, changedBits, (v0.m_2) composer, (Integer) value);
        }
    }
}
