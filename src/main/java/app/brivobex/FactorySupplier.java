package app.brivobex;

import He.Function0;

import v0.ComposeThemeState;

public final class FactorySupplier implements Function0 {

    public final int kind;
    public final Object target;

    public FactorySupplier(Object newInstance, int kind) {
        this.target = newInstance;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // target must be a ComposeThemeState for kinds 0 and 1; any other kind casts it to
        // BrivoBexViewModel.
        switch (this.kind) {
            case 0:
                return BrivoBexScreen.onGroupDismissed((ComposeThemeState) target);
            case 1:
                return BrivoBexScreen.onPendingMessageCleared((ComposeThemeState) target);
        }
        return BrivoBexScreen.onRefreshRequested((BrivoBexViewModel) target);
    }
}
