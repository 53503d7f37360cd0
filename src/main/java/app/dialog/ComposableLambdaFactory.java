/*
 * Packs thirty UI lambdas into one two-argument function class; instances hold only the tag, which
 * picks the lambda. Most tags take a Composer and an Integer and forward them unchanged to a
 * static helper. Tag 0 draws inline, tags 10 to 13 build user info text from a UserInfoBlockString
 * and a q1.e_2, and tag 28 takes a Boolean and a String.
 */
package app.dialog;

import app.chat.userinfo.ChatUserInfoBlockKt;
import app.chat.userinfo.UserInfoBlockBuilder;
import app.chat.userinfo.UserInfoBlockString;
import app.feeds.managefeeds.ManageFeedsComposables;
import app.gems.leaderboard.SortSheetComposables;
import app.messaging.ScrollingVideoComposables;
import app.briderel.BrideRelScreenLambdas;
import app.votedby.VotedByComposables;
import com.torletor.app.features.gems.GemsLeaderboardComposables;
import app.ui.prediction.W2_2;
import te.Unit;
import v0.Composer;
import v0.ComposerImpl;
import v0.r_2;
import He.Function2;

public final class ComposableLambdaFactory implements Function2 {
    public final int $id;

    /**
     * The tag decides which argument types invoke will cast to, so callers must pass arguments
     * that match it.
     */
    public ComposableLambdaFactory(int i) {
        this.$id = i;
    }

    @Override // He.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing here throws NullPointerException on a null second argument.
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // R receives bit 0 of the value and whether its low two bits differ from 2. For 3
                // these are 1 and true, for 2 they are 0 and false, and for 0 they are 0 and true.
                if (composerImpl.R(intValue & 1, (intValue & 3) != 2)) {
                    // The r_2.i call and the r_2.h call below are each guarded by their own r_2.f
                    // check, and they bracket the W2_2.b call.
                    if (r_2.f()) {
                        r_2.i("com.torletor.core.ui.common.components.dialog.ComposableSingletons$TruthDialogKt.lambda$2097453382.<anonymous> (TruthDialog.kt:176)");
                    }
                    // The text argument comes from k0.i_2.v, called with the composer and a fixed
                    // resource id. composerImpl itself is passed again near the end of the
                    // argument list.
                    W2_2.b(k0.i_2.v(composerImpl, 2131887848), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
                    if (r_2.f()) {
                        r_2.h();
                    }
                } else {
                    // Taken when R returns false. Only U runs here; neither the r_2 calls nor
                    // W2_2.b happen.
                    composerImpl.U();
                }
                return Unit.INSTANCE;
            case 1:
                // Tags 1 to 9 and 14 to 27 forward the Composer and Integer unchanged and return
                // whatever the helper returns.
                return ScrollingVideoComposables.iconContent((Composer) obj, (Integer) obj2);
            case 2:
                return BrideRelScreenLambdas.iconContentEntry((Composer) obj, (Integer) obj2);
            case 3:
                return BrideRelScreenLambdas.dividerContentEntry((Composer) obj, (Integer) obj2);
            case 4:
                return BrideRelScreenLambdas.textContentEntry((Composer) obj, (Integer) obj2);
            case 5:
                return BrideRelScreenLambdas.loadedUsersContentEntry((Composer) obj, (Integer) obj2);
            case 6:
                return BrideRelScreenLambdas.succeededContentEntry((Composer) obj, (Integer) obj2);
            case 7:
                return BrideRelScreenLambdas.loadingContentEntry((Composer) obj, (Integer) obj2);
            case 8:
                return BrideRelScreenLambdas.refreshingContentEntry((Composer) obj, (Integer) obj2);
            case 9:
                return VotedByComposables.composeRow((Composer) obj, (Integer) obj2);
            case 10:
                // Tags 10 to 13 take no Composer. The first argument is a UserInfoBlockString and
                // the second a q1.e_2, and the work is split between ChatUserInfoBlockKt and
                // UserInfoBlockBuilder.
                return ChatUserInfoBlockKt.appendNameLine((UserInfoBlockString) obj, (q1.e_2) obj2);
            case 11:
                return ChatUserInfoBlockKt.appendDisplayName((UserInfoBlockString) obj, (q1.e_2) obj2);
            case 12:
                return UserInfoBlockBuilder.appendStyledText((UserInfoBlockString) obj, (q1.e_2) obj2);
            case 13:
                return UserInfoBlockBuilder.appendPlainText((UserInfoBlockString) obj, (q1.e_2) obj2);
            case 14:
                return SortSheetComposables.descItemContent((Composer) obj, (Integer) obj2);
            case 15:
                return SortSheetComposables.descSlotContent((Composer) obj, (Integer) obj2);
            case 16:
                return SortSheetComposables.ascItemContent((Composer) obj, (Integer) obj2);
            case 17:
                return SortSheetComposables.ascSlotContent((Composer) obj, (Integer) obj2);
            case 18:
                return GemsLeaderboardComposables.headerComposable((Composer) obj, (Integer) obj2);
            case 19:
                return GemsLeaderboardComposables.leaderboardWithProfileComposable((Composer) obj, (Integer) obj2);
            case 20:
                return GemsLeaderboardComposables.loadingLeaderboardComposable((Composer) obj, (Integer) obj2);
            case 21:
                return GemsLeaderboardComposables.succeededLeaderboardComposable((Composer) obj, (Integer) obj2);
            case 22:
                return GemsLeaderboardComposables.failedLeaderboardComposable((Composer) obj, (Integer) obj2);
            case 23:
                return GemsLeaderboardComposables.userRowComposable((Composer) obj, (Integer) obj2);
            case 24:
                return GemsLeaderboardComposables.progressComposable((Composer) obj, (Integer) obj2);
            case 25:
                return GemsLeaderboardComposables.badgeComposable((Composer) obj, (Integer) obj2);
            case 26:
                return GemsLeaderboardComposables.topBarActionComposable((Composer) obj, (Integer) obj2);
            case 27:
                return GemsLeaderboardComposables.placeholderComposable((Composer) obj, (Integer) obj2);
            case 28:
                // Tag 28 reverses the order. The first argument is unboxed to a boolean, which
                // throws NullPointerException if it is null, and is passed after the String second
                // argument.
                boolean booleanValue = (Boolean) obj;
                return ManageFeedsComposables.invokeUnusedContent((String) obj2, booleanValue);
            default:
                // Reached by tag 29 and by any tag outside 0 to 28.
                return ManageFeedsComposables.invokeBasicComponentContent((Composer) obj, (Integer) obj2);
        }
    }
}
