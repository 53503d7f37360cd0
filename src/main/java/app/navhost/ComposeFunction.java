/*
 * Binds a NavController and a Function1, then hands both, with the NavGraphBuilder passed to
 * invoke, to one of two UnauthenticatedAppNavHostKt builders: navHostContent or
 * addUnauthenticatedGraph. No kind parameter is taken; which constructor is called fixes it.
 */
package app.navhost;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

// Shared lambda class; the constructor used decides which target is called.
public final class ComposeFunction implements Function1 {
    public final int kind;
    public final Function1 function;
    public final NavController navController;

    /**
     * NavController first sets kind 0, so invoke calls navHostContent.
     */
    public ComposeFunction(NavController navController, Function1 function1) {
        this.kind = 0;
        this.navController = navController;
        this.function = function1;
    }

    /**
     * The same arguments in swapped order set kind 1; any kind other than 0 reaches
     * addUnauthenticatedGraph.
     */
    public ComposeFunction(Function1 function1, NavController navController) {
        this.kind = 1;
        this.function = function1;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavController navController = this.navController;
                // Invoke throws ClassCastException if its argument is not a NavGraphBuilder.
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                return UnauthenticatedAppNavHostKt.navHostContent(this.function, navController, navGraphBuilder);
            default:
                NavController navController2 = this.navController;
                NavGraphBuilder navGraphBuilder2 = (NavGraphBuilder) obj;
                return UnauthenticatedAppNavHostKt.addUnauthenticatedGraph(this.function, navController2, navGraphBuilder2);
        }
    }
}
