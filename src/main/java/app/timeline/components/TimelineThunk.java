/*
 * Holds the arguments of one of two renderers and replays them when invoke is given its last two
 * arguments, arg0 as v0.m_2 and arg1 unboxed. The first constructor sets kind 0 for
 * TruthStatusKt.renderPredictionStatusWrapper, and the second sets kind 1 for
 * DraftsScreenUnsentTabKt.DraftsContent. Most fields are typed Object or a broad interface because
 * each kind stores different types in them, and invoke casts them back.
 */
package app.timeline.components;

import app.chat.model.AdContext;

import app.feed.items.AdResultItem;

import app.drafts.DraftsUnsentTabUiState;

import app.drafts2.DraftsScreenUnsentTabKt;

import com.torletor.core.ui.timeline.presentation.TimelineType;

public final class TimelineThunk implements He.n_2 {
    public final int kind;
    public final boolean enabled;
    public final Object source;
    public final Object loader;
    public final Object handler;
    public final Object state;
    public final Object timelineType;
    public final boolean refresh;
    public final He.k_2 action;
    public final te.c_2 callback;
    public final He.k_2 next;
    public final He.a_2 fallback;

    public TimelineThunk(AdResultItem state, TimelineType timelineType, He.o_2 loader, boolean enabled, boolean refresh, AdContext source, gd.a_2 handler, He.k_2 action, He.n_2 callback, He.k_2 next, He.a_2 fallback) {
        this.kind = 0;
        this.state = state;
        this.timelineType = timelineType;
        this.loader = loader;
        this.enabled = enabled;
        this.refresh = refresh;
        this.source = source;
        this.handler = handler;
        this.action = action;
        this.callback = callback;
        this.next = next;
        this.fallback = fallback;
    }

    /**
     * For kind 1 the slots hold different types than their names suggest. timelineType keeps the
     * DraftsUnsentTabUiState, loader a K.E_2, source a gg.z_2, handler an He.k_2 and callback an
     * He.a_2.
     */
    public TimelineThunk(boolean enabled, boolean refresh, I.p0_2 state, He.k_2 action, DraftsUnsentTabUiState timelineType, K.E_2 loader, He.a_2 fallback, gg.z_2 source, He.k_2 next, He.k_2 handler, He.a_2 callback) {
        this.kind = 1;
        this.enabled = enabled;
        this.refresh = refresh;
        this.state = state;
        this.action = action;
        this.timelineType = timelineType;
        this.loader = loader;
        this.fallback = fallback;
        this.source = source;
        this.next = next;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                // These casts must mirror the first constructor. action, next and fallback need no
                // cast because their field types already match.
                return TruthStatusKt.renderPredictionStatusWrapper((AdResultItem) state, (TimelineType) timelineType, (He.o_2) loader, enabled, refresh, (AdContext) source, (gd.a_2) handler, action, (He.n_2) callback, next, fallback, (v0.m_2) arg0, ((Integer) arg1).intValue());
            default:
                return DraftsScreenUnsentTabKt.DraftsContent(enabled, refresh, (I.p0_2) state, action, (DraftsUnsentTabUiState) timelineType, (K.E_2) loader, fallback, (gg.z_2) source, next, (He.k_2) handler, (He.a_2) callback, (v0.m_2) arg0, ((Integer) arg1).intValue());
        }
    }
}
