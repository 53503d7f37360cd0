/*
 * Defers one of two actions on the notifications screen until invoked. The meaning of the two
 * stored objects depends on kind. Kind 0 treats them as a launcher and a Context and requests the
 * permission. Any other kind treats them as the view model and a close callback and updates the
 * permission flow. Objects of the wrong types for the kind throw ClassCastException.
 */
package app.enablenotifications;

import android.content.Context;

import f.i_2;

import He.Function0;

public final class ProviderFactory implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProviderFactory(int i_, Object first, Object second) {
        this.kind = i_;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object first = this.first;

        switch (i) {
            case 0:
                i_2 launcher = (i_2) first;
                Context context = (Context) this.second;

                return EnableNotificationsScreen.launchPermissionRequest(launcher, context);

            default:
                EnableNotificationsViewModel enableNotificationsViewModel = (EnableNotificationsViewModel) first;

                Function0 closeScreen = (Function0) this.second;

                return EnableNotificationsViewModel.setNotificationsPermissionFlow(enableNotificationsViewModel, closeScreen);
        }
    }
}
