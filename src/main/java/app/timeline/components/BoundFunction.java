/*
 * Packs the arguments for one of seven target methods into one object and replays them when invoke
 * receives its two trailing arguments. Each constructor sets kind to a fixed value from 0 to 6 and
 * places its inputs into the shared slots value, extra, owner, flag, count and limit, so one slot
 * holds different types per kind. invoke switches on kind, casts the slots back to the types that
 * constructor took, and appends arg0 as v0.m_2 and arg1 unboxed as an int.
 */
package app.timeline.components;

import app.chat.model.BlurredOverlay;

import app.chat.model.Identified;

import app.common.linkpreview.LinkPreviewsComponentsKt;

import app.messaging.inbox.MessagesInboxState.Searching;

import app.report.RadioSelectionRowKt;

import app.tv2.LiveTVCardKt;

import app.ui.prediction.ButtonComponent;

import app.video.player.VideoControlsPrimitives_ukKt;

import com.torletor.core.data.models.Card;

import com.torletor.core.ui.video.VideoControlsState;

import messaging.inbox.screen.AdaptiveSearchOverlayKt;

public final class BoundFunction implements He.n_2 {
    /**
     * Selects the target in invoke and is set only by the constructors, from 0 to 6. It decides
     * how every Object-typed slot must be cast back.
     */
    public final int kind;
    public final boolean flag;
    public final Object extra;
    public final int count;
    public final int limit;
    public final te.c_2 owner;
    public final Object value;

    /**
     * Kind 3 is the only constructor whose extra is an He.n_2, which is handed on unchanged to
     * ButtonComponent.render.
     */
    public BoundFunction(He.a_2 owner, I0.t_2 value, boolean flag, He.n_2 extra, int count, int limit) {
        this.kind = 3;
        this.owner = owner;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
        this.count = count;
        this.limit = limit;
    }

    public BoundFunction(I0.t_2 value, BlurredOverlay extra, He.a_2 owner, boolean flag, int count, int limit) {
        this.kind = 0;
        this.value = value;
        this.extra = extra;
        this.owner = owner;
        this.flag = flag;
        this.count = count;
        this.limit = limit;
    }

    public BoundFunction(Searching value, boolean flag, He.a_2 owner, He.k_2 extra, int count, int limit) {
        this.kind = 2;
        this.value = value;
        this.flag = flag;
        this.owner = owner;
        this.extra = extra;
        this.count = count;
        this.limit = limit;
    }

    public BoundFunction(Card extra, He.k_2 owner, I0.t_2 value, boolean flag, int count, int limit) {
        this.kind = 4;
        this.extra = extra;
        this.owner = owner;
        this.value = value;
        this.flag = flag;
        this.count = count;
        this.limit = limit;
    }

    public BoundFunction(VideoControlsState extra, I0.t_2 value, boolean flag, He.a_2 owner, int count, int limit) {
        this.kind = 1;
        this.extra = extra;
        this.value = value;
        this.flag = flag;
        this.owner = owner;
        this.count = count;
        this.limit = limit;
    }

    public BoundFunction(Identified value, He.a_2 owner, He.a_2 extra, boolean flag, int count, int limit) {
        this.kind = 5;
        this.value = value;
        this.owner = owner;
        this.extra = extra;
        this.flag = flag;
        this.count = count;
        this.limit = limit;
    }

    /**
     * Kind 6 stores two Strings, value then extra, which invoke passes to RadioSelectionRow in
     * that order after flag.
     */
    public BoundFunction(boolean flag, String value, String extra, He.k_2 owner, int count, int limit) {
        this.kind = 6;
        this.flag = flag;
        this.value = value;
        this.extra = extra;
        this.owner = owner;
        this.count = count;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                return ChatMessagesScreenKt.ChatMessagesUserJoinedCell$lambda$1$lambda$0((I0.t_2) value, (BlurredOverlay) extra, (He.a_2) owner, flag, count, limit, (v0.m_2) arg0, ((Integer) arg1).intValue());
            case 1:
                return VideoControlsPrimitives_ukKt.PlayPauseRestartButtonEntry((VideoControlsState) extra, (I0.t_2) value, flag, (He.a_2) owner, count, limit, (v0.m_2) arg0, ((Integer) arg1).intValue());
            case 2:
                return AdaptiveSearchOverlayKt.ActiveSearchTabContainer((Searching) value, flag, (He.a_2) owner, (He.k_2) extra, count, limit, (v0.m_2) arg0, ((Integer) arg1).intValue());
            // Unlike the other kinds, this one ignores arg1. Instead, count with its lowest bit
            // forced on goes through v0.b_2.I, and limit comes after it. Because the call is void,
            // te.v_2.a is returned afterwards. For example, count 4 becomes 5 and count 5 stays 5.
            case 3:
                ButtonComponent.render((He.a_2) owner, (I0.t_2) value, flag, (He.n_2) extra, (v0.m_2) arg0, v0.b_2.I(count | 1), limit);
                return te.v_2.a;
            case 4:
                return LinkPreviewsComponentsKt.UpdateGroupPreviewCard$lambda$29((Card) extra, (He.k_2) owner, (I0.t_2) value, flag, count, limit, (v0.m_2) arg0, ((Integer) arg1).intValue());
            case 5:
                return LiveTVCardKt.TvStatusCardWithDefaults$lambda$2((Identified) value, (He.a_2) owner, (He.a_2) extra, flag, count, limit, (v0.m_2) arg0, ((Integer) arg1).intValue());
            // Reached for kind 6; since kind is set only by the constructors, no other value
            // arrives here.
            default:
                return RadioSelectionRowKt.RadioSelectionRow$lambda$27(flag, (String) value, (String) extra, (He.k_2) owner, count, limit, (v0.m_2) arg0, ((Integer) arg1).intValue());
        }
    }
}
