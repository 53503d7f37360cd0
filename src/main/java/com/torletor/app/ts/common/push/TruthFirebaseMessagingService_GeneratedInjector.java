/*
 * Declares the one call that fills a TruthFirebaseMessagingService's fields.
 */
package com.torletor.app.ts.common.push;

public interface TruthFirebaseMessagingService_GeneratedInjector {
    void injectTruthFirebaseMessagingService(TruthFirebaseMessagingService truthFirebaseMessagingService);
}
