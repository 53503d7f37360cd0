/*
 * A suspend lambda that runs once for one key of a FeedViewModel. When the removal condition
 * holds, the key is dropped from savedKeys, jobs and pendingJobs. Any value it had in pendingJobs
 * is then disposed along with the remaining values. In every case the key is removed from
 * activeJobs, so it no longer counts as active whether or not anything was removed.
 */
package app.lifecycle2;

import conditions.RemovalCondition;

import He.Function2;

import gg.CoroutineScope;

import java.util.LinkedHashMap;
import java.util.Set;

import te.Unit;

import collections.readonly.o_2;

import app.ui.compose2.UiHelpers;

import xe.Continuation;

import ye.CoroutineSingletons;

import coroutines.SuspendLambda;

import k0.ResultKt;

public final class RemoveEntryCoroutine extends SuspendLambda implements Function2 {
    public final RemovalCondition block;
    public final FeedViewModel store;
    public final String key;

    public RemoveEntryCoroutine(RemovalCondition h2, FeedViewModel feedViewModel, String key, Continuation continuation2) {
        super(2, continuation2);

        this.block = h2;
        this.store = feedViewModel;
        this.key = key;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FeedViewModel feedViewModel = this.store;
        LinkedHashMap storeOwner = feedViewModel.pendingJobs;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda was resumed with a failure, this rethrows it before any map is changed.
        ResultKt.throwOnFailure(obj);

        // The condition must return a Boolean. Any other result throws ClassCastException here.
        if (((Boolean) this.block.invoke()).booleanValue()) {
            Set objectKeys = feedViewModel.savedKeys;
            String key = this.key;

            objectKeys.remove(key);
            feedViewModel.jobs.remove(key);

            // remove returns null when the key had no pending value, which skips disposal.
            Object value = storeOwner.remove(key);

            if (value != null) {
                // The entry is removed before the remaining values are gathered, so the disposed
                // value is not among them.
                UiHelpers.disposeObject(o_2.P0(storeOwner.values()), value);
            }
        }

        // Runs whether or not the condition held, so the key always leaves activeJobs.
        feedViewModel.activeJobs.remove(this.key);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        FeedViewModel feedViewModel = this.store;
        String key = this.key;

        return new RemoveEntryCoroutine(this.block, feedViewModel, key, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveEntryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
