/*
 * Captures a route UI object, a route string and a position, and forwards them with the Composer
 * and int to AltDescriptionBottomSheetRoute: routeEntry when variant is zero, screenEntry for any
 * other value.
 */
package app.feed;

import functions.Function2;

import runtime.Composer;

public final class LazyIndexedFunction implements Function2 {
    public final int variant;
    public final AltDescriptionBottomSheetRoute routeUi;
    public final String route;
    public final int position;

    public LazyIndexedFunction(AltDescriptionBottomSheetRoute routeUi, String route, int position, int variant) {
        this.variant = variant;
        this.routeUi = routeUi;
        this.route = route;
        this.position = position;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        // Both branches receive identical arguments, so changing variant only changes which entry
        // point runs.
        switch (variant) {
            case 0:
                return AltDescriptionBottomSheetRoute.routeEntry(this.routeUi, this.route, this.position, composer, changed);
            default:
                return AltDescriptionBottomSheetRoute.screenEntry(this.routeUi, this.route, this.position, composer, changed);
        }
    }
}
