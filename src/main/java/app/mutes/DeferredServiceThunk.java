/*
 * No-argument function holding one dependency and a kind. Kind 0 passes it to
 * MutesScreens.markLoaded and any other kind passes it to MutesScreens.clearState.
 */
package app.mutes;

import runtime.ComposeThemeState;

import functions.NoArgFunction;

public final class DeferredServiceThunk implements NoArgFunction {
    // The type of target depends on kind.
    public final int kind;
    public final Object target;

    public DeferredServiceThunk(Object dependency, int kind) {
        this.kind = kind;
        this.target = dependency;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // A target that does not match kind throws ClassCastException only when invoked, not at
        // construction.
        switch (kind) {
            case 0:
                return MutesScreens.markLoaded((MutedConversationsViewModel) target);
            default:
                return MutesScreens.clearState((ComposeThemeState) target);
        }
    }
}
