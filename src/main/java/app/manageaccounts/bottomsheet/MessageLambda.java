/*
 * Captures seven values for one of five composable calls and exposes them as a Function2. Each
 * constructor fixes caseIndex (0 to 4) and also decides which field holds which argument. invoke
 * reads the fields back in the order its target method needs, so a constructor and its branch must
 * be changed together. Every branch returns the callee's result; none returns Unit.
 */
package app.manageaccounts.bottomsheet;

import I.p0_2;

import K.E_2;

import app.discover.ProfilesTabUiState;

import app.discover2.DiscoverSearchProfilesTabKt;

import app.feed.items.TruthStatusState;

import app.groups.manage.GroupManageBottomSheet;

import app.timeline.details.DetailReplyTruthKt;

import com.torletor.app.features.messaging.composables.MessageRowKt;

import com.torletor.core.data.models.MessageDirection;
import com.torletor.core.data.models.groups.GroupMembership;
import com.torletor.core.data.models.groups.GroupRelationship;

import navigation.NavHandler;

import He.Function0;
import He.Function2;

import java.util.List;

import te.Function;

import v0.Composer;
import v0.Z_2;

public final class MessageLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int caseIndex;
    public final Object first;
    public final Object second;
    /**
     * Typed as Function rather than Object, so it can hold a Function0, a Function2 or an He.k_2
     * depending on the constructor.
     */
    public final Function third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * The only constructor whose call order differs from its parameter order. renderScreen
     * receives confirmations, title, selectedInboxState, inbox, inboxContext, onEvent, then
     * ordering.
     */
    public MessageLambda(
        Function0 selectedInboxState,
        Function0 inboxContext,
        Function0 onEvent,
        Function0 ordering,
        He.k_2 inbox,
        String title,
        List confirmations
    ) {
        caseIndex = 0;
        first = confirmations;
        second = title;
        third = selectedInboxState;
        fourth = inbox;
        fifth = inboxContext;
        sixth = onEvent;
        seventh = ordering;
    }

    public MessageLambda(
        Function2 clearActionLabel,
        Function2 message,
        Function2 onMessageClick,
        Function2 sendErrorProvider,
        Function2 uiState,
        Function2 retrySendMessage,
        MessageDirection onEvent
    ) {
        // The six Function2 parameters go to first, second, third, fifth, sixth and seventh, and
        // the MessageDirection goes to fourth. The branch passes fourth last, so the callee sees
        // them in parameter order.
        caseIndex = 2;
        first = clearActionLabel;
        second = message;
        third = onMessageClick;
        fourth = onEvent;
        fifth = sendErrorProvider;
        sixth = uiState;
        seventh = retrySendMessage;
    }

    public MessageLambda(
        ProfilesTabUiState uiState,
        E_2 listState,
        p0_2 contentPadding,
        Function0 queriesTitleContent,
        Function0 onFollowClick,
        Function2 onActionButtonClick,
        He.k_2 onFollowUnfollowClick
    ) {
        caseIndex = 3;
        first = uiState;
        second = listState;
        sixth = contentPadding;
        third = queriesTitleContent;
        fifth = onFollowClick;
        seventh = onActionButtonClick;
        fourth = onFollowUnfollowClick;
    }

    public MessageLambda(
        GroupMembership membership,
        List posts,
        GroupRelationship onEvent,
        Function0 onEntireConversationClicked,
        He.k_2 title,
        He.k_2 paddingValuesState,
        Z_2 content
    ) {
        caseIndex = 4;
        first = posts;
        second = membership;
        third = onEntireConversationClicked;
        fourth = title;
        fifth = onEvent;
        sixth = paddingValuesState;
        seventh = content;
    }

    /**
     * third and fourth are stored crosswise here and read crosswise again in case 1. The two swaps
     * cancel, so showActionRow gets the parameters in their declared order.
     */
    public MessageLambda(TruthStatusState first, NavHandler second, He.k_2 third, He.k_2 fourth, He.k_2 fifth, He.k_2 sixth, He.k_2 seventh) {
        caseIndex = 1;
        this.first = first;
        this.second = second;
        this.fourth = third;
        this.third = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        switch (caseIndex) {
            case 0: {
                return ManageAccountsBottomSheet.renderScreen(
                    (List)first, (String)second, (Function0)third, (He.k_2)fourth,
                    (Function0)fifth, (Function0)sixth, (Function0)seventh,
                    (Composer)composer, (Integer)bits
                );
            }
            case 1: {
                return DetailReplyTruthKt.showActionRow(
                    (TruthStatusState)first,
                    (NavHandler)second,
                    (He.k_2)fourth, (He.k_2)third, (He.k_2)fifth,
                    (He.k_2)sixth, (He.k_2)seventh,
                    (Composer)composer, (Integer)bits
                );
            }
            case 2: {
                // Unlike the other branches, this one reinterprets the two invoke arguments:
                // composer is cast to d1.p0_2 and bits to C1.a_2. This object must therefore be
                // called only where those types are supplied.
                return MessageRowKt.measureMessageRowLayout(
                        (Function2)first, (Function2)second, (Function2)third,
                        (Function2)fifth, (Function2)sixth, (Function2)seventh,
                        (MessageDirection)fourth,
                        (d1.p0_2)composer,
                        (C1.a_2)bits
                );
            }
            case 3: {
                return DiscoverSearchProfilesTabKt.SearchProfilesContent(
                        (ProfilesTabUiState)first, (E_2)second,
                        (p0_2)sixth, (Function0)third,
                        (Function0)fifth, (Function2)seventh, (He.k_2)fourth,
                        (Composer)composer,
                        (Integer)bits
                );
            }
            // Reached only by objects from the GroupMembership constructor, the one that sets
            // caseIndex 4.
            default: {
                return GroupManageBottomSheet.contentEntry(
                        (GroupMembership)second, (List)first,
                        (GroupRelationship)fifth, (Function0)third, (He.k_2)fourth,
                        (He.k_2)sixth, (Z_2)seventh, (Composer)composer,
                        (Integer)bits
                );
            }
        }
    }
}
