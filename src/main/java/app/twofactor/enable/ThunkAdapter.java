package app.twofactor.enable;

/**
 * A no-argument function that returns whatever the start screen's placeholder composable produces.
 */
public final class ThunkAdapter implements He.a_2 {
    @Override
    public final Object invoke() {
        return Enable2FAStartSingletons.placeholderComposable();
    }
}
