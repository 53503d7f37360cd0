/*
 * Keeps a GameTeam, a start and an end long, a name, an a_2 callback and a modifier, and forwards
 * them unchanged to TeamComposables.teamTimeContent whenever invoke runs.
 */
package app.predictions.ui;

import I0.t_2;

import He.a_2;

import app.predictions.teams.TeamComposables;

import com.torletor.core.data.models.predictions.GameTeam;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class TeamTimeContent implements He.n_2 {
    public final GameTeam team;
    public final long startTime;
    public final long endTime;
    public final String name;
    public final a_2 onClick;
    public final t_2 modifier;
    public final int changedFlags;

    public TeamTimeContent(GameTeam team, long start, long end, String name, a_2 onClick, t_2 modifier, int changedFlags) {
        this.team = team;
        this.startTime = start;
        this.endTime = end;
        this.name = name;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // changedFlags gains bit 0 before b_2.I, so 8 becomes 9. The second invoke argument is
        // unboxed and dropped, but it must still be a non-null Integer.
        TeamComposables.teamTimeContent(this.team, this.startTime, this.endTime, this.name, this.onClick, this.modifier, (m_2) obj, b_2.I(this.changedFlags | 1));
        return v_2.a;
    }
}
