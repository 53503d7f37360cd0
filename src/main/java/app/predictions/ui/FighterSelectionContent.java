/*
 * Replays one of two FighterComposables calls with a captured GameFighter, a boxed Boolean and a
 * modifier. Kind 0 picks fighterSelectionContent, and every other kind picks
 * fighterSelectionCompact.
 */
package app.predictions.ui;

import I0.t_2;

import He.n_2;

import app.predictions.fighters.FighterComposables;

import com.torletor.core.data.models.predictions.GameFighter;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class FighterSelectionContent implements n_2 {
    public final GameFighter fighter;
    /**
     * A boxed Boolean, so it can hold null. It is passed on here without being unboxed.
     */
    public final Boolean selected;
    public final t_2 modifier;
    public final int changedFlags;
    public final int kind;

    public FighterSelectionContent(GameFighter fighter, Boolean selected, t_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.fighter = fighter;
        this.selected = selected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                // changedFlags with bit 0 set goes through b_2.I, so 0 becomes 1. The unboxed
                // second argument is dropped.
                FighterComposables.fighterSelectionContent(this.fighter, this.selected, this.modifier, composer, b_2.I(this.changedFlags | 1));
                return v_2.a;
            default:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).intValue();
                FighterComposables.fighterSelectionCompact(this.fighter, this.selected, this.modifier, composer2, b_2.I(this.changedFlags | 1));
                return v_2.a;
        }
    }
}
