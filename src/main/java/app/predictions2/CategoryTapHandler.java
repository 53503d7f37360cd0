/*
 * A no-argument tap callback for a prediction category. On each invoke it reports the category to
 * onSelect or onDeselect depending on two flags. It then always hands a new ScrollToItemAction for
 * the stored tracker and index to gg.C_2.C together with the stored scope.
 */
package app.predictions2;

import com.torletor.core.data.models.predictions.PredictionCategory;

import gg.z_2;

import K.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryTapHandler implements Function0 {
    public final PredictionCategory $category;
    public final int $index;
    public final boolean $isActive;
    public final boolean $isEnabled;
    public final Function1<? super PredictionCategory, Unit> $onDeselect;
    public final Function1<? super PredictionCategory, Unit> $onSelect;
    public final E_2 $tracker;
    public final z_2 $scope;

    public CategoryTapHandler(boolean isActive, boolean isEnabled, Function1<? super PredictionCategory, Unit> onSelect, PredictionCategory category, Function1<? super PredictionCategory, Unit> onDeselect, z_2 scope, E_2 tracker, int index) {
        this.$isActive = isActive;
        this.$isEnabled = isEnabled;
        this.$onSelect = onSelect;
        this.$category = category;
        this.$onDeselect = onDeselect;
        this.$scope = scope;
        this.$tracker = tracker;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        // onSelect runs only when both flags are true. Every other combination, such as active but
        // disabled, goes to onDeselect.
        if (this.$isActive && this.$isEnabled) {
            this.$onSelect.invoke(this.$category);
        } else {
            this.$onDeselect.invoke(this.$category);
        }
        // The scroll step runs after whichever callback was chosen, so both selection and
        // deselection scroll to the same index.
        ScrollToItemAction action = new ScrollToItemAction(this.$tracker, this.$index, null);
        gg.C_2.C(this.$scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
