/*
 * A Function2 whose kind picks the composable to call: 0 runs pendingListLambda, and any other
 * value runs onApproveLambda, each with the composer and change flags.
 */
package app.features.pendingmembers;

import functions.Function2;

import runtime.Composer;

public final class SwitchFunction2 implements Function2 {
    public final int kind;

    
    public SwitchFunction2(int i) {
        this.kind = i;
    }
    @Override // functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return GroupPendingMembersComposables.pendingListLambda((Composer) composer, (Integer) changed);
            default:
                return GroupPendingMembersComposables.onApproveLambda((Composer) composer, (Integer) changed);
        }
    }
}
