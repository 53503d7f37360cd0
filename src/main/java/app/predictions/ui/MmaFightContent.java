/*
 * Captures an MMA fight, its title, a GameLayout and two booleans, and replays
 * FighterComposables.mmaFightContent with them on each invoke. All three switch branches make the
 * same call with the same arguments, so the value of kind does not change what runs.
 */
package app.predictions.ui;

import com.torletor.core.data.models.predictions.SportingEventData$MMAFightData;

import He.n_2;

import app.predictions.fighters.FighterComposables;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class MmaFightContent implements n_2 {
    public final SportingEventData$MMAFightData fight;
    public final String title;
    public final GameLayout layout;
    public final boolean highlighted;
    public final boolean expanded;
    /**
     * Bit 0 is set before b_2.I, so 0x10 becomes 0x11, and an odd value stays the same.
     */
    public final int changedFlags;
    public final int kind;

    /**
     * kind comes from the caller. Values 0, 1 and anything else all lead to the identical call.
     */
    public MmaFightContent(SportingEventData$MMAFightData fight, String title, GameLayout layout, boolean highlighted, boolean expanded, int changedFlags, int kind) {
        this.kind = kind;
        this.fight = fight;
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
                FighterComposables.mmaFightContent(this.fight, this.title, this.layout, this.highlighted, this.expanded, composer, flags);
                return v_2.a;
            case 1:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = b_2.I(this.changedFlags | 1);
                FighterComposables.mmaFightContent(this.fight, this.title, this.layout, this.highlighted, this.expanded, composer2, flags2);
                return v_2.a;
            // Any kind other than 0 or 1 arrives here. Casting the first argument to m_2 throws if
            // it is of another type.
            default:
                m_2 composer3 = (m_2) obj;
                ((Integer) obj2).intValue();
                int flags3 = b_2.I(this.changedFlags | 1);
                FighterComposables.mmaFightContent(this.fight, this.title, this.layout, this.highlighted, this.expanded, composer3, flags3);
                return v_2.a;
        }
    }
}
