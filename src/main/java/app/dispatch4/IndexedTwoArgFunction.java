/*
 * Forwards a Composer and a changed-flags integer to one of five GroupAdminsComposables content
 * functions, selected by kind: 0 close icon, 1 footer, 2 divider, 3 relationship, and any other
 * value empty state.
 */
package app.dispatch4;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IndexedTwoArgFunction implements Function2 {

    // Selects which composable this shared lambda class forwards to.
    public final int kind;

    public IndexedTwoArgFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast once before the switch, so a wrong argument type fails the same
        // way for every kind, and changed is passed on still boxed as an Integer.
        Composer composer = (Composer) p1;
        Integer changed = (Integer) p2;
        switch (kind) {
            case 0:
                return GroupAdminsComposables.closeIconContent(composer, changed);
            case 1:
                return GroupAdminsComposables.footerContent(composer, changed);
            case 2:
                return GroupAdminsComposables.dividerContent(composer, changed);
            case 3:
                return GroupAdminsComposables.relationshipContent(composer, changed);
            default:
                return GroupAdminsComposables.emptyStateContent(composer, changed);
        }
    }
}
