/*
 * Casts a Composer and an Integer once and hands them to one of thirteen composable entry points
 * chosen by kind. The entry points are spread over the screen, timeline and UI-state composables.
 * Only kind is captured, so instances differ only in which content they render.
 */
package app.discover;

import functions.Function2;

import runtime.Composer;

public final class TwoArgDispatcher implements Function2 {

    public final int kind;

    public TwoArgDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // An argument of the wrong type fails these casts before kind is checked, so the error
        // does not depend on which content was requested.
        Integer changed = (Integer) second;
        return switch (this.kind) {
            case 0 -> DiscoverScreenComposables.invokeBottomBarContent(composer, changed);
            case 1 -> DiscoverScreenComposables.invokeTextContent(composer, changed);
            case 2 -> DiscoverTimelineComposables.invokeTimelineHeaderPlaceholder(composer, changed);
            case 3 -> DiscoverTimelineComposables.invokeTimelineContent(composer, changed);
            case 4 -> UiStateOrContentComposables.invokeEmptyStateBox(composer, changed);
            case 5 -> UiStateOrContentComposables.invokeErrorBanner(composer, changed);
            case 6 -> UiStateOrContentComposables.invokeLoadingIndicator(composer, changed);
            case 7 -> UiStateOrContentComposables.invokeRetryPrompt(composer, changed);
            case 8 -> UiStateOrContentComposables.invokePlaceholderCard(composer, changed);
            case 9 -> UiStateOrContentComposables.invokeListPlaceholder(composer, changed);
            case 10 -> UiStateOrContentComposables.invokeEmptyStateTitle(composer, changed);
            case 11 -> UiStateOrContentComposables.invokeContentTitle(composer, changed);
            // Kind 12 and any value outside 0 to 11 render the action button.
            default -> UiStateOrContentComposables.invokeActionButton(composer, changed);
        };
    }
}
