/*
 * Bundles the arguments of one of three composables as a two-argument function taking a composer
 * and an integer: an avatar with a border in AvatarKt, or a full or simple item renderer. Four
 * loosely typed slots, first to fourth, hold different argument types in each mode, so the
 * constructor used decides which casts in invoke succeed. Every branch ignores the integer's
 * value, rebuilds the changed mask from the stored flags and returns Unit.
 */
package app.ui.account;

import app.flow.RecentSearchesViewModel;

import com.torletor.core.ui.common.components.basic.TeltaViaItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import runtime.ComposeHelpers;
import runtime.Composer;

import ui.Modifier;

public final class ComponentLambda implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Modifier scope;
    public final Object third;
    public final Function fourth;
    public final float size;
    public final int key;
    public final int flags;

    /**
     * The mode comes last. With this constructor, 1 selects the full renderer and other values the
     * simple one, which also needs second to be a ComposableLambda.
     */
    public ComponentLambda(Modifier modifier,
                           Function3 function3,
                           Function3 function32,
                           Function3 function33,
                           Function3 function34,
                           float f,
                           int i,
                           int i2,
                           int i3) {
        this.mode = i3;
        this.scope = modifier;
        this.first = function3;
        this.second = function32;
        this.third = function33;
        this.fourth = function34;
        this.size = f;
        this.flags = i;
        this.key = i2;
    }

    public ComponentLambda(Object obj,
                           Dimension dimension,
                           Modifier modifier,
                           float f,
                           RecentSearchesViewModel recentSearchesViewModel,
                           Function0 function0,
                           int i,
                           int i2) {
        // Always mode 0. first is forwarded untyped, second must be a Dimension, third the view
        // model and fourth a zero-argument callback.
        this.mode = 0;
        this.first = obj;
        this.second = dimension;
        this.scope = modifier;
        this.size = f;
        this.third = recentSearchesViewModel;
        this.fourth = function0;
        this.flags = i;
        this.key = i2;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0 -> {
                Dimension dimension = (Dimension) this.second;
                RecentSearchesViewModel recentSearchesViewModel = (RecentSearchesViewModel) this.third;
                Function0 function0 = (Function0) this.fourth;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on before updateChangedFlags, so stored flags 6 become 7; key
                // follows as the last argument.
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                AvatarKt.avatarWithBorder(this.first, dimension, this.scope, this.size, recentSearchesViewModel, function0, (Composer) obj, changed, this.key);
            }
            case 1 -> {
                Function3 function3 = (Function3) this.first;
                Function3 function32 = (Function3) this.second;
                Function3 function33 = (Function3) this.third;
                Function3 function34 = (Function3) this.fourth;
                ((Integer) obj2).getClass();
                int changed2 = ComposeHelpers.updateChangedFlags(this.flags | 1);
                TeltaViaItemKt.renderTeltaViaItem(this.scope, function3, function32, function33, function34, this.size, (Composer) obj, changed2, this.key);
            }
            default -> {
                Function3 function35 = (Function3) this.first;
                // The simple renderer reads its second slot as a ComposableLambda, so a plain
                // Function3 stored there fails this cast.
                app.runtime.ComposableLambda composableLambda = (app.runtime.ComposableLambda) this.second;
                Function3 function36 = (Function3) this.third;
                Function3 function37 = (Function3) this.fourth;
                ((Integer) obj2).getClass();
                int changed3 = ComposeHelpers.updateChangedFlags(this.flags | 1);
                TeltaViaItemKt.renderSimpleTeltaViaItem(this.scope, function35, composableLambda, function36, function37, this.size, (Composer) obj, changed3, this.key);
            }
        }
        // All three branches end here, so invoke always returns Unit.
        return Unit.INSTANCE;
    }
}
