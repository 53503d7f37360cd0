/*
 * Captures a tennis match, its title, a GameLayout and two booleans, and replays
 * LazyColumnHelper.tennisMatchContent with them on each invoke. The three switch branches are
 * identical, so kind 0, 1 and any other value give the same call.
 */
package app.predictions.ui;

import com.torletor.core.data.models.predictions.SportingEventData$TennisMatchData;

import He.n_2;

import app.predictions.tennis.LazyColumnHelper;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class TennisMatchContent implements n_2 {
    public final SportingEventData$TennisMatchData match;
    public final String title;
    public final GameLayout layout;
    public final boolean highlighted;
    public final boolean expanded;
    /**
     * Bit 0 is set before b_2.I, so 2 gives 3, and an odd value is unchanged.
     */
    public final int changedFlags;
    public final int kind;

    /**
     * kind comes from the caller. Beyond choosing which identical branch runs, it selects nothing
     * in invoke.
     */
    public TennisMatchContent(SportingEventData$TennisMatchData match, String title, GameLayout layout, boolean highlighted, boolean expanded, int changedFlags, int kind) {
        this.kind = kind;
        this.match = match;
        this.title = title;
        this.layout = layout;
        this.highlighted = highlighted;
        this.expanded = expanded;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                int flags = b_2.I(this.changedFlags | 1);
                LazyColumnHelper.tennisMatchContent(this.match, this.title, this.layout, this.highlighted, this.expanded, composer, flags);
                return v_2.a;
            case 1:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = b_2.I(this.changedFlags | 1);
                LazyColumnHelper.tennisMatchContent(this.match, this.title, this.layout, this.highlighted, this.expanded, composer2, flags2);
                return v_2.a;
            // Any kind besides 0 and 1 falls here. Casting the first argument to m_2 throws if it
            // has another type.
            default:
                m_2 composer3 = (m_2) obj;
                ((Integer) obj2).intValue();
                int flags3 = b_2.I(this.changedFlags | 1);
                LazyColumnHelper.tennisMatchContent(this.match, this.title, this.layout, this.highlighted, this.expanded, composer3, flags3);
                return v_2.a;
        }
    }
}
