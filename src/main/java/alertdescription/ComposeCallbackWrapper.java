/*
 * Packs the arguments of one of eight composable calls into one object so the call can run later,
 * when invoke supplies a composer and an int. The variant field, set by a constructor, picks the
 * call. first and second hold the call-specific objects and are cast back to their types only
 * inside invoke, while flag, changed and defaults are passed straight through. Each constructor
 * fixes which types go into first and second. The variant and the stored types must therefore
 * match, or the cast in invoke throws ClassCastException.
 */
package alertdescription;

import I.p0_2;

import I0.t_2;

import app.chat.model.StatusPlaceholder;
import app.drafts.DraftRowKt;
import app.groups.components.GroupManagementMenuKt;
import app.theme2.ThemeMode;
import app.timeline.actions.ComposePollViewKt;
import app.ui.basic.RequirementRowKt;
import app.usersettings.appearance.ThemeRowKt;
import com.torletor.core.ui.common.components.basic.TruthTopAppBarKt;
import messages.MessageCallbackFactory;
import ui.loading.FullScreenLoadingViewKt;

import v0.m_2;

public final class ComposeCallbackWrapper implements He.n_2 {
    // Selects which composable body invoke() runs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * Used for the variants whose second slot holds a t_2 modifier, which are 0, 3, 5 and 6 in
     * invoke. The caller passes the variant as i3, and obj must be the type that case casts first
     * to.
     */
    public ComposeCallbackWrapper(Object obj, boolean z, t_2 modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.flag = z;
        this.second = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to the composer m_2 and obj2 to Integer. Any variant other than 0
        // to 6 falls to the default branch, and that is the branch the constructor with fixed
        // variant 7 selects.
        switch (this.variant) {
            case 0:
                m_2 composer = (m_2) obj;
                return AlertTypeIcon.AlertTypeIcon((MessageCallbackFactory) this.first, this.flag, (t_2) this.second, this.changed, this.defaults, composer, ((Integer) obj2).intValue());
            case 1:
                m_2 composer2 = (m_2) obj;
                return GroupManagementMenuKt.groupManagementMenuEntry((p0_2) this.first, (String) this.second, this.flag, this.changed, this.defaults, composer2, ((Integer) obj2).intValue());
            case 2:
                m_2 composer3 = (m_2) obj;
                // This branch ignores obj2. It instead ORs changed with 1, passes the result
                // through v0.b_2.I, and returns te.v_2.a rather than a result from the callee.
                int i = v0.b_2.I(this.changed | 1);
                TruthTopAppBarKt.TruthTopAppBarWithSubtitle((String) this.first, (String) this.second, this.flag, composer3, i, this.defaults);
                return te.v_2.a;
            case 3:
                m_2 composer4 = (m_2) obj;
                return DraftRowKt.draftRow((StatusPlaceholder) this.first, this.flag, (t_2) this.second, this.changed, this.defaults, composer4, ((Integer) obj2).intValue());
            case 4:
                m_2 composer5 = (m_2) obj;
                // Variant 4 comes from the constructor that stores the lambda in first and the
                // modifier in second, so here flag comes first in the argument order.
                return ComposePollViewKt.multiSelectOption(this.flag, (He.k_2) this.first, (t_2) this.second, this.changed, this.defaults, composer5, ((Integer) obj2).intValue());
            case 5:
                m_2 composer6 = (m_2) obj;
                return RequirementRowKt.RequirementRow((String) this.first, this.flag, (t_2) this.second, this.changed, this.defaults, composer6, ((Integer) obj2).intValue());
            case 6:
                return ThemeRowKt.themeRowDefault((ThemeMode) this.first, this.flag, (t_2) this.second, this.changed, this.defaults, (m_2) obj, ((Integer) obj2).intValue());
            default:
                m_2 composer7 = (m_2) obj;
                // Here changed comes before the He.n_2 stored in second, and defaults comes after
                // it, matching the argument order of the constructor with fixed variant 7.
                return FullScreenLoadingViewKt.fullScreenLoadingViewCall(this.flag, (He.a_2) this.first, this.changed, (He.n_2) this.second, this.defaults, composer7, ((Integer) obj2).intValue());
        }
    }

    public ComposeCallbackWrapper(boolean z, He.k_2 function1, t_2 modifier, int i, int i2) {
        this.variant = 4;
        this.flag = z;
        this.first = function1;
        this.second = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Used for variants 1 and 2, whose second slot holds a String. For example, new
     * ComposeCallbackWrapper(x, "title", true, c, d, 2) makes invoke run case 2 with x as the
     * first String.
     */
    public ComposeCallbackWrapper(Object obj, String str, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = str;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    public ComposeCallbackWrapper(boolean z, He.a_2 function0, int i, He.n_2 function2, int i2) {
        this.variant = 7;
        this.flag = z;
        this.first = function0;
        this.changed = i;
        this.second = function2;
        this.defaults = i2;
    }
}
