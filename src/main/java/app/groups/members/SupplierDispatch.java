/*
 * A no-argument supplier that returns invokeEmptyContent's result for kind 0 and
 * invokeEmptyLambda's result for every other kind.
 */
package app.groups.members;

import He.Function0;

public final class SupplierDispatch implements Function0 {

    public final int kind;


    public SupplierDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GroupManageMembersComposables.invokeEmptyContent();
        }
        return GroupManageMembersComposables.invokeEmptyLambda();
    }
}
