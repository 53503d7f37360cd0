/*
 * Captures nothing and calls one of six no-argument static methods chosen by variant, returning
 * that method's result.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function0;

public final class SelectorSupplierFunction implements Function0 {
    public final int variant;

    public SelectorSupplierFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 4 are matched explicitly. Any other value, negatives included, calls
        // emptyContent.
        switch (this.variant) {
            case 0:
                return CreateAccountComposables2.emptyContentC();
            case 1:
                return CreateAccountComposables2.emptyContentD();
            case 2:
                return CreateAccountOtpComposables.emptyOtpPreview();
            case 3:
                return CreateAccountOtpComposables.emptyOtpLambda();
            case 4:
                return ComposableSingletons.emptyDestinationContent();
            default:
                return ComposableSingletons.emptyContent();
        }
    }
}
