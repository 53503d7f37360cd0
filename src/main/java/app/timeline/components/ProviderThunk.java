/*
 * Pairs a v0.Y_2 with a status state. On a no-argument invoke it returns the result of
 * QuoteTruthKt's footer action for kind 0, or of TruthStatusKt.onFooterItemClicked$lambda$8 for
 * any other kind, both given provider then resource.
 */
package app.timeline.components;

import app.feed.items.TruthStatusState;

public final class ProviderThunk implements He.a_2 {
    public final int kind;
    public final v0.Y_2 provider;
    public final TruthStatusState resource;

    public ProviderThunk(v0.Y_2 provider, TruthStatusState resource, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return QuoteTruthKt.QuoteTruthFooterAction$lambda$9$lambda$8(this.provider, this.resource);
            default:
                return TruthStatusKt.onFooterItemClicked$lambda$8(this.provider, this.resource);
        }
    }
}
