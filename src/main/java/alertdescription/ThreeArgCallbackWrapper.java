/*
 * Binds one He.a_2 action to one of twelve composable calls and runs that call when the
 * three-argument invoke is called. Each call takes the action, a first argument of a
 * branch-specific type, a composer and an int. Apart from the action, the variant is the only
 * state, so the caller must pair it with an obj whose type matches the cast in that branch.
 */
package alertdescription;

import I.x0_2;
import I.y_2;

import app.chatdetails.ChatDetailsKt;
import app.compose.callbacks.GaltaNexTopAppBarKt;
import app.dialog.ToggleState;
import app.telterio.TelteRioBottomSheet;
import app.messaging.composables.ChatTopAppBarKt;
import app.messaging.composables.ReactionRow;
import app.onboarding.components.OnboardingTopAppBarKt;
import app.report.ReportContentComposables;
import app.timeline.components.ClientFactory;

import pendingmembers.GroupHasPendingRequestsRowKt;

import v0.m_2;

import x.x_2;

public final class ThreeArgCallbackWrapper implements He.o_2 {
    // Selects which composable body invoke() runs.
    public final int variant;
    public final He.a_2 action;

    /**
     * Stores the variant and action as given, with no range check. Values outside 0 to 10 simply
     * reach the default branch.
     */
    public ThreeArgCallbackWrapper(int i, He.a_2 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variants 0 to 10 each select a named call, and any other value, including 11, runs the
        // default branch. Depending on the branch, obj is cast to x0_2, ToggleState, x_2,
        // androidx.compose.foundation.lazy.a_2 or y_2. For example, variant 1 needs a ToggleState
        // and variant 9 a y_2, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                return AlertsTopAppBar.TopAppBarSettingsAction(this.action, (x0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return ChatDetailsKt.rememberDismissDialog(this.action, (ToggleState) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 2:
                return ClientFactory.topBarActions(this.action, (x0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 3:
                return ChatTopAppBarKt.showAnimatedContent(this.action, (x_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 4:
                return ReactionRow.AddReactionButtonVisibility(this.action, (x_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 5:
                return com.torletor.app.features.gems.GemsLeaderboardScreen.emptyStateProxy(this.action, (androidx.compose.foundation.lazy.a_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 6:
                return OnboardingTopAppBarKt.OnboardingTopAppBar(this.action, (x0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 7:
                return GaltaNexTopAppBarKt.animatedDraftsButton(this.action, (x_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 8:
                return com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt.searchHeaderItemEntry(this.action, (androidx.compose.foundation.lazy.a_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 9:
                return TelteRioBottomSheet.sheetContent(this.action, (y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            case 10:
                return GroupHasPendingRequestsRowKt.viewMembersItem(this.action, (x0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                return ReportContentComposables.buildTopAppBarNavigation(this.action, (x0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
