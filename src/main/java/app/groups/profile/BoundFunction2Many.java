/*
 * Binds two objects and two ints so that one of three composables can later be run with a Composer
 * and an Integer. kind picks the target, and first and second are cast to that target's types. A
 * caller must therefore pair each kind with matching values, for example a String and a Modifier
 * for the default branch.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Order: 0 GroupProfileSearchScreen.showRoute; 1 GroupCreateNewBottomSheet.routeEntry; 2 GroupProfileHeaderBackgroundKt.GroupProfileHeaderBackground
public final class BoundFunction2Many implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * firstInt and secondInt are forwarded unchanged, in this order, right after the two objects,
     * for every kind.
     */
    public final int firstInt;
    public final int secondInt;

    public BoundFunction2Many(int firstInt, Object first, Object second, int secondInt, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any kind other than 0 or 1 ends in the default branch.
        switch (kind) {
            case 0: return GroupProfileSearchScreen.showRoute((GroupProfileSearchScreen) first, (GroupProfileSearchViewModel) second, firstInt, secondInt, (Composer) p0, (Integer) p1);
            case 1: return GroupCreateNewBottomSheet.routeEntry((GroupCreateNewBottomSheet) first, (GroupProfileViewModel) second, firstInt, secondInt, (Composer) p0, (Integer) p1);
            default: return GroupProfileHeaderBackgroundKt.GroupProfileHeaderBackground((String) first, (Modifier) second, firstInt, secondInt, (Composer) p0, (Integer) p1);
        }
    }
}
