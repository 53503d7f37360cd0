/*
 * Pairs an o_2 step with a NavHandler. Given a NavGraphBuilder, it registers one of three
 * AuthenticatedAppNavHost graphs with both values, step first.
 */
package app.navhost;

import kotlin.jvm.functions.Function1;

import a4.o_2;

import androidx.navigation.NavGraphBuilder;

import app.navigation.NavHandler;

// Shared lambda class; kind selects which target is called.
public final class StepFunction implements Function1 {
    public final int kind;
    public final o_2 step;
    public final NavHandler flow;

    /**
     * Kind is not validated: 0 registers extra graphs, 1 messaging routes, and every other value
     * the preferences graph.
     */
    public StepFunction(o_2 step, NavHandler navHandler, int i) {
        this.kind = i;
        this.step = step;
        this.flow = navHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavHandler navHandler = this.flow;
                // A non-NavGraphBuilder argument throws ClassCastException. Each branch reads the
                // step and the handler from the fields, so every call passes the values fixed at
                // construction.
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                return AuthenticatedAppNavHost.registerExtraGraphs(this.step, navHandler, navGraphBuilder);
            case 1:
                NavHandler navHandler2 = this.flow;
                NavGraphBuilder navGraphBuilder2 = (NavGraphBuilder) obj;
                return AuthenticatedAppNavHost.registerMessagingRoutes(this.step, navHandler2, navGraphBuilder2);
            default:
                NavHandler navHandler3 = this.flow;
                NavGraphBuilder navGraphBuilder3 = (NavGraphBuilder) obj;
                return AuthenticatedAppNavHost.registerPreferencesGraph(this.step, navHandler3, navGraphBuilder3);
        }
    }
}
