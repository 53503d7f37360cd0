/*
 * Builds, once at class load, a table from each InfoBarSlideEffect ordinal to a case number: NONE
 * gives 1, FROM_TOP gives 2 and FROM_BOTTOM gives 3.
 */
package infobar;

import com.torletor.core.ui.infobar.InfoBarSlideEffect;

public abstract class InfoBarSlideEffectMap {

    public static final int[] $SwitchMap$com$torletor$core$ui$infobar$InfoBarSlideEffect;

    static {
        int[] map = new int[InfoBarSlideEffect.values().length];
        // Each lookup has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing static setup.
        try {
            map[InfoBarSlideEffect.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InfoBarSlideEffect.FROM_TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InfoBarSlideEffect.FROM_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torletor$core$ui$infobar$InfoBarSlideEffect = map;
    }
}
