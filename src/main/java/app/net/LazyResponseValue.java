/*
 * Computes a value from a cache entry's response headers on demand. Kind 0 parses the headers into
 * cache-control settings. Any other kind parses the Content-Type header into a MediaType.
 */
package app.net;

import He.Function0;

import eg.PollOption;

import app.http.MediaType;

public final class LazyResponseValue implements Function0 {

    public final CacheEntry response;
    public final int kind;

    public LazyResponseValue(CacheEntry response, int i) {
        this.kind = i;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CacheEntry response = this.response;
                app.http.CacheControl companion = app.http.CacheControl.DEFAULT;
                return k0.Utils.parseCacheControl(response.responseHeaders);
            }
        }
        // A missing header yields null without attempting to parse.
        String contentType = this.response.responseHeaders.get("Content-Type");
        MediaType mediaType = null;
        if (contentType != null) {
            PollOption pollOption = MediaType.PATTERN;
            try {
                // A malformed value throws IllegalArgumentException, which is swallowed, so bad
                // input also yields null rather than an error.
                mediaType = k0.MediaTypes.parse(contentType);
            } catch (IllegalArgumentException unused) {
            }
        }

        return mediaType;
    }
}
