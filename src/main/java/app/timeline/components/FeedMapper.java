/*
 * Stores a boolean and three objects, and on invoke forwards them, with arg0 as v0.m_2, to one of
 * three targets chosen by kind. Each constructor fixes kind: 0 for a status state with an He.k_2
 * and a v0.Z_2, 1 for two He.a_2 and an I0.t_2, and 2 for a Feed, an I.p0_2 and a gd.a_2.
 */
package app.timeline.components;

import app.feed.items.TruthStatusState;

import app.predictions2.PredictionComponentsKt;

import app.timeline.feeds.TimelineTabKt;

import com.torletor.core.data.models.feeds.Feed;

public final class FeedMapper implements He.n_2 {
    public final int kind;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;

    // The trailing int only selects this overload; the kind is always 1.
    public FeedMapper(boolean enabled, He.a_2 first, He.a_2 second, I0.t_2 third, int ignored) {
        this.kind = 1;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public FeedMapper(boolean enabled, Feed first, I.p0_2 second, gd.a_2 third) {
        this.kind = 2;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public FeedMapper(boolean enabled, TruthStatusState first, He.k_2 second, v0.Z_2 third) {
        this.kind = 0;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                // kind 0 passes first before enabled, unlike the other two targets, which take
                // enabled first.
                return QuoteTruthKt.QuoteTruthFooterAction$lambda$9((TruthStatusState) first, enabled, (He.k_2) second, (v0.Z_2) third, (v0.m_2) arg0, ((Integer) arg1).intValue());
            // kind 1 disregards arg1 and passes v0.b_2.I(1) in its place; it returns te.v_2.a
            // after the void call.
            case 1:
                PredictionComponentsKt.EventDetailsActionBar(enabled, (He.a_2) first, (He.a_2) second, (I0.t_2) third, (v0.m_2) arg0, v0.b_2.I(1));
                return te.v_2.a;
            default:
                return TimelineTabKt.showActionPrompt(enabled, (Feed) first, (I.p0_2) second, (gd.a_2) third, (v0.m_2) arg0, ((Integer) arg1).intValue());
        }
    }
}
