/*
 * Observes one key of a FeedViewModel within composition. Remembering does nothing. Being
 * forgotten or abandoned records the key in savedKeys and starts that key's job.
 */
package app.lifecycle2;

import java.util.concurrent.ConcurrentSkipListSet;

import v0.RememberObserver;

public final class KeyObserver implements RememberObserver {
    public final FeedViewModel store;
    public final String key;

    public KeyObserver(FeedViewModel _store, String key) {
        this.store = _store;
        this.key = key;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        FeedViewModel store = this.store;
        ConcurrentSkipListSet savedKeys = store.savedKeys;
        String key = this.key;
        // The set ignores duplicates, so a repeated call leaves one entry. startJob still runs
        // each time.
        savedKeys.add(key);
        FeedViewModel.startJob(store, key);
    }

    @Override
    public final void onAbandoned() {
        FeedViewModel store = this.store;
        ConcurrentSkipListSet savedKeys = store.savedKeys;
        String key = this.key;
        savedKeys.add(key);
        FeedViewModel.startJob(store, key);
    }
}
