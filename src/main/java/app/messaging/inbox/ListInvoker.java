/*
 * Adapts k_2's single-argument invoke to one of two inbox helpers around one captured Object. Kind
 * 0 treats it as a MessagesInboxViewModel and computes a debounce delay for a SearchQuery. Any
 * other kind treats it as a List and filters a String shortcut id against it.
 */
package app.messaging.inbox;

import He.k_2;

import java.util.List;

public final class ListInvoker implements k_2 {
    public final int kind;
    public final Object $shortcutIds$inlined;

    /**
     * The captured value is untyped, so the caller must pair the view model with kind 0 and a List
     * with other kinds.
     */
    public ListInvoker(Object obj, int i) {
        this.kind = i;
        this.$shortcutIds$inlined = obj;
    }

    @Override // He.k_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SearchQuery searchQuery = (SearchQuery) obj;
                return MessagesInboxViewModel.computeDebounceDelay((MessagesInboxViewModel) this.$shortcutIds$inlined, searchQuery);
            default:
                List list = (List) this.$shortcutIds$inlined;
                return MessagesInboxViewModel.ShortcutUpdate.filterShortcutId((String) obj, list);
        }
    }
}
