/*
 * Captures a LiveEventModel, its title, a GameLayout, two texts, two a_2 callbacks, selection
 * flags, a modifier and two flag words, and replays TeamComposables.teamCardContent with them on
 * invoke. The switch over kind has six branches, 0 to 4 plus default, and each makes the identical
 * call. Every kind therefore gives the same result, and invoke returns v_2.a after the switch in
 * all cases.
 */
package app.predictions.ui;

import I0.t_2;

import He.a_2;

import app.dispatch.ac.LiveEventModel;
import app.predictions.teams.TeamComposables;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class TeamCardContent implements He.n_2 {
    public final LiveEventModel model;
    public final String title;
    public final GameLayout layout;
    public final boolean highlighted;
    public final String subtitle;
    public final String caption;
    public final a_2 onClick;
    /**
     * Like onClick, this callback is only passed along. invoke never calls it.
     */
    public final a_2 onLongClick;
    public final boolean selected;
    public final t_2 modifier;
    /**
     * Gets bit 0 set before b_2.I, so 12 becomes 13. defaultFlags is passed without change.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    /**
     * The caller supplies kind, unlike the classes whose constructors fix it. Any int is accepted,
     * because the default branch covers values outside 0 to 4.
     */
    public TeamCardContent(LiveEventModel model, String title, GameLayout layout, boolean highlighted, String subtitle, String caption, a_2 onClick, a_2 onLongClick, boolean selected, t_2 modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.model = model;
        this.title = title;
        this.layout = layout;
        this.highlighted = highlighted;
        this.subtitle = subtitle;
        this.caption = caption;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.selected = selected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object changedObj) {
        switch (this.kind) {
            case 0:
                ((Integer) changedObj).intValue();
                // The first argument is cast to m_2 inline, so a value of another type throws
                // ClassCastException before the call. A null or non-Integer second argument throws
                // during the unboxing just above.
                TeamComposables.teamCardContent(this.model, this.title, this.layout, this.highlighted, this.subtitle, this.caption, this.onClick, this.onLongClick, this.selected, this.modifier, (m_2) obj, b_2.I(this.changedFlags | 1), this.defaultFlags);
                break;
            case 1:
                ((Integer) changedObj).intValue();
                TeamComposables.teamCardContent(this.model, this.title, this.layout, this.highlighted, this.subtitle, this.caption, this.onClick, this.onLongClick, this.selected, this.modifier, (m_2) obj, b_2.I(this.changedFlags | 1), this.defaultFlags);
                break;
            case 2:
                ((Integer) changedObj).intValue();
                TeamComposables.teamCardContent(this.model, this.title, this.layout, this.highlighted, this.subtitle, this.caption, this.onClick, this.onLongClick, this.selected, this.modifier, (m_2) obj, b_2.I(this.changedFlags | 1), this.defaultFlags);
                break;
            case 3:
                ((Integer) changedObj).intValue();
                TeamComposables.teamCardContent(this.model, this.title, this.layout, this.highlighted, this.subtitle, this.caption, this.onClick, this.onLongClick, this.selected, this.modifier, (m_2) obj, b_2.I(this.changedFlags | 1), this.defaultFlags);
                break;
            case 4:
                ((Integer) changedObj).intValue();
                TeamComposables.teamCardContent(this.model, this.title, this.layout, this.highlighted, this.subtitle, this.caption, this.onClick, this.onLongClick, this.selected, this.modifier, (m_2) obj, b_2.I(this.changedFlags | 1), this.defaultFlags);
                break;
            // Reached for negative kinds and for any kind above 4.
            default:
                ((Integer) changedObj).intValue();
                TeamComposables.teamCardContent(this.model, this.title, this.layout, this.highlighted, this.subtitle, this.caption, this.onClick, this.onLongClick, this.selected, this.modifier, (m_2) obj, b_2.I(this.changedFlags | 1), this.defaultFlags);
                break;
        }
        // Reached after every branch's break, so the return value never depends on kind.
        return v_2.a;
    }
}
