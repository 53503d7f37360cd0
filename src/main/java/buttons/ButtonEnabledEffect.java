/*
 * A coroutine body that calls validate once when it runs, and only if the url flag captured at
 * construction is true; otherwise it does nothing. invoke creates a fresh instance bound to the
 * given continuation and runs its body immediately, returning te.v_2.a.
 */
package buttons;

public final class ButtonEnabledEffect extends ze.i_2 implements He.n_2 {
    public final boolean url;
    public final He.a_2 validate;

    public ButtonEnabledEffect(boolean url, He.a_2 validate, xe.c_2 continuation) {
        super(2, continuation);
        this.url = url;
        this.validate = validate;
    }

    @Override
    public final xe.c_2 create(Object obj, xe.c_2 continuation) {
        return new ButtonEnabledEffect(this.url, this.validate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ButtonEnabledEffect) create((gg.z_2) coroutineScope, (xe.c_2) continuation)).invokeSuspend(te.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ye.a_2 coroutineSuspended = ye.a_2.COROUTINE_SUSPENDED;
        k0.d_2.u(obj);
        // url is final and create copies it, so every run sees the value from construction; a
        // different flag needs a newly built effect.
        if (this.url) {
            this.validate.invoke();
        }
        return te.v_2.a;
    }
}
