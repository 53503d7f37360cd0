/*
 * Routes one argument by kind. Kind 0 reads a debounce delay from a SearchQuery, kind 1 passes a
 * ToggleAdminRole action to noopItemClickTwo, and every other kind passes it to noopItemClick.
 */
package app.groups.members;

import He.Function1;

import app.groups.actions.GroupModerationAction;

import app.query.SearchQuery;

public final class SingleArgDispatch implements Function1 {

    public final int kind;


    public SingleArgDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SearchDebounceCollector.getDebounceDelay((SearchQuery) obj);
            case 1:
                return GroupManageMembersComposables.noopItemClickTwo((GroupModerationAction.ToggleAdminRole) obj);
        }
        return GroupManageMembersComposables.noopItemClick((GroupModerationAction.ToggleAdminRole) obj);
    }
}
