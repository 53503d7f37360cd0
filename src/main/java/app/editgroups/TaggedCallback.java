/*
 * Binds one stored callback into a lazy-list item slot. Kind 0 treats it as a Function1 and calls
 * headerActionItem, and any other kind treats it as a Function0 and calls errorStateItem, each
 * with the LazyItemScope, Composer and changed int.
 */
package app.editgroups;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TaggedCallback implements Function3 {

    public final int kind;

    /**
     * Typed as the common Function supertype so one field can hold either callback; the
     * constructor does not check that it matches kind.
     */
    public final Function source;

    public TaggedCallback(Function source_cb, int i) {
        this.kind = i;
        this.source = source_cb;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                LazyItemScope head = (LazyItemScope) scope;
                Function1 onEvent = (Function1) this.source;
                return EditGroupsFeedScreen.headerActionItem(onEvent, head, (Composer) composer, ((Integer) changed).intValue());
            default:
                LazyItemScope head_2 = (LazyItemScope) scope;
                Function0 onRetry = (Function0) this.source;
                return EditGroupsFeedScreen.errorStateItem(onRetry, head_2, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
