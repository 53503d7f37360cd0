/*
 * Adapts a one-argument callback to deep-link delivery: accept casts its argument to Intent, so
 * any other type throws ClassCastException, and forwards it with the stored navigator and activity
 * to deliverDeepLinkIntent.
 */
package com.torletor.app.ts;

import android.content.Intent;

import v0.o0_2;

public final class DeepLinkIntentConsumer implements g2.a_2 {
    public final o0_2 navigator;
    public final TruthActivity activity;

    public DeepLinkIntentConsumer(o0_2 navigator, TruthActivity truthActivity) {
        this.navigator = navigator;
        this.activity = truthActivity;
    }

    @Override
    public final void accept(Object obj) {
        TruthActivity activity = this.activity;
        TruthActivity$onCreate$4$newIntentForDeepLinking$2$1.deliverDeepLinkIntent(this.navigator, activity, (Intent) obj);
    }
}
