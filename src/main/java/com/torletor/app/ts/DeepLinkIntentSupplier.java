/*
 * A no-argument function that returns whatever removeNewIntentListener returns when called with
 * the held activity and the DeepLinkIntentConsumer it was built with. The consumer is held as a
 * reference, not copied, so this acts on that same consumer object.
 */
package com.torletor.app.ts;

import kotlin.jvm.functions.Function0;

public final class DeepLinkIntentSupplier implements Function0 {
    public final TruthActivity activity;
    public final DeepLinkIntentConsumer deepLinkConsumer;

    public DeepLinkIntentSupplier(TruthActivity truthActivity, DeepLinkIntentConsumer deepLinkIntentConsumer) {
        this.activity = truthActivity;
        this.deepLinkConsumer = deepLinkIntentConsumer;
    }

    @Override
    public final Object invoke() {
        return TruthActivity$onCreate$4$newIntentForDeepLinking$2$1.removeNewIntentListener(this.activity, this.deepLinkConsumer);
    }
}
