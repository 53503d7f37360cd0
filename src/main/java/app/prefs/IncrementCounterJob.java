/*
 * A suspendable one-argument job. When run, it reads the counter through j(), adds one and writes
 * the sum back with l(). create copies the job onto a new continuation that shares the same
 * counter.
 */
package app.prefs;

import He.k_2;

import te.v_2;

import v0.Y_2;
import v0.e0_2;

import coroutines.i_2;

// Suspend lambda that increments the counter state by one.
public final class IncrementCounterJob extends i_2 implements k_2 {

    public final Y_2 counter;

    public IncrementCounterJob(Y_2 counter, xe.c_2 continuation) {
        super(1, continuation);
        this.counter = counter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ye.a_2 suspended = ye.a_2.COROUTINE_SUSPENDED;
        k0.d_2.u(obj);
        ((e0_2) this.counter).l(((e0_2) this.counter).j() + 1);
        return v_2.a;
    }

    @Override
    public final xe.c_2 create(xe.c_2 continuation) {
        return new IncrementCounterJob(this.counter, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh job through create and runs its body at once with Unit. One
        // call therefore means exactly one increment, and it returns Unit without suspending.
        xe.c_2 continuation = (xe.c_2) obj;
        IncrementCounterJob job = (IncrementCounterJob) create(continuation);
        v_2 unit = v_2.a;
        job.invokeSuspend(unit);
        return unit;
    }
}
