/*
 * Binds a ComposeThemeState and, on invoke, casts the argument to Pair2 and passes both to a
 * helper chosen by kind. Kind 0 sets the tab state, kind 1 sets it through the alternate setter,
 * and kind 2 clears it. Any other kind reports an item selection to the search screen. A non-Pair2
 * argument throws on the cast.
 */
package app.profile;

import functions.Function1;

import lang.Pair2;

import runtime.ComposeThemeState;

public final class ThemeStateFunction implements Function1 {
    public final int kind;
    public final ComposeThemeState source;

    
    public ThemeStateFunction(ComposeThemeState composeThemeState, int i) {
        this.kind = i;
        this.source = composeThemeState;
    }
    @Override // functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Pair2 it = (Pair2) value;
                return UserProfileScreenHost.setTabState(this.source, it);
            }
            case 1: {
                Pair2 it = (Pair2) value;
                return UserProfileScreenHost.setTabStateAlt(this.source, it);
            }
            case 2: {
                Pair2 it = (Pair2) value;
                return UserProfileScreenHost.clearTabState(this.source, it);
            }
            default: {
                Pair2 it = (Pair2) value;
                return UserProfileSearchScreenKt.onItemSelectedEntry(this.source, it);
            }
        }
    }
}
