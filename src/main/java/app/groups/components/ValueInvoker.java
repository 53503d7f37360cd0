/*
 * Binds one value so that a three-argument composable can later render animated header avatar
 * content, animated empty-state content or a group image. kind selects which one, and it fixes the
 * type of the captured value.
 */
package app.groups.components;

import I.p0_2;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.groups.TruthGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ValueInvoker implements Function3 {
    public final int kind;
    public final Object value;

    public ValueInvoker(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scopeOrContent, Object composerOrInner, Object flags) {
        int kind = this.kind;
        Object v = this.value;
        // The value must be a Function0 for kind 0, a p0_2 for kind 1 and a TruthGroup otherwise.
        // The receiver is an x.x_2 for kinds 0 and 1 and an I.y_2 otherwise.
        switch (kind) {
            case 0:
                return EditGroupDetailsContentKt.headerAvatarAnimatedContent((Function0) v, (x.x_2) scopeOrContent, (Composer) composerOrInner, (Integer) flags);
            case 1:
                return GroupMembersLazyListKt.animatedEmptyStateContent((p0_2) v, (x.x_2) scopeOrContent, (Composer) composerOrInner, (Integer) flags);
            default:
                // flags is passed on as an Integer without being unboxed here.
                return GroupTileKt.groupImageContentBridge((TruthGroup) v, (I.y_2) scopeOrContent, (Composer) composerOrInner, (Integer) flags);
        }
    }
}
