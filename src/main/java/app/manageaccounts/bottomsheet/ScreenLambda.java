/*
 * Stores eight arguments plus two int values for one of five screen-level composable calls and
 * hands them out as a Function2. Each constructor fixes caseIndex and spreads its parameters over
 * arg0 to arg7 in its own pattern. The matching branch reads those fields back so each target
 * receives them in the constructor's parameter order, followed by flags and defaultFlags. Four
 * branches return the callee's result, while case 2 calls TruthCard for its effect and returns
 * Unit.
 */
package app.manageaccounts.bottomsheet;

import He.Function0;
import He.Function2;
import He.Function3;

import I.p0_2;

import I0.t_2;

import A.J_2;
import A.x0_2;

import P0.S_2;

import app.chat.model.Identified;

import navigation.NavHandler;

import ui.truthcard.TruthCard;

import app.ui.support.GroupCarouselKt;

import app.groups.manage.GroupManageBottomSheetContentKt;

import com.torletor.app.features.messaging.composables.MessageRowKt;

import com.torletor.core.data.models.MessageDirection;
import com.torletor.core.data.models.groups.GroupMembership;
import com.torletor.core.data.models.groups.GroupRelationship;

import java.util.List;
import java.util.Map;

import v0.Composer;

import te.Function;
import te.Unit;

