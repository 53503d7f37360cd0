/*
 * Captures the ten arguments of the avatar composable in AvatarKt and replays them when called
 * with a composer and an integer. It has one behavior: the integer is only type-checked, the
 * changed mask is rebuilt from the stored flags, and Unit is returned.
 */
package app.ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import runtime.Composer;

import ui.Modifier;

/**
 * The avatar call passes the fields in constructor order, so that order decides each argument's
 * position, whatever the field names say.
 */
public final class IconButtonLambda implements Function2 {
    public final Object label;
    public final Dimension cta;
    public final Modifier colors;
    public final float width;
    public final Function0 shape;
    public final float height;
    public final Modifier border;
    public final int flags;
    public final int key;
    public final Function2 content;

    public IconButtonLambda(Object obj,
                            Dimension dimension,
                            Modifier modifier,
                            float f,
                            Function0 function0,
                            float f2,
                            Modifier modifier2,
                            Function2 function2,
                            int i,
                            int i2) {
        this.label = obj;
        this.cta = dimension;
        this.colors = modifier;
        this.width = f;
        this.shape = function0;
        this.height = f2;
        this.border = modifier2;
        this.content = function2;
        this.flags = i;
        this.key = i2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on flags before updateChangedFlags, so 2 becomes 3, and key is passed
        // unchanged as the final argument.
        int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
        AvatarKt.avatar(this.label, this.cta, this.colors, this.width, this.shape, this.height, this.border, this.content, composer, changed, this.key);
        return Unit.INSTANCE;
    }
}
