/*
 * Wraps one of twenty-five single-argument static handlers behind Function1, chosen by a kind code
 * fixed at construction. invoke casts its argument to the type the chosen handler takes and
 * returns that handler's result. Most kinds route to AlertsScreenComposables; kind 23 and the
 * default go to AlertsSettingsOrderComposables.
 */
package app.alerts;

import He.Function1;

import alertdescription.AlertCategoryState;
import alertdescription.FilterLabel;

import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark;
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote;
import com.torletor.core.ui.timeline.intent.TruthIntent.Like;
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply;
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote;
import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll;

public final class OneArgDispatcher implements Function1 {

    // Selects which lambda body this instance stands for.
    public final int kind;

    /**
     * Accepts any int. The kind alone decides which cast invoke applies, so callers must pass
     * arguments of the matching type.
     */
    public OneArgDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * A mismatched argument throws ClassCastException at the cast, while null passes every cast
     * and reaches the handler as null.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Vote events repeat in three groups: kinds 0–2, 10–12 and 20–22 each cover Upvote,
            // Downvote and VotePoll, with a different handler for each group.
            case 0:
                return AlertsScreenComposables.onEventLJAction((Upvote) obj);
            case 1:
                return AlertsScreenComposables.onEventCFAction((Downvote) obj);
            case 2:
                return AlertsScreenComposables.onEventNIAction((VotePoll) obj);
            case 3:
                return AlertsScreenComposables.onFilterChangeAction9((FilterLabel) obj);
            case 4:
                // The String kinds 4–6 and 14–16 each pair two text handlers with one
                // alwaysTrueText handler.
                return AlertsScreenComposables.onTextAction5((String) obj);
            case 5:
                return AlertsScreenComposables.onTextAction7((String) obj);
            case 6:
                return AlertsScreenComposables.alwaysTrueText4((String) obj);
            case 7:
                // Reply, Like and Bookmark appear twice, at kinds 7–9 and 17–19, each time with
                // different handlers.
                return AlertsScreenComposables.onEventKHAction((Reply) obj);
            case 8:
                return AlertsScreenComposables.onEventEGAction((Like) obj);
            case 9:
                return AlertsScreenComposables.onEventBHAction((Bookmark) obj);
            case 10:
                return AlertsScreenComposables.onEventLFAction((Upvote) obj);
            case 11:
                return AlertsScreenComposables.onEventCIAction((Downvote) obj);
            case 12:
                return AlertsScreenComposables.onEventNCAction((VotePoll) obj);
            case 13:
                return AlertsScreenComposables.onFilterChangeAction4((FilterLabel) obj);
            case 14:
                return AlertsScreenComposables.onTextAction4((String) obj);
            case 15:
                return AlertsScreenComposables.onTextAction9((String) obj);
            case 16:
                return AlertsScreenComposables.alwaysTrueText9((String) obj);
            case 17:
                return AlertsScreenComposables.onEventKJAction((Reply) obj);
            case 18:
                return AlertsScreenComposables.onEventEHAction((Like) obj);
            case 19:
                return AlertsScreenComposables.onEventBEAction((Bookmark) obj);
            case 20:
                return AlertsScreenComposables.onEventLEAction((Upvote) obj);
            case 21:
                return AlertsScreenComposables.onEventCGAction((Downvote) obj);
            case 22:
                return AlertsScreenComposables.onEventNHAction((VotePoll) obj);
            case 23:
                return AlertsSettingsOrderComposables.itemSelectedContent$lambda$0((AlertCategoryState) obj);
            // Any kind outside 0–23, such as 24 or a negative value, casts its argument to Boolean
            // here.
            default:
                return AlertsSettingsOrderComposables.noOpBooleanContent$lambda$0((Boolean) obj);
        }
    }
}
