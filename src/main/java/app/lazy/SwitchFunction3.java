/*
 * A Function3 that keeps a modifier and padding and, on invoke, passes them with the composer and
 * change flags to an AllForNowTextComponents item renderer. Kind 0 casts the scope argument to the
 * a_2 type and calls allForNowItem. Any other kind casts it to LazyItemScope and calls
 * allForNowLazyItem.
 */
package app.lazy;

import functions.Function3;

import layout.PaddingValues;

import ui.Modifier;

import app.compose.lazy.LazyItemScope;

import runtime.Composer;

public final class SwitchFunction3 implements Function3 {
    public final int kind;
    public final Modifier first;
    public final PaddingValues second;

    
    public SwitchFunction3(Modifier first, PaddingValues second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }
    @Override // functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.a_2 it = (androidx.compose.foundation.lazy.a_2) scope;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                return AllForNowTextComponents.allForNowItem(this.first, this.second, it, $composer, $changed);
            }
            default: {
                LazyItemScope $receiver = (LazyItemScope) scope;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                return AllForNowTextComponents.allForNowLazyItem(this.first, this.second, $receiver, $composer, $changed);
            }
        }
    }
}
