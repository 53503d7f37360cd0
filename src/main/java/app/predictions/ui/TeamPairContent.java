/*
 * Captures both GameTeam values and the display and callback arguments of
 * TeamComposables.teamPairContent. It replays that call on each invoke, with the first argument
 * cast to m_2 and both flag words run through b_2.I.
 */
package app.predictions.ui;

import I0.t_2;

import He.a_2;

import app.predictions.teams.TeamComposables;

import com.torletor.core.data.models.predictions.GameTeam;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class TeamPairContent implements He.n_2 {
    public final GameTeam home;
    public final GameTeam away;
    public final String title;
    public final boolean highlighted;
    public final boolean selected;
    public final String subtitle;
    public final String caption;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final boolean enabled;
    public final t_2 modifier;
    public final int changedFlags;
    /**
     * Run through b_2.I on its own, without the OR with 1 that changedFlags gets.
     */
    public final int defaultFlags;

    public TeamPairContent(GameTeam home, GameTeam away, String title, boolean highlighted, boolean selected, String subtitle, String caption, a_2 onClick, a_2 onLongClick, boolean enabled, t_2 modifier, int changedFlags, int defaultFlags) {
        this.home = home;
        this.away = away;
        this.title = title;
        this.highlighted = highlighted;
        this.selected = selected;
        this.subtitle = subtitle;
        this.caption = caption;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // changedFlags goes to b_2.I after bit 0 is set, so 4 becomes 5, while defaultFlags goes
        // as stored. The unboxed second argument is not passed on.
        TeamComposables.teamPairContent(this.home, this.away, this.title, this.highlighted, this.selected, this.subtitle, this.caption, this.onClick, this.onLongClick, this.enabled, this.modifier, (m_2) obj, b_2.I(this.changedFlags | 1), b_2.I(this.defaultFlags));
        return v_2.a;
    }
}
