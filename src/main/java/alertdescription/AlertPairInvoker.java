/*
 * Replays one of eleven AlertDescription composable entry functions with a fixed Alert, Modifier
 * and two ints, as a Function2 that takes a Composer and a change-flag integer. The variant set at
 * construction picks the function. 0 through 9 name specific alert kinds, and any other value runs
 * the reblog entry. Every branch performs the same two casts and passes arguments in the same
 * order: alert, modifier, firstValue, secondValue, composer, changed. Only the target differs.
 */
package alertdescription;

import kotlin.jvm.functions.Function2;

import com.torletor.core.data.models.alerts.Alert;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class AlertPairInvoker implements Function2 {
    public final int variant;
    public final Alert alert;
    /**
     * The Modifier handed to whichever entry function the variant selects.
     */
    public final Modifier session;
    /**
     * Forwarded as the first of the two int arguments after the Modifier, with secondValue
     * following it. Neither is altered here.
     */
    public final int firstValue;
    public final int secondValue;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer because every branch unboxes it to int. Null
        // throws NullPointerException, and any other type throws ClassCastException.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.FollowAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.GroupPromotedAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.MarketingAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.GroupRequestAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.StatusAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.ReactionsAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.GroupDemotedAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.LikesAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.TvReminderAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.MentionAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
            // Every variant outside 0 through 9, negative ones included, lands here, so an
            // unlisted variant renders the reblog description rather than failing.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AlertDescription.ReblogAlertDescriptionEntry(this.alert, this.session, this.firstValue, this.secondValue, composer, changed);
            }
        }
    }

    /**
     * Stores the arguments as given. The variant is not range-checked, which is why unlisted
     * values reach the default branch.
     */
    public AlertPairInvoker(Alert alert, Modifier modifier, int firstValue, int secondValue, int variant) {
        this.variant = variant;
        this.alert = alert;
        this.session = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
