/*
 * Captures a NavHandler and a status as a no-argument action that returns whatever its target
 * returns. Variant 0 opens the status source, and any other variant opens the status thread.
 */
package alertdescription;

import com.torletor.core.data.models.TruthBasicStatus;

import navigation.NavHandler;

import kotlin.jvm.functions.Function0;

public final class StatusSupplier implements Function0 {
    public final int variant;
    public final NavHandler group;
    public final TruthBasicStatus status;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AlertStatusSummaryKt.openStatusSource(this.group, this.status);
            default:
                return AlertStatusSummaryKt.openStatusThread(this.group, this.status);
        }
    }

    public StatusSupplier(NavHandler navHandler, TruthBasicStatus truthBasicStatus, int variant) {
        this.variant = variant;
        this.group = navHandler;
        this.status = truthBasicStatus;
    }
}
