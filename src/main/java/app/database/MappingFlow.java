/*
 * A Flow that collects its upstream through an ArgumentType collector built from the downstream
 * collector, options, flag and mapper, so each collect call gets a fresh adapter.
 */
package app.database;

import androidx.room.Q_2;

import base.Unit;
import coroutines.Continuation2;
import flow.Flow;
import flow.FlowCollector;
import functions.Function1;
import intrinsics.CoroutineSingletons;

public final class MappingFlow implements Flow {
    public final Flow upstream;
    public final Q_2 options;
    public final boolean flag;
    public final Function1 mapper;

    public MappingFlow(final Flow upstream, final Q_2 options, final boolean flag, final Function1 mapper) {
        this.upstream = upstream;
        this.options = options;
        this.flag = flag;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation2 continuation2) {
        final Object collect = this.upstream.collect(new ArgumentType(flowCollector, this.options, this.flag, this.mapper), continuation2);
        // A suspension marker is returned as is so the caller suspends too; any other upstream
        // result is dropped and replaced by Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
