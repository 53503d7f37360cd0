/*
 * Pairs a request state with its cache entry in one holder with final fields; neither reference is
 * checked for null.
 */
package app.net;

import app.http.PendingRequestsState;

public final class ExchangeHolder {

    public final CacheEntry response;

    public final PendingRequestsState request;


    public ExchangeHolder(
            PendingRequestsState request,
            CacheEntry response
    ) {
        this.request = request;
        this.response = response;
    }
}
