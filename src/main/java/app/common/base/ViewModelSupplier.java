/*
 * Returns BaseViewModel.emptyNavHandler() each time it is invoked, with no input.
 */
package app.common.base;

import He.a_2;

public final class ViewModelSupplier implements a_2 {
    @Override
    public final Object invoke() {
        return BaseViewModel.emptyNavHandler();
    }
}
