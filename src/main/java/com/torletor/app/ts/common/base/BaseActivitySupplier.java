/*
 * Wraps a BaseActivity and a kind code as a no-argument function, so that invoke can later call
 * one of two static BaseActivity methods on that activity, chosen by kind.
 */
package com.torletor.app.ts.common.base;

import functions.Function0;

public final class BaseActivitySupplier implements Function0 {
    public final BaseActivity activity;
    public final int kind;

    public BaseActivitySupplier(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseActivity activity = this.activity;
        // kind selects which of the activity's value initializers runs
        switch (kind) {
            case 0:
                return BaseActivity.supplyPrimaryValue(activity);
            // Any kind other than 0, negatives included, lands here, so only 0 reaches the primary
            // value.
            default:
                return BaseActivity.supplySecondaryValue(activity);
        }
    }
}