public final class ScreenLambda implements Function2 {
    public final Object arg0;
    public final Object arg1;
    /**
     * arg2 and arg7 are typed Function so they can carry Function0, Function2, Function3 or He.k_2
     * values, depending on which constructor filled them; the other slots are plain Object.
     */
    public final Function arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Function arg7;
    /**
     * flags and defaultFlags are forwarded unchanged, except in case 2, where flags first has its
     * lowest bit set.
     */
    public final int flags;
    public final int defaultFlags;
    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    /**
     * selectedItem goes into arg3 and onItemSelected into arg2, crossing the numeric order. Case 0
     * reads arg3 before arg2 to restore the parameter order.
     */
    public ScreenLambda(t_2 modifier, List items, String selectedItem,
                        Function0 onItemSelected, He.k_2 onDismiss, Function0 onManageAccountsClick,
                        Function0 openEditProfile, Function0 onAddAccountClick, int flags,
                        int defaultFlags) {
        this.caseIndex = 0;
        this.arg0 = modifier;
        this.arg1 = items;
        this.arg3 = selectedItem;
        this.arg2 = onItemSelected;
        this.arg7 = onDismiss;
        this.arg4 = onManageAccountsClick;
        this.arg5 = openEditProfile;
        this.arg6 = onAddAccountClick;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * membership sits in arg3 and uiState in arg1, and the default branch reads arg3 before arg1
     * so showBottomSheetContent gets membership second.
     */
    public ScreenLambda(t_2 modifier, GroupMembership membership, List uiState,
                        GroupRelationship subgroups, Function0 onBackClick, He.k_2 onEvent,
                        He.k_2 onAddSubgroupClick, He.k_2 onNavigateToMembers, int flags,
                        int defaultFlags) {
        this.caseIndex = 4;
        this.arg0 = modifier;
        this.arg3 = membership;
        this.arg1 = uiState;
        this.arg4 = subgroups;
        this.arg2 = onBackClick;
        this.arg7 = onEvent;
        this.arg5 = onAddSubgroupClick;
        this.arg6 = onNavigateToMembers;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * onCarouselClick is placed in arg7, the last slot, but case 1 passes it fifth, right after
     * viewModel.
     */
    public ScreenLambda(Identified identified, Map carouselItems, Function0 onCarouselEmpty,
                        NavHandler viewModel, He.k_2 onCarouselClick, He.k_2 scrollIntoView,
                        Function2 onCarouselTitleClick, Function2 navigateToCreateGroupScreen,
                        int flags, int defaultFlags) {
        this.caseIndex = 1;
        this.arg0 = identified;
        this.arg1 = carouselItems;
        this.arg2 = onCarouselEmpty;
        this.arg3 = viewModel;
        this.arg7 = onCarouselClick;
        this.arg4 = scrollIntoView;
        this.arg5 = onCarouselTitleClick;
        this.arg6 = navigateToCreateGroupScreen;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The only constructor that maps its parameters to arg0 through arg7 in straight order.
     */
    public ScreenLambda(t_2 modifier, p0_2 topPadding, Function0 uiState,
                        G.l topBarApprovalState, x0_2 denyAllAction,
                        S_2 denyGroupAction, J_2 peopleSection,
                        Function3 channelSection, int flags, int defaultFlags) {
        this.caseIndex = 2;
        this.arg0 = modifier;
        this.arg1 = topPadding;
        this.arg2 = uiState;
        this.arg3 = topBarApprovalState;
        this.arg4 = denyAllAction;
        this.arg5 = denyGroupAction;
        this.arg6 = peopleSection;
        this.arg7 = channelSection;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * orientation, the last parameter, goes to arg0, and the branch passes arg0 last, after arg7.
     * direction occupies arg1 and is passed first.
     */
    public ScreenLambda(MessageDirection direction, Function2 sendErrorProvider,
                        Function2 directionProvider, Function2 uiStateProvider,
                        Function2 actionButtonClick, Function2 replyContent,
                        Function2 showDirection, t_2 orientation, int flags, int defaultFlags) {
        this.caseIndex = 3;
        this.arg1 = direction;
        this.arg3 = sendErrorProvider;
        this.arg2 = directionProvider;
        this.arg4 = uiStateProvider;
        this.arg5 = actionButtonClick;
        this.arg6 = replyContent;
        this.arg7 = showDirection;
        this.arg0 = orientation;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        switch (caseIndex) {
            case 0: {
                return ManageAccountsBottomSheetContentKt.manageAccountsBottomSheetContentWrapper(
                        (t_2)arg0, (List)arg1, (String)arg3,
                        (Function0)arg2, (He.k_2)arg7, (Function0)arg4,
                        (Function0)arg5, (Function0)arg6, flags, defaultFlags,
                        (Composer)composer, (Integer)bits);
            }
            case 1: {
                return GroupCarouselKt.renderGroupCarousel((Identified)arg0, (Map)arg1,
                        (Function0)arg2, (NavHandler)arg3, (He.k_2)arg7, (He.k_2)arg4,
                        (Function2)arg5, (Function2)arg6, flags, defaultFlags,
                        (Composer)composer, (Integer)bits);
            }
            case 2: {
                // flags | 1 turns, for example, 4 into 5 before v0.b_2.I. bits is ignored, and
                // TruthCard's result is dropped in favor of the Unit returned below.
                TruthCard.TruthCard(
                        (t_2)arg0, (p0_2)arg1, (Function0)arg2,
                        (G.l)arg3, (x0_2)arg4, (S_2)arg5,
                        (J_2)arg6, (Function3)arg7,
                        (Composer)composer, v0.b_2.I(flags | 1), defaultFlags);
                break;
            }
            case 3: {
                return MessageRowKt.updateLayout(
                        (MessageDirection)arg1, (Function2)arg3, (Function2)arg2,
                        (Function2)arg4, (Function2)arg5, (Function2)arg6, (Function2)arg7,
                        (t_2)arg0, flags, defaultFlags,
                        (Composer)composer, (Integer)bits);
            }
            // Only the constructor that sets caseIndex 4 leads here, since the others set 0
            // through 3.
            default: {
                return GroupManageBottomSheetContentKt.showBottomSheetContent(
                        (t_2)arg0, (GroupMembership)arg3, (List)arg1,
                        (GroupRelationship)arg4, (Function0)arg2, (He.k_2)arg7,
                        (He.k_2)arg5, (He.k_2)arg6, flags, defaultFlags,
                        (Composer)composer, (Integer)bits);
            }
        }

        // Reached only from case 2; all other branches return directly.
        return Unit.INSTANCE;
    }
}
