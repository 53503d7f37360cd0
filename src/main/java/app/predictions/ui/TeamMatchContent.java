/*
 * Stores the arguments for one of three calls and replays that call from invoke(Object, Object).
 * Kind 0 calls TeamComposables.teamMatchContent with two GameTeam values and a score string. Kind
 * 1 calls app.ui.prediction.S_2.a with a k_2 callback. Kind 2 calls
 * androidx.compose.material3.a_2.b with a D0_2 value and a P0.S_2 style. Each constructor fixes
 * kind and fills primary, secondary and extra with its own types, which invoke casts back.
 */
package app.predictions.ui;

import G.l;

import I0.t_2;

import app.predictions.teams.TeamComposables;

import com.torletor.core.data.models.predictions.GameTeam;

import app.ui.prediction.O_2;

import r0.D0_2;

import te.v_2;

import v0.b_2;
import v0.m_2;

// Restart lambda shared by several composables; kind selects which one invoke() calls.
public final class TeamMatchContent implements He.n_2 {
    /**
     * Holds a GameTeam for kind 0, a k_2 for kind 1 and a D0_2 for kind 2.
     */
    public final Object primary;
    /**
     * Holds a GameTeam for kind 0 and an l source for kinds 1 and 2.
     */
    public final Object secondary;
    /**
     * Holds a String score for kind 0, an O_2 for kind 1 and a P0.S_2 for kind 2.
     */
    public final Object extra;
    public final boolean enabled;
    public final boolean selected;
    public final t_2 modifier;
    public final int changedFlags;
    public final int kind;

    /**
     * Kind 0 keeps the score string in extra and the two GameTeam values in primary and secondary.
     */
    public TeamMatchContent(GameTeam team, GameTeam opponent, String score, boolean enabled, boolean selected, t_2 modifier, int changedFlags) {
        this.kind = 0;
        this.primary = team;
        this.secondary = opponent;
        this.extra = score;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public TeamMatchContent(boolean enabled, He.k_2 callback, t_2 modifier, boolean selected, l source, O_2 options, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.primary = callback;
        this.modifier = modifier;
        this.selected = selected;
        this.secondary = source;
        this.extra = options;
        this.changedFlags = changedFlags;
    }

    public TeamMatchContent(t_2 modifier, boolean enabled, boolean selected, D0_2 value, l source, P0.S_2 style, int changedFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.primary = value;
        this.secondary = source;
        this.extra = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                GameTeam team = (GameTeam) this.primary;
                GameTeam opponent = (GameTeam) this.secondary;
                String score = (String) this.extra;
                m_2 composer = (m_2) obj;
                ((Integer) obj2).intValue();
                // Every branch sets bit 0 of changedFlags before b_2.I, so 6 becomes 7, and drops
                // the unboxed second argument.
                TeamComposables.teamMatchContent(team, opponent, score, this.enabled, this.selected, this.modifier, composer, b_2.I(this.changedFlags | 1));
                return v_2.a;
            case 1:
                He.k_2 callback = (He.k_2) this.primary;
                l source = (l) this.secondary;
                O_2 options = (O_2) this.extra;
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).intValue();
                app.ui.prediction.S_2.a(this.enabled, callback, this.modifier, this.selected, source, options, composer2, b_2.I(this.changedFlags | 1));
                return v_2.a;
            // Handles kind 2 and any other value, so a kind outside 0 to 2 also casts primary to
            // D0_2.
            default:
                D0_2 value = (D0_2) this.primary;
                l source2 = (l) this.secondary;
                P0.S_2 style = (P0.S_2) this.extra;
                m_2 composer3 = (m_2) obj;
                ((Integer) obj2).intValue();
                androidx.compose.material3.a_2.b(this.modifier, this.enabled, this.selected, value, source2, style, composer3, b_2.I(this.changedFlags | 1));
                return v_2.a;
        }
    }
}
