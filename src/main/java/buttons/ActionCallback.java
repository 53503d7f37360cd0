/*
 * Wraps a callback and a NavHandler so that calling invoke with no arguments passes that handler
 * to the callback and returns te.v_2.a.
 */
package buttons;

import app.navigation.NavHandler;

public final class ActionCallback implements He.a_2 {
    public final int variant;
    public final He.k_2 callback;
    public final NavHandler argument;

    public ActionCallback(He.k_2 callback, NavHandler navHandler, int i) {
        this.variant = i;
        this.callback = callback;
        this.argument = navHandler;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        NavHandler navHandler = this.argument;
        He.k_2 callback = this.callback;
        // Every value of variant, including any outside 0 to 2, takes the same path: the handler
        // goes to callback.invoke and te.v_2.a is returned.
        switch (i) {
            case 0:
                callback.invoke(navHandler);
                return te.v_2.a;
            case 1:
                callback.invoke(navHandler);
                return te.v_2.a;
            case 2:
                callback.invoke(navHandler);
                return te.v_2.a;
            default:
                callback.invoke(navHandler);
                return te.v_2.a;
        }
    }
}
