/*
 * Wraps one stored payload as a Function1 for TruthAIResultsScreen; kind decides both the
 * payload's type and what the single invoke argument is read as.
 */
package com.torletor.app.features.ai;

import functions.Function0;
import functions.Function1;

import events.PendingRequestsEvent;

import runtime.FooterItem;

import navigation.NavHandler;

// One-argument callback; kind selects which screen lambda body runs with the captured payload.
public final class AiOneArgDispatcher implements Function1 {
    public final int kind;
    public final Object payload;

    /**
     * The order is payload first, then kind, the reverse of AiNoArgDispatcher.
     */
    public AiOneArgDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object a) {
        // Kind 0 reads payload as a FooterItem and the argument as a PendingRequestsEvent; any
        // other kind reads them as a Function0 and a NavHandler.
        switch (kind) {
            case 0:
                return TruthAIResultsScreen.invokeScrollUpdate((FooterItem) payload, (PendingRequestsEvent) a);
            default:
                return TruthAIResultsScreen.invokeBackPressedEntry((Function0) payload, (NavHandler) a);
        }
    }
}
