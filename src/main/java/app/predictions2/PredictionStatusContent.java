/*
 * Holds every argument of PredictionCardKt.PredictionCard and replays them on invoke, returning
 * Unit. Both switch branches make the same call with the same fields, so the value of variant does
 * not change what happens.
 */
package app.predictions2;

import com.torletor.core.data.models.predictions.PredictionStatus;

import I0.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import v0.b_2;
import v0.m_2;

public final class PredictionStatusContent implements Function2 {
    public final PredictionStatus status;
    public final boolean isOpen;
    public final boolean isClosed;
    public final Function2 content1;
    public final Function2 content2;
    public final Function2 content3;
    public final Function1 onA;
    public final Function1 onB;
    public final Function1 onC;
    public final Function1 onD;
    public final Function3 builder;
    public final t_2 modifier;
    /**
     * Before forwarding, flags has its lowest bit forced on and goes through b_2.I, flags2 goes
     * through b_2.I as is, and flags3 is passed raw.
     */
    public final int flags;
    public final int flags2;
    public final int flags3;

    public final int variant;

    public PredictionStatusContent(PredictionStatus status, boolean isOpen, boolean isClosed, Function2 content1, Function2 content2, Function2 content3, Function1 onA, Function1 onB, Function1 onC, Function1 onD, Function3 builder, t_2 modifier, int flags, int flags2, int flags3, int variant) {
        this.variant = variant;
        this.status = status;
        this.isOpen = isOpen;
        this.isClosed = isClosed;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.builder = builder;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                m_2 co2 = (m_2) obj;
                ((Integer) obj2).getClass();
                // For example, flags 8 reaches b_2.I as 9. The second argument is only cast, so a
                // null or non-Integer value throws.
                PredictionCardKt.PredictionCard(status, isOpen, isClosed, content1, content2, content3, onA, onB, onC, onD, builder, modifier, co2, b_2.I(flags | 1), b_2.I(flags2), flags3);
                break;
            default:
                m_2 co1 = (m_2) obj;
                ((Integer) obj2).getClass();
                PredictionCardKt.PredictionCard(status, isOpen, isClosed, content1, content2, content3, onA, onB, onC, onD, builder, modifier, co1, b_2.I(flags | 1), b_2.I(flags2), flags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
