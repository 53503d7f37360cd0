/*
 * Adapts the notifications screen's render functions to a two-argument callback that receives a
 * Composer and a boxed int of change flags. The stored kind picks which render function runs, and
 * the stored screen object and arg are passed through unchanged on every call.
 */
package app.enablenotifications;

import He.Function2;

import v0.Composer;

public final class CallbackAdapter2 implements Function2 {
    public final int kind;
    public final EnableNotificationsScreen function;
    public final int arg;

    public CallbackAdapter2(EnableNotificationsScreen function, int arg, int kind) {
        this.kind = kind;
        this.function = function;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object changeId) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int changed = ((Integer) changeId).intValue();

        switch (i) {
            case 0:
                return EnableNotificationsScreen.renderScreenTitle(function, arg, composer, changed);

            case 1:
                return EnableNotificationsScreen.renderExampleNotification2(function, arg, composer, changed);

            case 2:
                return EnableNotificationsScreen.renderNotificationExamples(function, arg, composer, changed);

            case 3:
                return EnableNotificationsScreen.renderExampleNotification1(function, arg, composer, changed);

            // Catches every kind other than 0 to 3, for example 4 or -1, so no kind falls through
            // without rendering.
            default:
                return EnableNotificationsScreen.renderExampleNotification3(function, arg, composer, changed);
        }
    }
}
