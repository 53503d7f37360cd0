/*
 * Turns a stored Context, NavHandler and string into a one-argument callback that takes a second
 * string and hands all four to one of eight link or text handlers. Variants 0 through 6 are
 * matched, and every other value reaches TruthTextBody.onLinkClick. Each handler receives the
 * context, the handler, the stored text and then the argument.
 */
package alertdescription;

import android.content.Context;

import app.timeline.components.QuoteTruthKt;
import app.timeline.components.TruthStatusKt;
import app.alertsummary.TruthSummaryBodyKt;
import app.messaging.composables.MessageBubbleKt;
import app.compose.callbacks.QuoteTruthSummaryKt;
import app.ui.singletons.TruthTextBody;

import navigation.NavHandler;

import kotlin.jvm.functions.Function1;

public final class ContextStringInvoker implements Function1 {
    public final int variant;
    public final Context context;
    public final NavHandler group;
    public final String text;

    @Override
    public final Object invoke(Object arg) {
        // Every branch casts the argument to String. A non-String argument throws
        // ClassCastException, while null is passed through to the handler.
        switch (this.variant) {
            case 0: {
                String text = this.text;
                return AlertStatusSummaryKt.openUrl(this.context, this.group, text, (String) arg);
            }
            case 1: {
                String text = this.text;
                return TruthSummaryBodyKt.shareStatusText(this.context, this.group, text, (String) arg);
            }
            case 2: {
                String text = this.text;
                return QuoteTruthKt.openUrlFromText(this.context, this.group, text, (String) arg);
            }
            case 3: {
                String text = this.text;
                return TruthStatusKt.openExternalLinkWrapper(this.context, this.group, text, (String) arg);
            }
            case 4: {
                String text = this.text;
                return TruthStatusKt.openLink(this.context, this.group, text, (String) arg);
            }
            case 5: {
                String text = this.text;
                return MessageBubbleKt.openLink(this.context, this.group, text, (String) arg);
            }
            case 6: {
                String text = this.text;
                return QuoteTruthSummaryKt.openLink(this.context, this.group, text, (String) arg);
            }
            default: {
                String text = this.text;
                return TruthTextBody.onLinkClick(this.context, this.group, text, (String) arg);
            }
        }
    }

    /**
     * The variant is stored without a range check; any value outside 0 through 6 selects the
     * default handler.
     */
    public ContextStringInvoker(Context context, NavHandler navHandler, String text, int variant) {
        this.variant = variant;
        this.context = context;
        this.group = navHandler;
        this.text = text;
    }
}
