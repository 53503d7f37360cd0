/*
 * Holds an o_2 value and a caller-chosen kind. On invoke it passes that value and the given
 * NavGraphBuilder to one of three AuthenticatedAppNavHost graph registrations.
 */
package app.navhost;

import kotlin.jvm.functions.Function1;

import a4.o_2;

import androidx.navigation.NavGraphBuilder;

// Shared lambda class; kind selects which target is called.
public final class ConfigFunction implements Function1 {
    public final int kind;
    public final o_2 config;

    /**
     * Kind is not range-checked: 0 registers the feed graph, 1 the notification graph, and every
     * other value, negatives included, the AI graph.
     */
    public ConfigFunction(o_2 config, int i) {
        this.kind = i;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        o_2 config = this.config;
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
        switch (i) {
            case 0:
                return AuthenticatedAppNavHost.registerFeedGraph(config, navGraphBuilder);
            case 1:
                return AuthenticatedAppNavHost.registerNotificationGraph(config, navGraphBuilder);
            default:
                return AuthenticatedAppNavHost.registerAiGraph(config, navGraphBuilder);
        }
    }
}
