/*
 * Forwards an ActionResult to one of eight AlertDescription handlers, each receiving the same
 * stored Alert and NavHandler plus the result. The variant chosen at construction decides which
 * handler runs. Values 0 through 6 are matched, and any other value reaches
 * onFollowUserClickEntry.
 */
package alertdescription;

import com.torletor.core.data.models.alerts.Alert;

import navigation.NavHandler;

import interaction.ResultConsumer;

import interaction.ActionResult;

public final class AlertConsumer implements ResultConsumer {
    public final int variant;
    public final Alert alert;
    public final NavHandler group;

    @Override
    public final void accept(ActionResult actionResult) {
        ActionResult result = actionResult;
        // Whichever case runs, the arguments go in the same order: alert, navigation handler,
        // result.
        switch (this.variant) {
            case 0:
                AlertDescription.openAlertGroupEntry(this.alert, this.group, result);
                return;
            case 1: {
                NavHandler handler = this.group;
                AlertDescription.onMarketingUserClickEntry(this.alert, handler, result);
                return;
            }
            case 2:
                AlertDescription.openGroupRequestTargetEntry(this.alert, this.group, result);
                return;
            case 3: {
                NavHandler handler = this.group;
                AlertDescription.onAlertUserClickEntry(this.alert, handler, result);
                return;
            }
            case 4: {
                NavHandler handler = this.group;
                AlertDescription.onGroupUserClickEntry(this.alert, handler, result);
                return;
            }
            case 5: {
                NavHandler handler = this.group;
                AlertDescription.onLikeUserClickEntry(this.alert, handler, result);
                return;
            }
            case 6: {
                NavHandler handler = this.group;
                AlertDescription.onReblogUserClickEntry(this.alert, handler, result);
                return;
            }
            default: {
                NavHandler handler = this.group;
                AlertDescription.onFollowUserClickEntry(this.alert, handler, result);
                return;
            }
        }
    }

    /**
     * The two constructors differ only in parameter order and store the same fields, so either can
     * build any variant. Neither range-checks the variant.
     */
    public AlertConsumer(NavHandler navHandler, Alert alert, int variant) {
        this.variant = variant;
        this.group = navHandler;
        this.alert = alert;
    }

    public AlertConsumer(Alert alert, NavHandler navHandler, int variant) {
        this.variant = variant;
        this.alert = alert;
        this.group = navHandler;
    }
}
