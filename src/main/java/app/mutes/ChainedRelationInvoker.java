/*
 * Two-argument function that holds a feed list state, a UI controller and a task scope. On each
 * call it forwards them, together with the compose context and the change flags, to
 * MutesScreens.showTabRow.
 */
package app.mutes;

import ui.UiController;

import feed.DefaultFeedListState;
import feed.FeedListState;

import tasks.TaskScope;

import functions.TwoArgFunction;

import runtime.ComposeContext;

public final class ChainedRelationInvoker implements TwoArgFunction {
    public final FeedListState service;
    public final UiController config;
    public final TaskScope monitor;

    /**
     * The constructor takes the concrete DefaultFeedListState but stores it under the
     * FeedListState type.
     */
    public ChainedRelationInvoker(
        DefaultFeedListState feedListState,
        UiController uiController,
        TaskScope taskScope) {
        this.service = feedListState;
        this.config = uiController;
        this.monitor = taskScope;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a ComposeContext and p1 a non-null Integer, or the cast or unboxing throws.
        ComposeContext p0_compose = (ComposeContext) p0;
        int changed = (Integer) p1;
        return MutesScreens.showTabRow(this.service, this.config, this.monitor, p0_compose, changed);
    }
}
