/*
 * Keeps a NavHandler and a kind. On invoke it registers one AuthenticatedAppNavHost route group on
 * the supplied NavGraphBuilder and passes the handler along with it.
 */
package app.navhost;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavGraphBuilder;

import app.navigation.NavHandler;

// Shared lambda class; kind selects which target is called.
public final class FlowFunction implements Function1 {
    public final int kind;
    public final NavHandler flow;

    /**
     * The int becomes kind and is not validated: 0 explore, 1 privacy, 2 bookmark, and any other
     * number settings, so kind 7 registers the settings graph.
     */
    public FlowFunction(NavHandler navHandler, int i) {
        this.kind = i;
        this.flow = navHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        NavHandler navHandler = this.flow;
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        switch (i) {
            case 0:
                return AuthenticatedAppNavHost.registerExploreRoutes(navHandler, navGraphBuilder);
            case 1:
                return AuthenticatedAppNavHost.registerPrivacyGraph(navHandler, navGraphBuilder);
            case 2:
                return AuthenticatedAppNavHost.registerBookmarkGraph(navHandler, navGraphBuilder);
            default:
                return AuthenticatedAppNavHost.registerSettingsGraph(navHandler, navGraphBuilder);
        }
    }
}
