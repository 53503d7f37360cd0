/*
 * Forwards a Composer and an Integer to one of four composable targets chosen by kind.
 */
package app.navhost;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

// Shared lambda class; kind selects which target is called.
public final class IntegerDispatch implements Function2 {
    public final int kind;

    /**
     * Kind is stored unchecked: 0 gives themed nav host content, 1 drawer width content, 2
     * placeholder content, and any other value background content.
     */
    public IntegerDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The Integer stays boxed here and is never unwrapped with intValue, so a null second
        // argument reaches the target unchanged.
        Integer integer = (Integer) obj2;
        // Kinds 0 and 1 go to AuthenticatedAppNavHostComposables, 2 and others to
        // TorleTorComposables.
        switch (i) {
            case 0:
                return AuthenticatedAppNavHostComposables.themedNavHostContent(composer, integer);
            case 1:
                return AuthenticatedAppNavHostComposables.drawerWidthContent(composer, integer);
            case 2:
                return TorleTorComposables.placeholderContent(composer, integer);
            default:
                return TorleTorComposables.backgroundContent(composer, integer);
        }
    }
}
