/*
 * Binds a bh.a_2 value, a modifier and two ints into a two-argument composable. It renders either
 * a posting-on line through PostingOnKt or an event countdown through EventDetailsScreenKt2.
 */
package app.predictions.eventdetails;

import I0.t_2;

import androidx.compose.runtime.Composer;

import bh.a_2;

import app.lazy.PostingOnKt;

import kotlin.jvm.functions.Function2;

public final class TimedLambda
        implements Function2 {
    public final int align;
    public final int data;
    public final int marker;
    public final t_2 modifier;
    public final a_2 timestamp;

    /**
     * The last int is the selector marker; the first two are stored as align and data and passed
     * through in that order.
     */
    public TimedLambda(a_2 timestamp, t_2 modifier, int n, int n2, int n3) {
        this.marker = n3;
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.align = n;
        this.data = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.marker;
        a_2 timestamp = this.timestamp;
        t_2 modifier = this.modifier;
        int n2 = this.align;
        int n3 = this.data;
        // A nonzero marker renders postingOn; zero renders eventCountdownAction with the same
        // arguments.
        return n != 0
                ? PostingOnKt.postingOn(timestamp, modifier, n2, n3, (Composer) object, (Integer) object2)
                : EventDetailsScreenKt2.eventCountdownAction(timestamp, modifier, n2, n3, (Composer) object, (Integer) object2);
    }
}
