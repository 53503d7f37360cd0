/*
 * Carries two untyped values and a kind. On invoke it sends them, with the argument, to the deep
 * link handler, the authenticated route registration, or the minimum app upgrade graph builder.
 */
package app.navhost;

import kotlin.jvm.functions.Function1;

import com.torletor.app.features.startup.StartupState;
import com.torletor.app.features.startup.TruthAppAuthStateManager;

import a4.G_2;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

import app.navigation.NavHandler;

// Shared lambda class; kind selects which target is called.
public final class StartupFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public StartupFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind 1 and stores the NavController in second and the handler in first, reversing the
     * parameter order so that invoke's casts line up.
     */
    public StartupFunction(NavController navController, NavHandler navHandler) {
        this.kind = 1;
        this.second = navController;
        this.first = navHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return UnauthenticatedAppNavHostKt.DeepLinkHandlerCoroutine.handleLink((String) this.first, (NavController) this.second, (G_2) obj);
            case 1:
                // Kinds 0 and 1 both read second as a NavController, so the general constructor
                // must keep that slot layout. Any kind above 1 expects a MinAppUpgrade in first
                // and a TruthAppAuthStateManager in second.
                return AuthenticatedAppNavHost.registerNavHostRoutes((NavController) this.second, (NavHandler) this.first, (NavGraphBuilder) obj);
            default:
                return MinAppUpgradeNavHostKt.buildNavGraph((StartupState.MinAppUpgrade) this.first, (TruthAppAuthStateManager) this.second, (NavGraphBuilder) obj);
        }
    }
}
