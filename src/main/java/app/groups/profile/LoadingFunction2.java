/*
 * Captures the arguments of one of two composables, a deleted-group view or the animated about
 * tab, so it can be run later with a Composer and an Integer. kind is fixed by the constructor
 * used. The shared fields first, second and third change type with kind, while pageIndex and
 * isLoading pass through as they are.
 */
package app.groups.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.time.Timestamp;
import com.torletor.core.common.ui.loadingstate.UiLoadingState;

// Order: 0 GroupProfileScreen.showDeletedGroupProfileAt; 1 GroupAboutTabKt.GroupAboutTabAnimated
public final class LoadingFunction2 implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int pageIndex;
    public final boolean isLoading;

    /**
     * Sets kind 0; third must be a Function0 because invoke casts it to one for
     * showDeletedGroupProfileAt.
     */
    public LoadingFunction2(GroupProfileScreen first, UiLoadingState second, boolean isLoading, Function0<Unit> third, int pageIndex) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.isLoading = isLoading;
        this.third = third;
        this.pageIndex = pageIndex;
    }

    /**
     * Sets kind 1. invoke then passes pageIndex before isLoading, whereas kind 0 passes isLoading
     * before the callback and pageIndex.
     */
    public LoadingFunction2(String first, Timestamp second, String third, int pageIndex, boolean isLoading) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.pageIndex = pageIndex;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return GroupProfileScreen.showDeletedGroupProfileAt((GroupProfileScreen) first, (UiLoadingState) second, isLoading, (Function0<Unit>) third, pageIndex, (Composer) p0, (Integer) p1);
            default: return GroupAboutTabKt.GroupAboutTabAnimated((String) first, (Timestamp) second, (String) third, pageIndex, isLoading, (Composer) p0, (Integer) p1);
        }
    }
}
