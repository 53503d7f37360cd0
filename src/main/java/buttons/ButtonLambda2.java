/*
 * Stores arguments for one of three composable calls and replays the chosen call when invoked with
 * a composer. Each constructor sets variant and reuses label, content, onClick and callback for
 * different types, which invoke casts back. Variant 0 calls AppButtonKt.MediumButton with adjusted
 * flags. Variant 1 returns UiStateOrContentKt.uiStateOrContent, and any other value returns
 * GroupVisibilityMenuKt.groupVisibilityMenu. The last two also receive the incoming changed value.
 */
package buttons;

import app.ui.singletons.GroupVisibilityMenuKt;
import com.torletor.app.features.discover.UiStateOrContentKt;
import com.torletor.core.data.models.groups.GroupVisibility;

public final class ButtonLambda2 implements He.n_2 {
    /**
     * The constructor sets this to 0 for MediumButton, 1 for uiStateOrContent and 2 for
     * groupVisibilityMenu. It decides how the shared Object and te.c_2 fields are cast.
     */
    public final int variant;
    public final boolean enabled;
    public final boolean loading;
    public final Object label;
    public final te.c_2 onClick;
    public final Object content;
    public final te.c_2 callback;
    public final int changedFlags;
    public final int defaultFlags;
    public final I0.t_2 modifier;

    /**
     * Variant 2: onLongClick is kept in content and comes back as the sixth argument to
     * groupVisibilityMenu, between onClick and callback.
     */
    public ButtonLambda2(I0.t_2 modifier, boolean enabled, boolean loading, GroupVisibility label, He.a_2 onClick, He.a_2 onLongClick, He.a_2 callback, int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.label = label;
        this.onClick = onClick;
        this.content = onLongClick;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 0: the string goes into label and the ButtonStyle into content. callback holds an
     * He.n_2 and onClick an He.a_2.
     */
    public ButtonLambda2(String str, ButtonStyle style, I0.t_2 modifier, boolean enabled, boolean loading, He.n_2 callback, He.a_2 onClick, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.label = str;
        this.content = style;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.callback = callback;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1: label, content and onClick hold He.n_2, He.k_2 and He.n_2 values. invoke casts
     * them back in that field order for uiStateOrContent.
     */
    public ButtonLambda2(boolean enabled, He.n_2 callback, I0.t_2 modifier, boolean loading, He.n_2 label, He.k_2 content, He.n_2 onClick, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.loading = loading;
        this.label = label;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // Only this branch sets bit 0 of changedFlags and wraps it in v0.b_2.I, so 2
                // becomes 3. The incoming changedArg is not used.
                AppButtonKt.MediumButton((String) this.label, (ButtonStyle) this.content, this.modifier, this.enabled, this.loading, (He.n_2) this.callback, (He.a_2) this.onClick, composer, v0.b_2.I(this.changedFlags | 1), this.defaultFlags);
                return te.v_2.a;
            case 1:
                // changedFlags and defaultFlags go unchanged, followed by the composer and the
                // incoming changed value.
                return UiStateOrContentKt.uiStateOrContent(this.enabled, (He.n_2) this.callback, this.modifier, this.loading, (He.n_2) this.label, (He.k_2) this.content, (He.n_2) this.onClick, this.changedFlags, this.defaultFlags, composer, ((Integer) changedArg).intValue());
            default:
                // Reached for variant 2 and for any value other than 0 and 1.
                return GroupVisibilityMenuKt.groupVisibilityMenu(this.modifier, this.enabled, this.loading, (GroupVisibility) this.label, (He.a_2) this.onClick, (He.a_2) this.content, (He.a_2) this.callback, this.changedFlags, this.defaultFlags, composer, ((Integer) changedArg).intValue());
        }
    }
}
