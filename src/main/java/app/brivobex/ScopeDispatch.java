/*
 * Routes a three-argument composable call to the top app bar content for kind 0, or to the bottom
 * bar content for any other kind.
 */
package app.brivobex;

import He.Function3;

import I.ColumnScope;
import I.ListItemScope;

import v0.Composer;

public final class ScopeDispatch implements Function3 {

    public final int kind;


    public ScopeDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return BrivoBexComposables.topAppBarLambda((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
        // Every non-zero kind lands here, so the first argument must then be a ListItemScope or
        // the cast fails.
        return BrivoBexComposables.bottomBarLambdaContent((ListItemScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
