/*
 * Coroutine body tied to a MeasurementBase, built with arity 2 for a scope and a continuation.
 * create makes a fresh instance for the same owner and stores the scope in it. invoke builds such
 * an instance and runs invokeSuspend with Unit. invokeSuspend rethrows a failed result and then
 * ends in a throw, so no path through invoke or invokeSuspend returns a value.
 */
package measurement;

import coroutines.SuspendLambda2;

import core.Unit;

import coroutines.Continuation2;

import functions.Function2;

import helpers.ResultKt;

import intrinsics.CoroutineSingletons;

import scopes.CoroutineScope;

public final class MeasurementCoroutine extends SuspendLambda2 implements Function2 {
    public Object scope;
    public final MeasurementBase owner;

    public MeasurementCoroutine(MeasurementBase measurementBase, Continuation2 continuation) {
        super(2, continuation);
        this.owner = measurementBase;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        MeasurementCoroutine measurementCoroutine = new MeasurementCoroutine(this.owner, continuation);
        measurementCoroutine.scope = obj;
        return measurementCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((MeasurementCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the stored exception when obj is a failed result, before the
        // scope is read.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        throw null;
    }
}
