/*
 * Stores the arguments of one of three card calls and replays that call from invoke(Object,
 * Object). Kind 0 forwards a SportingEvent and a GameLayout to ErrorCodes.fighterCard. Kind 1
 * forwards a TruthStatusState and a PreferencesManager to
 * QuoteTruthSummaryKt.renderQuoteTruthSummary. Kind 2 forwards a TruthStatusState and a
 * SummaryStyle to ReplyToTruthSummaryKt.ReplyToTruthSummary. The Object fields are shared slots
 * whose runtime type depends on kind, so invoke's casts hold only because each constructor pairs
 * its kind with matching contents.
 */
package app.predictions.ui;

import He.a_2;
import He.k_2;
import He.o_2;

import I0.t_2;

import app.compose.callbacks.QuoteTruthSummaryKt;
import app.compose.callbacks.ReplyToTruthSummaryKt;
import app.dispatch.ac.SportingEvent;
import app.feed.items.TruthStatusState;
import app.feed.style.SummaryStyle;
import app.predictions.cards.ErrorCodes;
import app.preferences.PreferencesManager;

import te.c_2;
import te.v_2;

import v0.b_2;
import v0.m_2;

// Restart lambda shared by several card composables; kind selects which one invoke() calls.
public final class FighterCardContent implements He.n_2 {
    public final Object model;
    public final Object state;
    public final boolean enabled;
    public final Object detail;
    public final Object summary;
    public final a_2 callback;
    /**
     * Declared as c_2, yet the constructors store an a_2 or a k_2 here. invoke casts it back to
     * the type its kind stored.
     */
    public final c_2 secondaryCallback;
    public final boolean expanded;
    public final t_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    /**
     * For kind 0, detail and summary hold Strings and secondaryCallback holds an a_2.
     */
    public FighterCardContent(SportingEvent event, GameLayout layout, boolean enabled, String detail, String summary, a_2 callback, a_2 secondaryCallback, boolean expanded, t_2 modifier, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.model = event;
        this.state = layout;
        this.enabled = enabled;
        this.detail = detail;
        this.summary = summary;
        this.callback = callback;
        this.secondaryCallback = secondaryCallback;
        this.expanded = expanded;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Constructors are not declared in kind order. This one sets kind 2, puts the o_2 in detail
     * and puts a k_2 in summary.
     */
    public FighterCardContent(TruthStatusState status, SummaryStyle style, boolean enabled, boolean expanded, o_2 detail, a_2 callback, k_2 summary, t_2 modifier, k_2 secondaryCallback, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.model = status;
        this.state = style;
        this.enabled = enabled;
        this.expanded = expanded;
        this.detail = detail;
        this.callback = callback;
        this.summary = summary;
        this.modifier = modifier;
        this.secondaryCallback = secondaryCallback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 puts its o_2 in state and the PreferencesManager in detail, the reverse of kind 2,
     * where state holds the SummaryStyle and detail holds the o_2.
     */
    public FighterCardContent(TruthStatusState status, boolean enabled, boolean expanded, o_2 state, PreferencesManager preferences, k_2 summary, a_2 callback, k_2 secondaryCallback, t_2 modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.model = status;
        this.enabled = enabled;
        this.expanded = expanded;
        this.state = state;
        this.detail = preferences;
        this.summary = summary;
        this.callback = callback;
        this.secondaryCallback = secondaryCallback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object changedObj) {
        switch (this.kind) {
            case 0:
                SportingEvent event = (SportingEvent) this.model;
                GameLayout layout = (GameLayout) this.state;
                String detailText = (String) this.detail;
                String summaryText = (String) this.summary;
                a_2 secondary = (a_2) this.secondaryCallback;
                m_2 composer = (m_2) obj;
                ((Integer) changedObj).intValue();
                // Only kind 0 sets bit 0 of changedFlags, so 8 becomes 9 before b_2.I.
                // defaultFlags goes through unchanged.
                int flags = b_2.I(this.changedFlags | 1);
                ErrorCodes.fighterCard(event, layout, this.enabled, detailText, summaryText, this.callback, secondary, this.expanded, this.modifier, composer, flags, this.defaultFlags);
                return v_2.a;
            case 1:
                TruthStatusState status = (TruthStatusState) this.model;
                o_2 stateFn = (o_2) this.state;
                PreferencesManager prefs = (PreferencesManager) this.detail;
                k_2 summaryFn = (k_2) this.summary;
                k_2 secondaryFn = (k_2) this.secondaryCallback;
                m_2 composer2 = (m_2) obj;
                // Kinds 1 and 2 forward changedFlags and defaultFlags unchanged, together with the
                // unboxed second argument, and return the callee's result instead of v_2.a.
                int changed = ((Integer) changedObj).intValue();
                return QuoteTruthSummaryKt.renderQuoteTruthSummary(status, this.enabled, this.expanded, stateFn, prefs, summaryFn, this.callback, secondaryFn, this.modifier, this.changedFlags, this.defaultFlags, composer2, changed);
            // Reached for kind 2 and any value other than 0 or 1. The casts happen inline in the
            // argument list.
            default:
                return ReplyToTruthSummaryKt.ReplyToTruthSummary((TruthStatusState) this.model, (SummaryStyle) this.state, this.enabled, this.expanded, (o_2) this.detail, this.callback, (k_2) this.summary, this.modifier, (k_2) this.secondaryCallback, this.changedFlags, this.defaultFlags, (m_2) obj, ((Integer) changedObj).intValue());
        }
    }
}
