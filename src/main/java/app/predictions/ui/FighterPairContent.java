/*
 * Holds two GameFighter values, a label and a modifier. On invoke it calls
 * FighterComposables.fighterPairContent when kind is 0 and fighterPairCompact for any other kind,
 * passing the same arguments in the same order to both.
 */
package app.predictions.ui;

import I0.t_2;

import He.n_2;

import app.predictions.fighters.FighterComposables;

import com.torletor.core.data.models.predictions.GameFighter;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class FighterPairContent implements n_2 {
    public final GameFighter fighter;
    public final GameFighter opponent;
    public final String label;
    public final t_2 modifier;
    public final int kind;
    /**
     * The only private field. It reaches the callee only after bit 0 is set, so 2 becomes 3 and 3
     * stays 3.
     */
    private final int changedFlags;

    public FighterPairContent(GameFighter fighter, GameFighter opponent, String label, t_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
        this.fighter = fighter;
        this.opponent = opponent;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                // The flag value combines the caller's change flags with the force bit 1.
                FighterComposables.fighterPairContent(this.fighter, this.opponent, this.label, this.modifier, composer, b_2.I(this.changedFlags | 1));
                return v_2.a;
            // Any kind other than 0 lands here, so an unexpected value still picks the compact
            // call rather than failing.
            default:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).intValue();
                FighterComposables.fighterPairCompact(this.fighter, this.opponent, this.label, this.modifier, composer2, b_2.I(this.changedFlags | 1));
                return v_2.a;
        }
    }
}
