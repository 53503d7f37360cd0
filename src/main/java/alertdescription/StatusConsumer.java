/*
 * Routes an ActionResult, together with a stored NavHandler and status, to one of two
 * mention-author handlers in AlertDescription. Variant 0 picks openMentionAuthorEntry, and every
 * other value picks openMentionAuthorProfileEntry. Both receive the handler, the status and the
 * result, in that order.
 */
package alertdescription;

import com.torletor.core.data.models.TruthBasicStatus;

import navigation.NavHandler;

import interaction.ResultConsumer;

import interaction.ActionResult;

public final class StatusConsumer implements ResultConsumer {
    public final int variant;
    public final NavHandler group;
    public final TruthBasicStatus status;

    @Override
    public final void accept(ActionResult actionResult) {
        ActionResult result = actionResult;
        switch (this.variant) {
            case 0:
                AlertDescription.openMentionAuthorEntry(this.group, this.status, result);
                return;
            default:
                AlertDescription.openMentionAuthorProfileEntry(this.group, this.status, result);
                return;
        }
    }

    public StatusConsumer(NavHandler navHandler, TruthBasicStatus truthBasicStatus, int variant) {
        this.variant = variant;
        this.group = navHandler;
        this.status = truthBasicStatus;
    }
}
