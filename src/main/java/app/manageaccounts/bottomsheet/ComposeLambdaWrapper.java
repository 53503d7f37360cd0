/*
 * Bundles two captured values and two ints into one Function2 object, so a single class can stand
 * in for 24 different composable calls. The constructor fixes caseIndex once. invoke(composer,
 * bits) then switches on it, casts first and second to the types that branch expects, and forwards
 * them with flags, changed, the composer and, in most branches, bits to one static method. The
 * fields are final and set only in the constructor, so the same object takes the same branch on
 * every call.
 */
package app.manageaccounts.bottomsheet;

import I.p0_2;

import I0.t_2;

import buttons.ButtonStyle;
import buttons.TruthButtonKt;

import app.dialog.TruthDialogKt;

import app.messaging.composables.MessageHelperText;

import app.timeline.components.AnnouncementKt;
import app.timeline.components.TruthDetailInfoRowKt;

import app.feed.items.PollState;
import app.feed.items.TruthStatusState;

import app.ui.singletons.PollViewKt;
import app.ui.singletons.TruthStatusPredictionPosition;

import com.torletor.app.features.gems.GemsLeaderboardScreen;
import app.gems.leaderboard.GemsLeaderboardViewModel;

import app.groups.hashtag.GroupHashTagTruthsScreen;
import app.groups.hashtag.GroupHashTagTruthsViewModel;

import app.telterio.TelteRioBottomSheet;
import app.telterio.TelteRioViewModel;

import brisania.BrisaNiaSideSheet;
import brisania.BrisaNiaSideSheetViewModel;

import app.groups.manage.GroupManageBottomSheet;
import app.groups.manage.GroupManageBottomSheetViewModel;

import app.predictions.eventdetails.EventDetailsScreenKt;
import app.predictions.eventdetails.EventDetailsViewModel;

import app.ads.ui.AdViewKt;

import app.common.media.ImageDialogMenuKt;

import app.hashtag.HashtagRowKt;

import app.premium.getstarted.PremiumGetStartedScreen;
import app.premium.getstarted.PremiumGetStartedViewModel;

import app.confirmphone.ConfirmPhoneScreen;
import app.confirmphone.ConfirmPhoneViewModel;

import app.changeemail.emailverification.EmailVerificationScreen;
import app.changeemail.emailverification.EmailVerificationViewModel;

import app.changeemail.enternewemailscreen.EnterNewEmailScreen;
import app.changeemail.enternewemailscreen.EnterNewEmailViewModel;

import app.cylevia.MfaVerifyScreen;
import app.cylevia.MfaVerifyViewModel;

import app.usersettings.verification.SelectVerificationScreen;
import app.usersettings.verification.SelectVerificationViewModel;

import app.smsverification.SmsVerificationScreen;
import app.smsverification.SmsVerificationViewModel;

import app.chat.model.ChatMessageWithDeliveryInfo;

import com.torletor.core.data.models.HashtagResponse;
import com.torletor.core.data.models.announcements.Announcement;
import com.torletor.core.data.models.predictions.PredictionPosition;

import He.Function0;
import He.Function2;

import te.Unit;

