/*
 * A coroutine body that calls onClick when the enabled state holds true, or otherwise calls
 * onLongClick when the value read from onLongClickLabel is above zero. invoke builds a fresh copy
 * through create with the given continuation and runs invokeSuspend on it once. That body always
 * returns te.v_2.a.
 */
package buttons;

import v0.Z0_2;

public final class ButtonEffectEffect extends ze.i_2 implements He.n_2 {
    public final v0.Z_2 enabled;
    public final He.a_2 onClick;
    public final Z0_2 onLongClickLabel;
    public final He.a_2 onLongClick;

    public ButtonEffectEffect(He.a_2 onClick, He.a_2 onLongClick, v0.Z_2 enabled, Z0_2 onLongClickLabel, xe.c_2 continuation) {
        super(2, continuation);
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.onLongClickLabel = onLongClickLabel;
    }

    @Override
    public final xe.c_2 create(Object obj, xe.c_2 continuation) {
        // Each run gets its own instance bound to the new continuation, sharing the same four
        // captured values; obj is not passed on.
        return new ButtonEffectEffect(this.onClick, this.onLongClick, this.enabled, this.onLongClickLabel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ButtonEffectEffect) create((gg.z_2) coroutineScope, (xe.c_2) continuation)).invokeSuspend(te.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ye.a_2 coroutineSuspended = ye.a_2.COROUTINE_SUSPENDED;
        k0.d_2.u(obj);
        // enabled must hold a Boolean and onLongClickLabel a Number, since both values are cast.
        // For example, enabled false with a value of 0.5 calls onLongClick, while 0.0 or a
        // negative value calls neither.
        if ((Boolean) this.enabled.getValue()) {
            this.onClick.invoke();
        } else if (((Number) this.onLongClickLabel.getValue()).floatValue() > 0.0f) {
            this.onLongClick.invoke();
        }
        return te.v_2.a;
    }
}
