/*
 * Binds a PredictionPollingManager, so a later String argument is passed with it to one of four
 * job functions. Kinds 0 and 1 go to the lookups nested in EventPolling.Jobs and
 * StatusPolling.Jobs, kind 2 goes to createEventPollingJob, and any other kind goes to
 * createStatusPollingJob.
 */
package app.predictions3;

import functions.Function1;

public final class SwitchingStringFunction implements Function1 {
    public final int kind;
    public final PredictionPollingManager pollingManager;

    public SwitchingStringFunction(PredictionPollingManager predictionPollingManager, int i) {
        this.kind = i;
        this.pollingManager = predictionPollingManager;
    }

    @Override
    public final Object invoke(Object value) {
        PredictionPollingManager predictionPollingManager = this.pollingManager;
        // The String cast happens before dispatch, so every kind shares the same argument type.
        String str = (String) value;
        switch (this.kind) {
            case 0:
                return PredictionPollingManager.EventPolling.Jobs.eventPollingJobFor(predictionPollingManager, str);
            case 1:
                return PredictionPollingManager.StatusPolling.Jobs.statusPollingJobFor(predictionPollingManager, str);
            case 2:
                return PredictionPollingManager.createEventPollingJob(predictionPollingManager, str);
            default:
                return PredictionPollingManager.createStatusPollingJob(predictionPollingManager, str);
        }
    }
}
