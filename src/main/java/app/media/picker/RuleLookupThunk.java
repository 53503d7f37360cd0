/*
 * Pairs a screen owner with a view model and two ints, then dispatches a Composer/Integer call by
 * kind. Kind 0 goes to SelectAvatarPhotoBottomSheet.showRouteStatic, and any other kind goes to
 * SelectHeaderPhotoBottomSheetRoute.routeStatic.
 */
package app.media.picker;

import functions.Function2;

import app.common.base.DefaultViewModel;

import runtime.Composer;

import screens.ComposeConstants;

public final class RuleLookupThunk implements Function2 {
    public final int kind;
    public final ComposeConstants ruleSource;
    public final DefaultViewModel ruleTarget;
    public final int index;
    public final int count;

    /**
     * The parameter named index sets kind, anchor becomes the index field, and delta becomes the
     * count field.
     */
    public RuleLookupThunk(ComposeConstants owner, DefaultViewModel viewModel, int anchor, int delta, int index) {
        this.kind = index;
        this.ruleSource = owner;
        this.ruleTarget = viewModel;
        this.index = anchor;
        this.count = delta;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        // Declared as DefaultViewModel, but each branch downcasts it to the matching screen's view
        // model type, so the owner and the view model must belong to the same screen.
        Object obj = this.ruleTarget;
        Object obj2 = this.ruleSource;
        switch (i) {
            case 0:
                return SelectAvatarPhotoBottomSheet.showRouteStatic((SelectAvatarPhotoBottomSheet) obj2, (SelectAvatarPhotoBottomSheetViewModel) obj, this.index, this.count, (Composer) p0, (Integer) p1);
            default:
                return SelectHeaderPhotoBottomSheetRoute.routeStatic((SelectHeaderPhotoBottomSheetRoute) obj2, (SelectHeaderPhotoBottomSheetViewModel) obj, this.index, this.count, (Composer) p0, (Integer) p1);
        }
    }
}
