/*
 * A zero-argument function that defers one of two reads on the stored target until it is invoked,
 * with the mode fixed at construction.
 */
package app.network.adapter;

import He.Function0;

import retrofit2.Q_2;

public final class ThunkInvoker implements Function0 {

    public final int FOLD_LIMIT;

    public final Q_2 foo;

    public ThunkInvoker(Q_2 target, int i) {
        this.FOLD_LIMIT = i;
        this.foo = target;
    }

    @Override
    public final Object invoke() {
        int mode = FOLD_LIMIT;
        Q_2 it = this.foo;
        // Mode 0 selects getHttpCode; every other value, negatives included, falls to getHeaders.
        switch (mode) {
            case 0:
                return ApiResponseCallAdapterFactory.ApiResponseAdapter.getHttpCode(it);
            default:
                return ApiResponseCallAdapterFactory.ApiResponseAdapter.getHeaders(it);
        }
    }
}
