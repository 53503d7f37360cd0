/*
 * Binds a RetruthedPredictionOverflowViewModel and, when invoked with a NavHandler, passes both to
 * one handler chosen by kind: 0 calls OverflowBlockUser.invokeBlockUser, and any other value calls
 * OverflowMuteUser.invokeMuteUser.
 */
package app.ops;

import kotlin.jvm.functions.Function1;

import app.nav.NavHandler;

public final class IndexedOneArgOpsFunction implements Function1 {

    public final int kind;
    public final RetruthedPredictionOverflowViewModel owner;

    public IndexedOneArgOpsFunction(RetruthedPredictionOverflowViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        RetruthedPredictionOverflowViewModel owner = this.owner;
        // The cast runs before the switch, so a non-null argument that is not a NavHandler fails
        // for both kinds.
        NavHandler navHandler = (NavHandler) p1;
        switch (kind) {
            case 0:
                return OverflowBlockUser.invokeBlockUser(owner, navHandler);
            default:
                return OverflowMuteUser.invokeMuteUser(owner, navHandler);
        }
    }
}
