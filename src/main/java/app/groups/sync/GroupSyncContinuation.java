/*
 * Runs as a coroutine body on WithdrawViewModel: it raises a flag in the shared state flow, reads
 * the stored username, and either lowers the flag or, for a usable username, records it and
 * launches two concurrent child coroutines that load cards and the withdraw limit for it. Every
 * state change goes through a compare-and-set retry loop on the same MutableStateFlow, so
 * concurrent updates are not overwritten.
 */
package app.groups.sync;

import functions.Function2;

import app.predictions.cdna.CdnaAuthManager;

import text.StringUtils;

import kotlinx.coroutines.CoroutineScope;

import coroutines.CoroutineUtils;

import flow.MutableStateFlow;

import results.ResultKt;

import lang.Unit;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda2;

public final class GroupSyncContinuation extends SuspendLambda2 implements Function2 {
    public Object receiver;
    public final WithdrawViewModel viewModel;

    public GroupSyncContinuation(WithdrawViewModel withdrawViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = withdrawViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each start gets a fresh instance carrying the coroutine scope in receiver, which
        // invokeSuspend later reads.
        GroupSyncContinuation groupSyncContinuation = new GroupSyncContinuation(this.viewModel, continuation2);
        groupSyncContinuation.receiver = obj;
        return groupSyncContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GroupSyncContinuation groupSyncContinuation = (GroupSyncContinuation) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs at once and its return value is ignored, so callers always get Unit.
        groupSyncContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        WithdrawViewModel withdrawViewModel = this.viewModel;
        CdnaAuthManager cdnaAuthManager = withdrawViewModel.cdnaAuthManager;
        MutableStateFlow mutableStateFlow = withdrawViewModel.state;
        Object value;
        // Retries until the value read is still current when the copy is written; the first flag
        // becomes true here and false on both later branches.
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), WithdrawViewModelState.copy((WithdrawViewModelState) value, true, false, false, null, null, null, null, null, null, null, null, false, false, false, 16382))) {
        }
        Object obj2 = withdrawViewModel.cdnaUsernameManager.getUsername();
        cdnaAuthManager.getClass();
        String str = null;
        if (obj2 != null) {
            StringUtils.isBlank((String) obj2);
        }
        // A null or blank username is treated as absent; for example a string of only spaces ends
        // up as null and takes the first branch.
        if (obj2 == null || StringUtils.isBlank((String) obj2)) {
            obj2 = str;
        }
        Unit unit = Unit.INSTANCE;
        if (obj2 == null || StringUtils.isBlank((String) obj2)) {
            Object value2;
            while (!mutableStateFlow.compareAndSet(value2 = mutableStateFlow.getValue(), WithdrawViewModelState.copy((WithdrawViewModelState) value2, false, false, false, null, null, null, null, null, null, null, null, false, false, false, 16382))) {
            }
        } else {
            cdnaAuthManager.getClass();
            Object value2;
            // Stores the username in the state before the two loaders are launched with it in this
            // scope.
            while (!mutableStateFlow.compareAndSet(value2 = mutableStateFlow.getValue(), WithdrawViewModelState.copy((WithdrawViewModelState) value2, false, false, false, null, null, null, (String) obj2, null, null, null, null, false, false, false, 16318))) {
            }
            CoroutineUtils.launch(coroutineScope, null, null, new LoadCardsContinuation(withdrawViewModel, (String) obj2, null), 3);
            CoroutineUtils.launch(coroutineScope, null, null, new LoadLimitContinuation(withdrawViewModel, (String) obj2, null), 3);
        }
        return unit;
    }
}
