/*
 * Returns the result of one of two BrisaNiaSideSheetKt handlers for the stored StatusPlaceholder
 * and k_2. Kind 0 calls onUrlClick and any other kind calls onUrlTap.
 */
package brisania;

import He.a_2;
import He.k_2;
import app.chat.model.StatusPlaceholder;

public final class PagingSupplier implements a_2 {

    // Selects which callback invoke() forwards to
    public final int kind;

    public final StatusPlaceholder graph;

    public final k_2 source;

    public PagingSupplier(StatusPlaceholder graph, k_2 source, int kind) {
        this.kind = kind;
        this.graph = graph;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        StatusPlaceholder graph = this.graph;
        k_2 source = this.source;

        // Both branches take the same two arguments, so kind alone decides which handler runs.
        switch (kind) {
            case 0:
                return BrisaNiaSideSheetKt.onUrlClick(graph, source);
            default:
                return BrisaNiaSideSheetKt.onUrlTap(graph, source);
        }
    }
}
