/*
 * A suspend lambda that runs once without suspending. It passes the stored view model to the
 * lifecycle owner's method a and then returns Unit. create copies both captured values into a
 * fresh instance for each new continuation, and invoke creates that instance and runs it at once.
 */
package app.lifecycle2;

import androidx.lifecycle.s_2;

import gg.CoroutineScope;

import He.Function2;

import te.Unit;

import xe.Continuation;

import ye.CoroutineSingletons;

import coroutines.SuspendLambda;

import k0.ResultKt;

public final class ClearCoroutine extends SuspendLambda implements Function2 {
    public final s_2 $lifecycleOwner;
    public final FeedViewModel store;

    public ClearCoroutine(s_2 lifecycleOwner, FeedViewModel store, Continuation continuation2) {
        super(2, continuation2);
        this.$lifecycleOwner = lifecycleOwner;
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda was resumed with a failure, this rethrows it before the owner is touched.
        ResultKt.throwOnFailure(obj);
        this.$lifecycleOwner.a(this.store);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ClearCoroutine(this.$lifecycleOwner, this.store, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
