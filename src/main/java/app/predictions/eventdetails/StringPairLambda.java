/*
 * Captures the event-details view model and an Android Context, then handles a pair of strings by
 * calling launchOgAppAction or openOgApp from EventDetailsScreenKt.
 */
package app.predictions.eventdetails;

import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class StringPairLambda
        implements Function2 {
    public final int count;
    public final EventDetailsViewModel state;
    public final Context context;

    /**
     * Despite its name, count acts as the selector: nonzero picks launchOgAppAction and zero picks
     * openOgApp.
     */
    public StringPairLambda(EventDetailsViewModel state, Context context, int count) {
        this.count = count;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object, Object data) {
        int n = this.count;
        EventDetailsViewModel state = this.state;
        Context context = this.context;
        return n != 0
                ? EventDetailsScreenKt.launchOgAppAction(state, context, (String) object, (String) data)
                : EventDetailsScreenKt.openOgApp(state, context, (String) object, (String) data);
    }
}
