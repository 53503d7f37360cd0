/*
 * Packs the arguments for one of three composable calls into a two-argument function that is later
 * run with a Composer and an Integer. The kind number picks the target. The two constructors fill
 * the same untyped fields with different types, and invoke casts them back according to kind. It
 * then forwards both runtime arguments unchanged.
 */
package app.groups.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlinx.collections.immutable.ImmutableList;

// Order: 0 GroupProfileSearchScreen.showSearchField2; 1 GroupProfileSearchScreen.showSearchContent2; 2 GroupMediaTabKt.GroupMediaContent
public final class BoundFunction2 implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke. Kinds 0 and 1 read the values stored by the first constructor;
     * every other value takes the default branch, which expects the second constructor's types.
     */
    public final int kind;
    public final Object first;
    /**
     * Holds a GroupProfileSearchUiState for kinds 0 and 1 and a PaddingValues for the media
     * branch; third likewise holds a SoftwareKeyboardController or a LazyGridState.
     */
    public final Object second;
    public final Object third;
    public final Function2<? super String, ? super Boolean, Unit> callback;
    public final Function1<? super String, Unit> mapper;
    public final Function0<Unit> supplier;

    /**
     * Callers must pass kind 0 or 1 here, because any other value sends these values to the media
     * branch's casts, which fail with ClassCastException.
     */
    public BoundFunction2(MutableState first, Function2<? super String, ? super Boolean, Unit> callback, GroupProfileSearchUiState second, Function1<? super String, Unit> mapper, SoftwareKeyboardController third, Function0<Unit> supplier, int kind) {
        this.kind = kind;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.mapper = mapper;
        this.third = third;
        this.supplier = supplier;
    }

    /**
     * Fixes kind at 2, so invoke always reaches the default branch and GroupMediaContent.
     */
    public BoundFunction2(ImmutableList first, PaddingValues second, LazyGridState third, Function2<? super String, ? super Boolean, Unit> callback, Function1<? super String, Unit> mapper, Function0<Unit> supplier) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.mapper = mapper;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // p0 must be a Composer and p1 an Integer; a value of another type fails at the cast
            // before the target runs.
            case 0: return GroupProfileSearchScreen.showSearchField2((MutableState) first, callback, (GroupProfileSearchUiState) second, mapper, (SoftwareKeyboardController) third, supplier, (Composer) p0, (Integer) p1);
            case 1: return GroupProfileSearchScreen.showSearchContent2((MutableState) first, callback, (GroupProfileSearchUiState) second, mapper, (SoftwareKeyboardController) third, supplier, (Composer) p0, (Integer) p1);
            default: return GroupMediaTabKt.GroupMediaContent((ImmutableList) first, (PaddingValues) second, (LazyGridState) third, callback, mapper, supplier, (Composer) p0, (Integer) p1);
        }
    }
}
