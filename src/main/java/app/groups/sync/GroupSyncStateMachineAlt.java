/*
 * Does the same for WithdrawViewModel.loadCards: the resumed result is saved, the sign bit of
 * label is set, and loadCards is re-entered with this continuation.
 */
package app.groups.sync;

import coroutines.ContinuationImpl;

public final class GroupSyncStateMachineAlt extends ContinuationImpl {
    public int label;
    public Object result;
    public final WithdrawViewModel viewModel;

    public GroupSyncStateMachineAlt(WithdrawViewModel withdrawViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = withdrawViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WithdrawViewModel.loadCards(this.viewModel, this);
    }
}
