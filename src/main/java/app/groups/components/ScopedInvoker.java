/*
 * Packs the arguments of one of three composables so they run later with a Composer and boxed
 * change flags. Kinds 0 and 1 draw a group card or a text card, and kind 2 draws an empty state
 * with buttons. Four of the fields are loosely typed and hold different types per kind. invoke
 * casts them back and forwards them with scope, scale, start and end.
 */
package app.groups.components;

import androidx.compose.runtime.Composer;

import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.TruthGroup;

import app.ui.account.Dimension;

import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScopedInvoker implements Function2 {
    public final int kind;
    /**
     * primary and secondary hold a group and a relationship for kind 0, two Strings for kind 1,
     * and two Function3 values for kind 2.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * mapperA and mapperB are Function0 for kinds 0 and 1 and Function3 for kind 2.
     */
    public final Function mapperA;
    public final Function mapperB;
    /**
     * extra is a Dimension for kinds 0 and 1 and an I.i_2 for kind 2. extraSet is a Set for kind
     * 0, a Function3 for kind 1 and an I0.d_2 for kind 2.
     */
    public final Object extra;
    public final Object extraSet;
    public final I0.t_2 scope;
    public final float scale;
    public final int start;
    public final int end;

    /**
     * Always yields kind 2. Its four Function3 values go to primary, secondary, mapperA and
     * mapperB, in that order.
     */
    public ScopedInvoker(Function3 function3, Function3 function32, Function3 function33, Function3 function34, I.i_2 listStateHolder, I0.d_2 gridState, I0.t_2 modifier, float f, int i, int i2) {
        this.kind = 2;
        this.primary = function3;
        this.secondary = function32;
        this.mapperA = function33;
        this.mapperB = function34;
        this.extra = listStateHolder;
        this.extraSet = gridState;
        this.scope = modifier;
        this.scale = f;
        this.start = i;
        this.end = i2;
    }

    /**
     * Used for kinds 0 and 1. The caller must pass a kind whose casts match the objects given
     * here.
     */
    public ScopedInvoker(Object primary, Object secondary, I0.t_2 scope, float scale, Function0 mapperA, Function0 mapperB, Dimension extra, Object extraSet, int start, int end, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.scope = scope;
        this.scale = scale;
        this.mapperA = mapperA;
        this.mapperB = mapperB;
        this.extra = extra;
        this.extraSet = extraSet;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A kind outside 0 and 1 from the second constructor still takes the default branch. Its
        // Function0 and Dimension values would then fail the Function3 and I.i_2 casts.
        switch (this.kind) {
            case 0:
                TruthGroup truthGroup = (TruthGroup) this.primary;
                GroupRelationship relationship = (GroupRelationship) this.secondary;
                Function0 imageUri = (Function0) this.mapperA;
                Function0 item = (Function0) this.mapperB;
                Dimension actions = (Dimension) this.extra;
                // extraSet is the only slot whose type differs between kinds 0 and 1: a Set here,
                // a Function3 in kind 1.
                Set tertiary = (Set) this.extraSet;
                Composer c = (Composer) composer;
                int i = (Integer) changed;
                return GroupCardKt.GroupCard(truthGroup, relationship, this.scope, this.scale, imageUri, item, actions, tertiary, this.start, this.end, c, i);
            case 1:
                String label = (String) this.primary;
                String labelText = (String) this.secondary;
                Function0 imageUri2 = (Function0) this.mapperA;
                Function0 item2 = (Function0) this.mapperB;
                Dimension actions2 = (Dimension) this.extra;
                Function3 tertiary2 = (Function3) this.extraSet;
                Composer c2 = (Composer) composer;
                int i2 = (Integer) changed;
                return GroupCardKt.TruthCard(label, labelText, this.scope, this.scale, imageUri2, item2, actions2, tertiary2, this.start, this.end, c2, i2);
            default:
                Function3 imageUri3 = (Function3) this.primary;
                Function3 item3 = (Function3) this.secondary;
                Function3 actions3 = (Function3) this.mapperA;
                Function3 tertiary3 = (Function3) this.mapperB;
                I.i_2 itemsState = (I.i_2) this.extra;
                I0.d_2 gridState = (I0.d_2) this.extraSet;
                Composer c3 = (Composer) composer;
                int i3 = (Integer) changed;
                // The order differs from the card calls: the four Function3 values and both state
                // objects come before scope and scale.
                return EmptyStateLayoutKt.emptyStateWithButtonsEntry(imageUri3, item3, actions3, tertiary3, itemsState, gridState, this.scope, this.scale, this.start, this.end, c3, i3);
        }
    }
}
