/*
 * Binds a route, a gd.a_2 navigation handler and a string. When invoked with no arguments, it
 * calls the speed navigation function for id 0, or the quality navigation function for any other
 * id, with those three values.
 */
package app.video.bottomsheet;

import He.a_2;
import app.navhost.routes.NavRoute;

public final class StringSupplier implements a_2 {
    public final int id;
    public final NavRoute route;
    public final gd.a_2 navHandler;
    public final String value;

    public StringSupplier(NavRoute route, gd.a_2 navHandler, String str, int i) {
        this.id = i;
        this.route = route;
        this.navHandler = navHandler;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return VideoSettingsContentKt.navigateSpeedDestination(this.route, this.navHandler, this.value);
            default:
                return VideoSettingsContentKt.navigateQualityDestination(this.route, this.navHandler, this.value);
        }
    }
}