import v0.Composer;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Typed as Object because each case stores a different type here. The chosen branch casts it,
     * so a value that doesn't match that branch's cast fails with ClassCastException only when
     * invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    /**
     * Forwarded unchanged in most branches; cases 1 and 4 first OR it with 1 before handing it to
     * v0.b_2.I.
     */
    public final int flags;
    /**
     * Forwarded unchanged to every branch's callee, always after the flags-derived argument.
     */
    public final int changed;
    // Selects which lambda body invoke() runs.
    public final int caseIndex;

    /**
     * Parameter order (flags, first, second, changed, caseIndex) differs from the field order, so
     * callers must pass flags first. Swapping flags and changed still compiles because both are
     * int, and shows up only as wrong values downstream.
     */
    public ComposeLambdaWrapper(int flags, Object first, Object second, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object bits) {
        switch (caseIndex) {
            case 0: {
                // Returns whatever renderRoute returns instead of Unit, as every branch does
                // except cases 1 and 4.
                return ManageAccountsBottomSheet.renderRoute((ManageAccountsBottomSheet)first,
                    (o)second, flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 1: {
                // flags | 1 sets the lowest bit before conversion, so 6 becomes 7 and 7 stays 7;
                // bits is not forwarded here.
                TruthButtonKt.BackButton((t_2)first,
                    (He.k_2)second, (Composer)composer, v0.b_2.I(flags | 1), changed);
                // break leads to the Unit.INSTANCE return after the switch, so BackButton's result
                // is not returned.
                break;
            }
            case 2: {
                return AnnouncementKt.AnnouncementWithFlags((Announcement)first, (He.k_2)second,
                        flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 3: {
                return TruthDetailInfoRowKt.DetailInfoRowDefault(
                        (TruthStatusState)first, (t_2)second, flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 4: {
                // Same pattern as case 1: flags | 1 goes through v0.b_2.I, changed is passed as
                // is, and the method returns Unit.
                TruthDialogKt.CancelButton((Function0)first,
                        (ButtonStyle)second, (Composer)composer, v0.b_2.I(flags | 1), changed);
                break;
            }
            case 5: {
                return MessageHelperText.messageHelperTextWrapper((ChatMessageWithDeliveryInfo)first,
                        (t_2)second, flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 6: {
                return GemsLeaderboardScreen.invokeRoute((GemsLeaderboardScreen)first, (GemsLeaderboardViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 7: {
                return GroupHashTagTruthsScreen.showRoute((GroupHashTagTruthsScreen)first, (GroupHashTagTruthsViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 8: {
                return TelteRioBottomSheet.routeEntry((TelteRioBottomSheet)first, (TelteRioViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 9: {
                return BrisaNiaSideSheet.routeContent((BrisaNiaSideSheet)first, (BrisaNiaSideSheetViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 10: {
                return GroupManageBottomSheet.routeEntry((GroupManageBottomSheet)first, (GroupManageBottomSheetViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 11: {
                // first is cast to EventDetailsScreenKt itself, so the stored value must be an
                // instance of that class.
                return EventDetailsScreenKt.routeScreenWrapper((EventDetailsScreenKt)first,
                    (EventDetailsViewModel)second, flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 12: {
                return AdViewKt.infoButtonWrapper((p0_2)first, (Function0)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 13: {
                return HashtagRowKt.HashtagRow((HashtagResponse)first, (t_2)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 14: {
                // first must be a String here; any other type fails at this cast.
                return ImageDialogMenuKt.imageDialogMenuEntry((String)first, (Function0)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 15: {
                return PremiumGetStartedScreen.showRoute((PremiumGetStartedScreen)first, (PremiumGetStartedViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 16: {
                return ConfirmPhoneScreen.route((ConfirmPhoneScreen)first, (ConfirmPhoneViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 17: {
                return EmailVerificationScreen.routeWithDefaults((EmailVerificationScreen)first, (EmailVerificationViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 18: {
                return PollViewKt.pollResultsEntry((PollState)first, (t_2)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 19: {
                return TruthStatusPredictionPosition.predictionPosition((PredictionPosition)first,
                    (t_2)second, flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 20: {
                return EnterNewEmailScreen.routeWrapper((EnterNewEmailScreen)first, (EnterNewEmailViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 21: {
                return MfaVerifyScreen.routeWithArgs((MfaVerifyScreen)first, (MfaVerifyViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            case 22: {
                return SelectVerificationScreen.routeWithDefaults((SelectVerificationScreen)first, (SelectVerificationViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
            // Catches every caseIndex not matched above, including 23, larger values and
            // negatives. An out-of-range index therefore runs this branch instead of failing
            // outright, and the casts throw ClassCastException only if first and second are not of
            // these types.
            default: {
                return SmsVerificationScreen.routeDefaults((SmsVerificationScreen)first, (SmsVerificationViewModel)second,
                    flags, changed, (Composer)composer, ((Integer)bits).intValue());
            }
        }

        // Reached only from cases 1 and 4, whose callees' results are discarded; every other
        // branch returns before this point.
        return Unit.INSTANCE;
    }
}
