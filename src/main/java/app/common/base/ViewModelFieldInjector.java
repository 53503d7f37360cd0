/*
 * Assigns four dependencies to a LegacyTimelineViewModel by writing its fields directly: an ad
 * impression manager, an attribution tracker, an analytics tracker and engagement actions. Each
 * inject method only calls the matching set method, so both names write the same field and either
 * can be used. The class is abstract and every method is static, so it is used without an
 * instance. The type parameters only carry the view model's UI and state types through the calls.
 */
package app.common.base;

import app.common.base.UiState;
import app.common.base.ViewModelState;
import analytics.AnalyticsTracker;
import ads.AdImpressionManager;
import app.actions.EngagementActions;
import attribution.AdjustAttributionTracker;

public abstract class ViewModelFieldInjector<UIState extends UiState, VMState extends ViewModelState>
        implements dagger.MembersInjector {

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setAdImpressionManager(LegacyTimelineViewModel<UIState, VMState> viewModel, AdImpressionManager manager) {
        // Nothing is checked here. Passing null clears the field, and a later call for the same
        // field replaces the earlier value.
        viewModel.adImpressionManager = manager;
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setAdjustAttributionTracker(LegacyTimelineViewModel<UIState, VMState> viewModel, AdjustAttributionTracker tracker) {
        viewModel.adjustAttributionTracker = tracker;
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setAnalytics(LegacyTimelineViewModel<UIState, VMState> viewModel, AnalyticsTracker tracker) {
        viewModel.analytics = tracker;
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setBaseInteractors(LegacyTimelineViewModel<UIState, VMState> viewModel, EngagementActions actions) {
        viewModel.baseInteractors = actions;
    }

    // The checked-in factories call these names (Dagger's MembersInjector form).
    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectAdImpressionManager(LegacyTimelineViewModel<UIState, VMState> instance, AdImpressionManager manager) {
        // The two methods have the same effect, so changing what setAdImpressionManager does also
        // changes this path.
        setAdImpressionManager(instance, manager);
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectAdjustAttributionTracker(LegacyTimelineViewModel<UIState, VMState> instance, AdjustAttributionTracker tracker) {
        setAdjustAttributionTracker(instance, tracker);
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectAnalytics(LegacyTimelineViewModel<UIState, VMState> instance, AnalyticsTracker tracker) {
        setAnalytics(instance, tracker);
    }

    public static <UIState extends UiState, VMState extends ViewModelState>
    void injectBaseInteractors(LegacyTimelineViewModel<UIState, VMState> instance, EngagementActions actions) {
        setBaseInteractors(instance, actions);
    }
}
