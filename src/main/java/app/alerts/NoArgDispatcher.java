/*
 * Wraps one of eleven parameterless static actions behind Function0, picked by a kind code fixed
 * at construction; invoke returns whatever that action returns.
 */
package app.alerts;

import He.Function0;

public final class NoArgDispatcher implements Function0 {

    // Selects which lambda body this instance stands for.
    public final int kind;

    /**
     * There is no range check: any int is accepted, and kinds outside 0 to 9 fall through to the
     * default.
     */
    public NoArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AlertsScreenComposables.noopAction18();
            case 1:
                return AlertsScreenComposables.emptyAlertsAction();
            case 2:
                return AlertsScreenComposables.emptyRowAction();
            case 3:
                return AlertsScreenComposables.noopAction10();
            case 4:
                return AlertsScreenComposables.noopAction17();
            case 5:
                return AlertsScreenComposables.noopAction14();
            case 6:
                return AlertsScreenComposables.noopAction16();
            case 7:
                return AlertsScreenComposables.noopAction5();
            case 8:
                return AlertsScreenComposables.noopAction13();
            case 9:
                return AlertsScreenComposables.noopAction15();
            // Kind 10, and every negative or larger value, runs AlertsSettingsOrderComposables'
            // noOpContent lambda.
            default:
                return AlertsSettingsOrderComposables.noOpContent$lambda$0();
        }
    }
}
