/*
 * Routes one untyped argument to a static target chosen by the kind fixed at construction: 0
 * passes a SearchQuery to QueryObserver.debounceFor, 1 passes a ToggleAdminRole to onIgnoreEvent,
 * and any other value passes it to onIgnoreClick.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function1;

import app.groups.actions.GroupModerationAction;

import app.query.SearchQuery;

public final class IndexedOneArgFunction implements Function1 {

    public final int kind;

    public IndexedOneArgFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast happens inside the branch, so a non-null argument of the wrong type for the
        // chosen kind throws ClassCastException.
        switch (kind) {
            case 0:
                return QueryObserver.debounceFor((SearchQuery) p1);
            case 1:
                return GroupAdminsComposables.onIgnoreEvent((GroupModerationAction.ToggleAdminRole) p1);
            default:
                return GroupAdminsComposables.onIgnoreClick((GroupModerationAction.ToggleAdminRole) p1);
        }
    }
}
