/*
 * Picks one of five renderers by variant and gives each the stored amount. Variant 0 calls
 * metadataDot, 1 calls renderVectorIcon, 2 calls renderStyledIcon, 3 calls calendarIcon, and any
 * other value calls locationIcon.
 */
package app.predictions2;

import app.groups.report.GroupCreatedBottomSheetContentKt;
import app.profile.components2.UserProfileSubHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.b_2;
import v0.m_2;

public final class PredictionStatusAction implements Function2 {
    public final int variant;
    public final long amount;

    /**
     * This constructor always sets variant 0; the three-argument constructor takes variant from
     * the caller.
     */
    public PredictionStatusAction(long amount, int changed) {
        this.variant = 0;
        this.amount = amount;
    }

    public PredictionStatusAction(long amount, int variant, byte marker) {
        this.variant = variant;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 co2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // Only variant 0 returns Unit after a fixed b_2.I(7). The other branches pass the
                // raw Integer value on and return the callee's result.
                PredictionComponentsKt.metadataDot(this.amount, co2, b_2.I(7));
                return Unit.INSTANCE;
            case 1:
                int changed1 = ((Integer) obj2).intValue();
                return GroupCreatedBottomSheetContentKt.renderVectorIcon(this.amount, (m_2) obj, changed1);
            case 2:
                int changed = ((Integer) obj2).intValue();
                return GroupCreatedBottomSheetContentKt.renderStyledIcon(this.amount, (m_2) obj, changed);
            case 3:
                int changed2 = ((Integer) obj2).intValue();
                return UserProfileSubHeaderKt.calendarIcon(this.amount, (m_2) obj, changed2);
            default:
                int changed3 = ((Integer) obj2).intValue();
                return UserProfileSubHeaderKt.locationIcon(this.amount, (m_2) obj, changed3);
        }
    }
}
