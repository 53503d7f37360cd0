/*
 * Packs the arguments of four composable entries into one two-argument callback run with a
 * Composer and an Integer. Kinds 0 and 1 reach the VideoControlWidgets fade-out button entries,
 * kind 2 GroupAvatarKt.groupAvatar, and kind 3 IconWithTextKt.iconWithTextEntry. Payload and
 * modifier are typed Object and cast back per kind.
 */
package app.video.player;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ModifierBinder implements Function2 {
    public final int height;
    public final Object payload;
    public final Object modifier;
    public final androidx.compose.ui.Modifier state;
    public final float scale;
    public final kotlin.jvm.functions.Function0 content;
    public final int width;
    public final int kind;

    /**
     * Only cases 0 and 1 cast modifier to G.l, so this constructor goes with those kinds. Payload
     * must then be a T0.c_2 for kind 0 or a vector e_2 for kind 1, which is checked only at
     * invoke.
     */
    public ModifierBinder(androidx.compose.ui.Modifier state, Object payload, float scale, G.l modifier, kotlin.jvm.functions.Function0 content, int width, int height, int kind) {
        this.kind = kind;
        this.state = state;
        this.payload = payload;
        this.scale = scale;
        this.modifier = modifier;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    /**
     * Fixes kind 2, where modifier is a Dimension and payload is passed on without a cast.
     */
    public ModifierBinder(Object payload, androidx.compose.ui.Modifier state, kotlin.jvm.functions.Function0 content, app.ui.account.Dimension modifier, float scale, int width, int height) {
        this.kind = 2;
        this.payload = payload;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    /**
     * Fixes kind 3, where both payload and modifier are Function2 values.
     */
    public ModifierBinder(Function2 payload, Function2 modifier, androidx.compose.ui.Modifier state, float scale, kotlin.jvm.functions.Function0 content, int width, int height) {
        this.kind = 3;
        this.payload = payload;
        this.modifier = modifier;
        this.state = state;
        this.scale = scale;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return VideoControlWidgets.fadeOutPainterButtonEntry(state, (T0.c_2) payload, scale, (G.l) modifier, content, width, height, (Composer) p0, (Integer) p1);
            case 1: return VideoControlWidgets.fadeOutVectorButtonEntry(state, (androidx.compose.ui.graphics.vector.e_2) payload, scale, (G.l) modifier, content, width, height, (Composer) p0, (Integer) p1);
            case 2: return app.groups.components.GroupAvatarKt.groupAvatar(payload, state, content, (app.ui.account.Dimension) modifier, scale, width, height, (Composer) p0, (Integer) p1);
            default: return app.ui.basic.IconWithTextKt.iconWithTextEntry((Function2) payload, (Function2) modifier, state, scale, content, width, height, (Composer) p0, (Integer) p1);
        }
    }
}
