/*
 * Maps each SwipeDirection ordinal to a case number: Right gives 1 and Left gives 2, and any other
 * constant keeps 0.
 */
package infobar;

import com.torletor.core.ui.infobar.SwipeDirection;

public abstract class SwipeDirectionMap {

    public static final int[] $SwitchMap$com$torletor$core$ui$infobar$SwipeDirection;

    static {
        int[] map = new int[SwipeDirection.values().length];
        // A constant that cannot be resolved is skipped, so its slot stays 0.
        try {
            map[SwipeDirection.Right.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SwipeDirection.Left.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torletor$core$ui$infobar$SwipeDirection = map;
    }
}
