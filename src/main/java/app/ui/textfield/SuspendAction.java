/*
 * Coroutine body that applies the stored action to the stored state once and returns Unit;
 * invokeSuspend has no suspension point, so it finishes in one step.
 */
package app.ui.textfield;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SuspendAction extends SuspendLambda implements Function2 {
    public final Function1 action;
    public final a0.m_2 state;

    public SuspendAction(Function1 action, a0.m_2 state, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each start gets a fresh instance holding the same action and state, bound to the given
        // completion.
        return new SuspendAction(this.action, this.state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast, not kept, and the body runs at once in the new
        // instance; invoke returns Unit whatever invokeSuspend gives.
        SuspendAction lambda = (SuspendAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        k0.d_2.u(result);
        this.action.invoke(this.state);
        return Unit.INSTANCE;
    }
}
