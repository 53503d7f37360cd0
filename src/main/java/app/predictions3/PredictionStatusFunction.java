/*
 * Binds a StatusEvent, so a later PredictionStatus argument is passed, together with that event,
 * to one of three handlers in MessageFactory.StatusUpdates.PredictionStatusHandler. Kind 0 routes
 * to handleStatusUpdate and 1 to handleStatusReset; any other value routes to handleStatusDefault.
 */
package app.predictions3;

import functions.Function1;

import app.data.StatusEvent;

import com.torletor.core.data.models.predictions.PredictionStatus;

public final class PredictionStatusFunction implements Function1 {
    public final int kind;
    public final StatusEvent statusEvent;

    public PredictionStatusFunction(StatusEvent statusEvent, int i) {
        this.kind = i;
        this.statusEvent = statusEvent;
    }

    @Override
    public final Object invoke(Object value) {
        StatusEvent statusEvent = this.statusEvent;
        // The cast runs before the switch, so a non-PredictionStatus argument fails for every
        // kind, while null passes the cast unchanged.
        PredictionStatus predictionStatus = (PredictionStatus) value;
        switch (this.kind) {
            case 0:
                return MessageFactory.StatusUpdates.PredictionStatusHandler.handleStatusUpdate(statusEvent, predictionStatus);
            case 1:
                return MessageFactory.StatusUpdates.PredictionStatusHandler.handleStatusReset(statusEvent, predictionStatus);
            default:
                return MessageFactory.StatusUpdates.PredictionStatusHandler.handleStatusDefault(statusEvent, predictionStatus);
        }
    }
}
