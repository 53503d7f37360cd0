/*
 * Captures every setting of one info bar: layout, policy, size, shape, color, easings, slide
 * effect, count, index and dismiss callback. Each time it is invoked with a composer, it passes
 * all of them to InfoBarKt.infoBar.
 */
package infobar;

import I0.t_2;

import P0.S_2;

import com.torletor.core.ui.infobar.InfoBarSlideEffect;

import He.n_2;

import te.v_2;

import v0.b_2;
import v0.m_2;

public final class InfoBarSlideAction implements n_2 {

    public final float size;

    public final InfoBarEasing dismissEasing;

    public final S_2 shape;

    public final P0.s_2 color;

    public final TimeoutPolicy timeoutPolicy;

    public final t_2 modifier;

    public final InfoBarEasing startEasing;

    public final InfoBarEasing endEasing;

    public final InfoBarSlideEffect slideEffect;

    public final int count;

    public final int index;

    public final He.a_2 onDismiss;

    /**
     * The final int argument is neither stored nor used, so it has no effect on later calls.
     */
    public InfoBarSlideAction(
            t_2 modifier, TimeoutPolicy timeoutPolicy, float size, S_2 shape,
            P0.s_2 color, InfoBarEasing startEasing, InfoBarEasing endEasing, InfoBarSlideEffect slideEffect,
            InfoBarEasing dismissEasing, int count, int index, He.a_2 onDismiss, int ignored) {
        this.timeoutPolicy = timeoutPolicy;
        this.size = size;
        this.shape = shape;
        this.color = color;
        this.modifier = modifier;
        this.startEasing = startEasing;
        this.endEasing = endEasing;
        this.slideEffect = slideEffect;
        this.dismissEasing = dismissEasing;
        this.count = count;
        this.index = index;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        // obj must be an m_2, or this cast throws ClassCastException.
        m_2 composer = (m_2) obj;
        ((Integer) flags).intValue();
        // The incoming flags are only unboxed and then dropped; a null throws
        // NullPointerException, and a non-Integer throws ClassCastException. infoBar always
        // receives b_2.I(196609) in their place, whatever the caller passed.
        int changed = b_2.I(196609);
        InfoBarKt.infoBar(
                this.modifier, this.timeoutPolicy, this.size, this.shape, this.color,
                this.startEasing, this.endEasing, this.slideEffect, this.dismissEasing, this.count,
                this.index, this.onDismiss, composer, changed);
        return v_2.a;
    }
}
