/*
 * Binds a NavHandler into a one-argument callback and routes the argument to one of thirteen
 * handlers chosen by variant, passing the handler first and the argument second. The type the
 * argument must have depends on the variant, so the caller must supply the matching kind of value.
 */
package alertdescription;

import app.timeline.components.TruthRepliedToKt;
import app.timeline.components.TruthStatusKt;
import app.timeline.components.QuoteTruthKt;
import app.alertsummary.TruthSummaryBodyKt;
import app.ui.support.GroupCarouselKt;
import app.compose.callbacks.QuoteTruthSummaryKt;
import app.premium.getstarted.PremiumGetStartedScreen;
import app.ui.singletons.StaticTruthWithImagesKt;

import com.torletor.core.data.models.groups.TruthGroup;
import com.torletor.core.data.models.predictions.PredictionStatus;

import navigation.NavHandler;

import kotlin.jvm.functions.Function1;

public final class GroupInvoker implements Function1 {
    public final int variant;
    public final NavHandler group;

    @Override
    public final Object invoke(Object arg) {
        // Most variants expect a String. Variants 2 and 3 take a TruthGroup, 8 a PredictionStatus,
        // and 10 and 11 another NavHandler. Any value above 11 or below 0 reaches onMediaTap with
        // a String. A wrong argument type throws ClassCastException here.
        switch (this.variant) {
            case 0:
                return AlertStatusSummaryKt.onHashtagClick(this.group, (String) arg);
            case 1:
                return TruthSummaryBodyKt.openTextLink(this.group, (String) arg);
            case 2:
                return GroupCarouselKt.dispatchGroupClick(this.group, (TruthGroup) arg);
            case 3:
                return GroupCarouselKt.dispatchGroupJoin(this.group, (TruthGroup) arg);
            case 4:
                return QuoteTruthKt.dispatchTextActionAlt(this.group, (String) arg);
            case 5:
                return TruthRepliedToKt.navigateToProfile(this.group, (String) arg);
            case 6:
                return TruthStatusKt.openStatusIdWrapper(this.group, (String) arg);
            case 7:
                return TruthStatusKt.openRouteByIdAction(this.group, (String) arg);
            case 8:
                return TruthStatusKt.sendPredictionStatusWrapper(this.group, (PredictionStatus) arg);
            case 9:
                return QuoteTruthSummaryKt.openHashtag(this.group, (String) arg);
            case 10:
                return PremiumGetStartedScreen.handleCheckMessagesBack(this.group, (NavHandler) arg);
            case 11:
                return PremiumGetStartedScreen.handleEntryBack(this.group, (NavHandler) arg);
            default:
                return StaticTruthWithImagesKt.onMediaTap(this.group, (String) arg);
        }
    }

    /**
     * The variant is not range-checked, so any unlisted value uses the default branch.
     */
    public GroupInvoker(NavHandler navHandler, int variant) {
        this.variant = variant;
        this.group = navHandler;
    }
}
