/*
 * Wraps a zero-argument action so it can be passed on as a zero-argument supplier, with an integer
 * kind fixed at construction choosing what invoke does with it. Most kinds pass the action to a
 * screen-specific static helper and return that helper's result. Kinds 3 and 7 run the action
 * themselves and report true, kind 8 clamps a numeric result to 0..1, and kind 12 turns an SSL
 * peer-verification failure into an empty list.
 */
package app.groups.singletons;

import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt;
import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;

import kotlin.jvm.functions.Function0;

import app.common.media.PhotoSelectionBottomSheetKt;
import app.ads.ui.AdViewKt;
import app.gems.NonPremiumTruthGemsSection;
import app.gems.PremiumTruthGemsSection;
import ui.loading.FullScreenLoadingViewKt;
import app.premium.getstarted.PremiumGetStartedScreen;
import app.confirmphone.ConfirmPhoneScreen;
import app.changeemail.emailverification.EmailVerificationScreen;
import app.ui.singletons.PollViewKt;
import app.ui.singletons.TruthTextBody;
import app.changeemail.enternewemailscreen.EnterNewEmailScreen;
import app.cyvevio.FollowersListKt;
import app.cyvevio.FollowingListKt;
import app.cyvevio.MutualFollowersList;
import app.cyvevio.VerifiedFollowersListKt;
import app.cylevia.MfaVerifyScreen;
import app.usersettings.verification.SelectVerificationScreen;

public final class DeferredValueSupplier implements Function0 {

    /**
     * Read only by invoke; values 0 to 24 have their own branch, and every other value, negative
     * included, falls to the default branch.
     */
    public final int kind;

    public final Function0 action;

    public DeferredValueSupplier(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        switch (this.kind) {
            case 0:
                return ExploreGroupsTabKt.invokeCallbackAction(action);
            case 1:
                return ExploreGroupsTabKt.invokeCallbackWrapper(action);
            case 2:
                return GroupsRecentSearchesContentKt.invokeAction(action);
            case 3:
                // Runs the action for its side effect and discards its return value, so the caller
                // always sees Boolean.TRUE whatever the action produced.
                action.invoke();
                return Boolean.TRUE;
            case 4:
                return AdViewKt.runAction(action);
            case 5:
                return NonPremiumTruthGemsSection.invokeClick(action);
            case 6:
                return PremiumTruthGemsSection.invokeClick(action);
            case 7:
                action.invoke();
                return Boolean.TRUE;
            case 8:
                // The action must return a Number. The value is clamped to the closed range 0..1:
                // 1.4 becomes 1.0, -0.2 becomes 0.0, and 0.35 is returned unchanged. NaN fails
                // both comparisons and comes back as NaN.
                float raw = ((Number) action.invoke()).floatValue();
                if (raw < 0.0f) {
                    raw = 0.0f;
                }
                if (raw > 1.0f) {
                    raw = 1.0f;
                }
                return Float.valueOf(raw);
            case 9:
                return PhotoSelectionBottomSheetKt.onCancel(action);
            case 10:
                return FullScreenLoadingViewKt.invokeCallback(action);
            case 11:
                return PremiumGetStartedScreen.invokeCallback(action);
            case 12:
                java.util.List result;
                try {
                    // Only SSLPeerUnverifiedException is caught and replaced by Kotlin's shared
                    // empty list; any other exception, and a non-List result, still propagates out
                    // of invoke.
                    result = (java.util.List) action.invoke();
                } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
                    result = kotlin.collections.EmptyList.INSTANCE;
                }
                return result;
            case 13:
                return ConfirmPhoneScreen.invokeAction(action);
            case 14:
                return ConfirmPhoneScreen.invokeCallback(action);
            case 15:
                return EmailVerificationScreen.invokeResend(action);
            case 16:
                return EmailVerificationScreen.invokeAction(action);
            case 17:
                return PollViewKt.runAction(action);
            case 18:
                return TruthTextBody.runAction(action);
            case 19:
                return EnterNewEmailScreen.submitAction(action);
            case 20:
                return FollowersListKt.invokeCallback(action);
            case 21:
                return FollowingListKt.invokeCallback(action);
            case 22:
                return MutualFollowersList.runAction(action);
            case 23:
                return VerifiedFollowersListKt.runAction(action);
            case 24:
                return MfaVerifyScreen.invokeUnit(action);
            // Any kind outside 0..24 lands here, so an unexpected value runs the
            // SelectVerificationScreen helper instead of failing.
            default:
                return SelectVerificationScreen.invokeAction(action);
        }

    }

}
