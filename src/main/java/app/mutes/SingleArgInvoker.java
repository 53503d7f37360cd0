/*
 * One-argument function with one captured target. Kind 0 passes a NavHandler and the string
 * argument to MutesScreens.openSearch. Any other kind passes a no-argument function and the
 * boolean argument to MutedGroupItems.handleToggle.
 */
package app.mutes;

import navigation.NavHandler;

import functions.NoArgFunction;
import functions.OneArgFunction;

public final class SingleArgInvoker implements OneArgFunction {
    // The type of target depends on kind.
    public final int kind;
    public final Object target;

    /**
     * Argument order here is target first and kind second, unlike RelationArgInvoker.
     */
    public SingleArgInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object p0) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return MutesScreens.openSearch((NavHandler) target, (String) p0);
            default:
                return MutedGroupItems.handleToggle((NoArgFunction) target, (Boolean) p0);
        }
    }
}
