/*
 * Binds an EventDetailsUiState and a selector into a two-argument composable. A nonzero id renders
 * the header status badge and zero the header banner, both from the same state with the passed
 * Composer and Integer.
 */
package app.predictions.eventdetails;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class QueryLambda
        implements Function2 {
    public final int id;
    public final EventDetailsUiState status;

    public QueryLambda(EventDetailsUiState status, int n) {
        this.id = n;
        this.status = status;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return this.id != 0 ? EventDetailsScreenKt2.headerStatusBadgeWrapper(this.status, (Composer) object, (Integer) object2) : EventDetailsScreenKt2.headerBannerWrapper(this.status, (Composer) object, (Integer) object2);
    }
}
