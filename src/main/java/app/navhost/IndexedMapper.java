/*
 * Routes a single argument to one of twenty static targets, picked by an int fixed at
 * construction. The targets are in AuthenticatedAppNavHost, its DeepLinkHandler, the coroutine
 * holders of UnauthenticatedAppNavHostKt, and TorleTorNavHostKt. The instance captures nothing but
 * that int, so one class serves route configuration, graph registration and transition overrides.
 * The expected argument type changes with kind, so each caller must pair its kind with an argument
 * of the matching type.
 */
package app.navhost;

import kotlin.jvm.functions.Function1;

import a4.G_2;
import a4.Q_2;

import androidx.navigation.NavGraphBuilder;

import n1.x_2;

import x.l;

// Shared lambda class; kind selects which target is called.
public final class IndexedMapper implements Function1 {
    /**
     * Kinds 0 to 18 each have their own case; any other value, such as 19 or -1, falls through to
     * the default enterTransition.
     */
    public final int kind;

    public IndexedMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 2 expect a G_2 and kinds 3 to 6 a Q_2; a mismatched argument throws
            // ClassCastException at the cast.
            case 0:
                return AuthenticatedAppNavHost.DeepLinkHandler.configureCreateStatusRoute((G_2) obj);
            case 1:
                return AuthenticatedAppNavHost.DeepLinkHandler.configureDeeplinkRoute((G_2) obj);
            case 2:
                return AuthenticatedAppNavHost.DeepLinkHandler.configureFeedRoute((G_2) obj);
            case 3:
                return AuthenticatedAppNavHost.DeepLinkHandler.configureBackStackRoute((Q_2) obj);
            case 4:
                return UnauthenticatedAppNavHostKt.AuthStateCheckCoroutine.handle((Q_2) obj);
            case 5:
                return UnauthenticatedAppNavHostKt.DeepLinkHandlerCoroutine.execute((Q_2) obj);
            case 6:
                return UnauthenticatedAppNavHostKt.CreateAccountRedirectCoroutine.run((Q_2) obj);
            case 7:
                // Kinds 7, 12, 13, 14, 17, 18 and the default all cast the argument to l.
                return AuthenticatedAppNavHost.enterTransitionOverride((l) obj);
            case 8:
                // Kinds 8 to 11 and 15 expect a NavGraphBuilder and register a graph on it.
                return AuthenticatedAppNavHost.registerSearchGraph((NavGraphBuilder) obj);
            case 9:
                return AuthenticatedAppNavHost.registerStartupGraph((NavGraphBuilder) obj);
            case 10:
                return AuthenticatedAppNavHost.registerProfileTabs((NavGraphBuilder) obj);
            case 11:
                return AuthenticatedAppNavHost.registerSupportGraph((NavGraphBuilder) obj);
            case 12:
                return AuthenticatedAppNavHost.exitTransitionOverride((l) obj);
            case 13:
                return AuthenticatedAppNavHost.popEnterTransitionOverride((l) obj);
            case 14:
                return AuthenticatedAppNavHost.popExitTransitionOverride((l) obj);
            case 15:
                return AuthenticatedAppNavHost.registerLegalGraph((NavGraphBuilder) obj);
            case 16:
                // Only kind 16 takes an x_2.
                return TorleTorNavHostKt.semanticsEntry((x_2) obj);
            case 17:
                return TorleTorNavHostKt.animatedContentTransform((l) obj);
            case 18:
                return UnauthenticatedAppNavHostKt.exitTransition((l) obj);
            default:
                return UnauthenticatedAppNavHostKt.enterTransition((l) obj);
        }
    }
}
