/*
 * Stateless two-argument dispatcher that calls one EditGroupsFeedSingletons composable chosen by
 * kind: 0 action, 1 emptyState, 2 placeholder, and any other value sectionHeader. Each receives
 * the Composer and the second argument unboxed to int.
 */
package app.editgroups;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TagDispatchLambda2 implements Function2 {

    public final int kind;

    public TagDispatchLambda2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object param2) {
        switch (this.kind) {
            case 0:
                Composer actionComposer = (Composer) composer;
                return EditGroupsFeedSingletons.action(actionComposer, ((Integer) param2).intValue());
            case 1:
                Composer emptyStateComposer = (Composer) composer;
                return EditGroupsFeedSingletons.emptyState(emptyStateComposer, ((Integer) param2).intValue());
            case 2:
                Composer placeholderComposer = (Composer) composer;
                return EditGroupsFeedSingletons.placeholder(placeholderComposer, ((Integer) param2).intValue());
            default:
                Composer headerComposer = (Composer) composer;
                return EditGroupsFeedSingletons.sectionHeader(headerComposer, ((Integer) param2).intValue());
        }
    }
}
