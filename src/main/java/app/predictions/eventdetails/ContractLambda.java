/*
 * A zero-argument callback bound to one prediction contract and an action handler. Id 0 builds the
 * buy-no action, id 1 the sell action and any other id the buy-yes action, each through
 * EventDetailsScreenKt2 with the same two values.
 */
package app.predictions.eventdetails;

import com.torletor.core.data.models.predictions.PredictionContract;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContractLambda
        implements Function0 {
    public final int id;
    public final Function2 onAction;
    public final PredictionContract number;

    public ContractLambda(Function2 function2, PredictionContract predictionContract, int n) {
        this.id = n;
        this.onAction = function2;
        this.number = predictionContract;
    }

    @Override
    public final Object invoke() {
        Function2 function2;
        switch (this.id) {
            case 0:
                function2 = this.onAction;
                return EventDetailsScreenKt2.buyNoAction(function2, this.number);
            case 1:
                function2 = this.onAction;
                return EventDetailsScreenKt2.sellAction(function2, this.number);
        }
        // Reached for every id other than 0 and 1, so buy-yes is the default.
        function2 = this.onAction;
        return EventDetailsScreenKt2.buyYesAction(function2, this.number);
    }
}
