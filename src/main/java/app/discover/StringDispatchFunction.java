/*
 * Binds a NavHandler, so a later String argument opens one of three searches through
 * DiscoverScreen. Kind 0 opens a hashtag search and 1 a query search; any other kind opens a user
 * search.
 */
package app.discover;

import functions.Function1;

import routing.NavHandler;

public final class StringDispatchFunction implements Function1 {

    public final int kind;
    public final NavHandler navigationHandler;

    public StringDispatchFunction(NavHandler navHandler, int i) {
        this.kind = i;
        this.navigationHandler = navHandler;
    }

    @Override
    public final Object invoke(Object value) {
        return switch (this.kind) {
            case 0 -> DiscoverScreen.openHashtagSearch(this.navigationHandler, (String) value);
            case 1 -> DiscoverScreen.openSearchQuery(this.navigationHandler, (String) value);
            default -> DiscoverScreen.openUserSearch(this.navigationHandler, (String) value);
        };
    }
}
