package app.common.base;

import state.UiState;
import state.ViewModelState;
import analytics.AnalyticsTracker;
import ads.AdImpressionManager;
import app.actions.EngagementActions;
import attribution.AdjustAttributionTracker;

/**
 * Static setters for LegacyTimelineViewModel dependencies. Each write replaces the field with no
 * null check, so injecting null leaves the field null.
 */
public abstract class ViewModelFieldInjector<UIState extends UiState, VMState extends ViewModelState>
        implements he.a_2 {

    public static <UIState extends UiState, VMState extends ViewModelState>
    void setAdImpressionManager(LegacyTimelineViewModel<UIState, VMState> viewModel, AdImpressionManager manager) {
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

    /**
     * The EngagementActions instance is stored in the baseInteractors field.
     */
    public static <UIState extends UiState, VMState extends ViewModelState>
    void setBaseInteractors(LegacyTimelineViewModel<UIState, VMState> viewModel, EngagementActions actions) {
        viewModel.baseInteractors = actions;
    }
}
