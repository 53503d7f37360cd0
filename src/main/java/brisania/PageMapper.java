/*
 * Hands a String, together with the stored factory and NavHandler, to a BrisaNiaSideSheet handler.
 * Kind 0 calls onTextSubmitted and any other kind calls onLinkSubmitted.
 */
package brisania;

import He.a_2;
import He.k_2;
import navigation.NavHandler;

public final class PageMapper implements k_2 {

    // Selects which callback invoke() forwards to
    public final int kind;

    public final a_2 factory;

    public final NavHandler context;

    public PageMapper(a_2 factory, NavHandler context, int kind) {
        this.kind = kind;
        this.factory = factory;
        this.context = context;
    }

    @Override
    public final Object invoke(Object inputObj) {
        // The cast comes before kind is checked, so an argument that is not a String throws
        // ClassCastException whatever the kind.
        String input = (String) inputObj;
        int kind = this.kind;
        a_2 factory = this.factory;
        NavHandler context = this.context;

        switch (kind) {
            case 0:
                return BrisaNiaSideSheet.onTextSubmitted(factory, context, input);
            default:
                return BrisaNiaSideSheet.onLinkSubmitted(factory, context, input);
        }
    }
}
