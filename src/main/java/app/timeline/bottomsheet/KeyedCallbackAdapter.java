/*
 * Single-argument callback whose owner and argument types both depend on kind. Kind 0 dispatches a
 * String action through a NavHandler, and kind 1 passes a String to FeedHelper.onReportClick. Any
 * other kind tracks an option click from an AnalyticsTracker and a ListProvider.
 */
package app.timeline.bottomsheet;

import functions.Function1;

import analytics.AnalyticsTracker;

import app.contracts.ListProvider;

import nav.NavHandler;

public final class KeyedCallbackAdapter implements Function1 {
    public final int kind;
    public final Object owner;

    public KeyedCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Types are checked only by these casts, so a wrong owner or argument for the kind throws
        // ClassCastException when invoked.
        switch (this.kind) {
            case 0:
                String action = (String) this.owner;
                NavHandler navHandler = (NavHandler) obj;
                return DravaTiaIntentHandler.dispatchDravatia(navHandler, action);
            case 1:
                FeedHelper feedHelper = (FeedHelper) this.owner;
                String it = (String) obj;
                return FeedHelper.onReportClick(feedHelper, it);
            default:
                AnalyticsTracker tracker = (AnalyticsTracker) this.owner;
                ListProvider provider = (ListProvider) obj;
                return StatusOverflowBottomSheet.trackOptionClick(tracker, provider);
        }
    }
}
