/*
 * A suspend lambda taking an int and a Continuation that finishes with Unit on its first resume,
 * whatever the int is. invoke builds a new instance bound to the given continuation and runs its
 * body at once, so no state carries from one call to the next.
 */
package com.torletor.core.ui.common.components.basic;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import lambdas.SuspendLambda;

import results.ResultKt;

public final class DelayedActionSuspendLambda extends SuspendLambda implements Function2 {

    public DelayedActionSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new DelayedActionSuspendLambda(2, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number; it is narrowed to int and boxed, while create
        // builds the new instance from the continuation alone.
        return ((DelayedActionSuspendLambda) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Completes immediately without doing any work.
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed failure result is rethrown here before Unit is returned.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}
