/*
 * Dispatches to one of three renderers by variant. Variant 0 calls predictionIconButton and
 * returns Unit. Variant 1 calls BottomBarColumn, and any other value calls tabRowEntry; each of
 * these returns its callee's result. The fields icon, title and content have loose types and hold
 * different kinds of value in each mode, and invoke casts them to match the branch.
 */
package app.predictions2;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.onboarding.components.BottomBarColumnKt;

import com.torletor.app.common.components.component.tabs.TruthScrollableTabRowKt;

import E.O1_2;

import I.p0_2;

import I0.t_2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import N.G_2;

import v0.b_2;
import v0.m_2;

public final class PredictionTabContent implements Function2 {
    public final Object icon;
    public final int variant;
    public final Object title;
    public final Function content;
    public final t_2 modifier;
    public final int index;
    /**
     * Forwarded unchanged as the long argument in all three branches.
     */
    public final long stride;
    public final int flags;

    /**
     * variant comes from the caller. With 0, icon must be an ImageVector, title a String and
     * content a Function0. With values of 2 or more, icon must be a G_2, title a List and content
     * a Function1, or the casts in invoke throw.
     */
    public PredictionTabContent(Object icon, Object title, Function content, t_2 modifier, long stride, int index, int flags, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.modifier = modifier;
        this.stride = stride;
        this.index = index;
        this.flags = flags;
    }

    /**
     * Always sets variant 1. It stores the column scope in icon, the padding values in title and a
     * Function3 in content, which is the layout the BottomBarColumn branch casts back.
     */
    public PredictionTabContent(t_2 modifier, O1_2 columnScope, long stride, p0_2 paddingValues, Function3 content, int index, int flags) {
        this.variant = 1;
        this.modifier = modifier;
        this.icon = columnScope;
        this.stride = stride;
        this.title = paddingValues;
        this.content = content;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                // Only this branch forces the lowest bit of index on, so 2 becomes 3 before b_2.I.
                // The other branches pass index and the raw Integer unchanged.
                PredictionComponentsKt.predictionIconButton((ImageVector) this.icon, (String) this.title, (Function0) this.content, this.modifier, this.stride, composer, b_2.I(this.index | 1), this.flags);
                return Unit.INSTANCE;
            case 1:
                // The Integer argument is read here and passed on, and the BottomBarColumn result
                // is returned in place of Unit.
                return BottomBarColumnKt.BottomBarColumn(this.modifier, (O1_2) this.icon, this.stride, (p0_2) this.title, (Function3) this.content, this.index, this.flags, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return TruthScrollableTabRowKt.tabRowEntry((G_2) this.icon, (List) this.title, (Function1) this.content, this.modifier, this.stride, this.index, this.flags, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
