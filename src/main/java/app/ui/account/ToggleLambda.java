/*
 * Stores the eleven arguments of the avatar layout composable in AvatarKt and forwards them when
 * called with a composer and an integer. The integer is only checked to be an Integer, the changed
 * mask comes from the stored key with bit 0 set, and the result is always Unit.
 */
package app.ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import runtime.Composer;

import ui.Modifier;

public final class ToggleLambda implements Function2 {
    public final Object owner;
    public final Dimension colors;
    public final Modifier label;
    public final boolean icon;
    public final float content;
    public final float border;
    public final int key;
    public final Function2 width;
    public final Function0 height;
    public final Modifier shape;
    public final Modifier overlay;

    /**
     * The fields are declared in a different order from these parameters. invoke passes them back
     * in this constructor order, with the three Modifiers just before the composer.
     */
    public ToggleLambda(Object obj,
                        Dimension dimension,
                        Function2 function2,
                        boolean z,
                        float f,
                        float f2,
                        Function0 function0,
                        Modifier modifier,
                        Modifier modifier2,
                        Modifier modifier3,
                        int i) {
        this.owner = obj;
        this.colors = dimension;
        this.width = function2;
        this.icon = z;
        this.content = f;
        this.border = f2;
        this.height = function0;
        this.label = modifier;
        this.shape = modifier2;
        this.overlay = modifier3;
        this.key = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Key 0 becomes updateChangedFlags(1). No separate default mask follows, unlike several
        // other wrappers.
        int changed = ComposeHelpers.updateChangedFlags(this.key | 1);
        AvatarKt.avatarLayout(this.owner, this.colors, this.width, this.icon, this.content, this.border, this.height, this.label, this.shape, this.overlay, composer, changed);
        return Unit.INSTANCE;
    }
}
