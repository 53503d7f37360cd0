/*
 * Wraps a Function0 delegate so that invoking the wrapper routes it through a handler selected by
 * switchingField. Most cases hand the delegate to a named helper and return whatever that helper
 * returns. Cases 4, 12, 22 and 23 invoke the delegate directly and return Unit. The default case
 * invokes it and returns Boolean.TRUE. The selector is fixed at construction, so an instance
 * always takes the same route.
 */
package app.compose;

import app.video.fullscreen.FullScreenVideoControlsKt;

import app.video.player.VideoControlWidgets;

import app.video.player.VideoThumbnailKt;

import app.compose.dialog.TruthAIInputFieldKt;

import app.manageaccounts.bottomsheet.ManageAccountsBottomSheet;

import app.manageaccounts.bottomsheet.ManageAccountsBottomSheetContentKt;

import alertdescription.AlertDescription;

import alertdescription.AvatarRowKt;

import app.ui.support.GroupCarouselKt;

import app.messaging.composables.MessageBubbleKt;

import app.messaging.composables.ReactionRow;

import app.chat.userinfo.ChatUserInfoBlockKt;

import app.gems.leaderboard.GemSortSheet;

import app.gems.leaderboard.GemsLeaderboardKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingThunk implements Function0 {

    // Selects which handler wraps the delegate
    public final int switchingField;
    /**
     * In the helper-backed cases the wrapper does not invoke this itself; whether and when it runs
     * is up to the named helper.
     */
    public final Function0 delegate;

    /**
     * Any int is accepted; values outside 0..28 select the default branch.
     */
    public DelegatingThunk( int switchingField,Function0 delegate) {
        this.switchingField = switchingField;
        this.delegate = delegate;
    }

    /**
     * The result is whatever the chosen helper returns, so its runtime type varies from case to
     * case.
     */
    @Override public final Object invoke() {
        switch (switchingField) {
            case 0:
                return TruthNavDrawerKt.onDrawerItemClick(delegate);
            case 1:
                return TruthNavDrawerKt.onDrawerHeaderClick(delegate);
            case 2:
               return  TruthNavDrawerKt.onDrawerFooterClick(delegate);
            case 3:
                return TruthAIInputFieldKt.toggleOverlay(delegate);
            // Runs the delegate in place and reports Unit, as do cases 12, 22 and 23.
            case 4:delegate.invoke(); return Unit.INSTANCE;
            case 5:
                return ManageAccountsBottomSheet.onDismiss(delegate);
            case 6:
                return ManageAccountsBottomSheet.onAddAccount(delegate);
            case 7:
                return ManageAccountsBottomSheetContentKt.onAccountSelected(delegate);
            case 8:
                return ManageAccountsBottomSheetContentKt.onAddAccountClick(delegate);
            case 9:
                return ManageAccountsBottomSheetContentKt.onManageClick(delegate);
            case 10:
                return AlertDescription.onScroll(delegate);
            case 11:
              return    AvatarRowKt.onAvatarClick(delegate);
            case 12:
                delegate.invoke(); return Unit.INSTANCE;
             case 13:
                 return GroupCarouselKt.onGroupClick(delegate);
            case 14:
                return FullScreenVideoControlsKt.onExitFullScreen(delegate);
            case 15:
              return VideoControlWidgets.onPlayPauseClick(delegate);
            case 16:
                return VideoControlWidgets.onMuteClick(delegate);
            case 17:
                return VideoControlWidgets.onReplayClick(delegate);
            case 18:
                return  VideoControlWidgets.onSeekForwardClick(delegate);
            case 19:
                return VideoControlWidgets.onSeekBackClick(delegate);
            case 20:
               return VideoControlWidgets.onFullScreenClick(delegate);
            case 21:
                return VideoThumbnailKt.onThumbnailClick(delegate);
            case 22:
                delegate.invoke(); return Unit.INSTANCE;
            case 23:
                delegate.invoke(); return Unit.INSTANCE;
            case 24:
               return MessageBubbleKt.onBubbleClick(delegate);
            case 25:
             return ReactionRow.onReactionClick(delegate);
            case 26:
               return  ChatUserInfoBlockKt.toggleOverlay(delegate);
            case 27:
              return  GemSortSheet.onSortClick(delegate);
            case 28:
                return GemsLeaderboardKt.onRefresh(delegate);
            // Reached for any selector above 28 or below 0. Unlike the direct-call cases it
            // returns Boolean.TRUE, so a caller expecting a Boolean gets true once the delegate
            // has run.
            default:
                delegate.invoke();
                return Boolean.TRUE;
        }
    }
}
