package brisania;

import He.a_2;
import app.followprofile.FollowProfileSheetKt;
import navigation.NavHandler;

public final class PageSupplier implements a_2 {

    // Selects which callback invoke() forwards to
    public final int kind;

    public final a_2 factory;

    public final NavHandler context;

    public PageSupplier(a_2 factory, NavHandler context, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        a_2 factory = this.factory;
        NavHandler context = this.context;

        // Kind 0 calls BrisaNiaSideSheet.onResetRequested. Any other value calls
        // FollowProfileSheetKt.createFollowActions, a different class, with the same factory and
        // context.
        switch (kind) {
            case 0:
                return BrisaNiaSideSheet.onResetRequested(factory, context);
            default:
                return FollowProfileSheetKt.createFollowActions(factory, context);
        }
    }
}
