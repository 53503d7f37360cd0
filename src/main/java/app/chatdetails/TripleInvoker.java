/*
 * Routes a three-argument call to one of three animated ChatDetailsComposableSingletons functions,
 * chosen by the kind fixed at construction: 0 gives subtitleAnimated, 1 gives typographyAnimated,
 * and any other value gives imageAnimated. All three receive the same cast visibility scope and
 * composer and the boxed changed value, and their result is returned as is.
 */
package app.chatdetails;

import He.Function3;

import v0.Composer;

import x.AnimatedVisibilityScope;

public final class TripleInvoker implements Function3 {
    public final int kind;

    public TripleInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
        Composer composer = (Composer) second;
        Integer changed = (Integer) third;
        switch (kind) {
            case 0:
                return ChatDetailsComposableSingletons.subtitleAnimated(scope, composer, changed);
            case 1:
                return ChatDetailsComposableSingletons.typographyAnimated(scope, composer, changed);
            default:
                return ChatDetailsComposableSingletons.imageAnimated(scope, composer, changed);
        }
    }
}
