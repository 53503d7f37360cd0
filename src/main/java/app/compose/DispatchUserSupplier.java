/*
 * Wraps a callback and a user into a no-argument function. invoke passes both, callback first and
 * user second, to one of four click handlers picked by kind, and returns that handler's result.
 */
package app.compose;

import com.torletor.core.data.models.TorleTorUser;

import kotlin.jvm.functions.Function0;

public final class DispatchUserSupplier implements Function0 {
    public final int kind;
    public final TorleTorUser user;
    public final He.k_2 callback;

    /**
     * This two-argument form fixes kind at 0, which routes to onProfileClick.
     */
    public DispatchUserSupplier(He.k_2 callback, TorleTorUser user) {
        this.kind = 0;
        this.user = user;
        this.callback = callback;
    }

    public DispatchUserSupplier(He.k_2 callback, TorleTorUser user, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return TruthNavDrawerKt.onProfileClick(this.callback, this.user);
            }
            case 1: {
                return TruthNavDrawerKt.invokeUserCallbackWrapper(this.callback, this.user);
            }
            case 2: {
                return app.profile.components2.UserProfileSubHeaderKt.onUsernameClick(this.callback, this.user);
            }
            // Kind 3 and every other value outside 0 to 2 call onProfileNameClick.
            default: {
                return app.profile.components2.UserProfileSubHeaderKt.onProfileNameClick(this.callback, this.user);
            }
        }
    }
}
