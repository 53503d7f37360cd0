/*
 * Exposes a StoreHolder as a ViewModelStoreOwner by returning its store field as a ViewModelStore
 * on each call. It throws ClassCastException if that field holds some other type.
 */
package app.lifecycle2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.cache.StoreHolder;

public final class StoreOwner implements ViewModelStoreOwner {
    public final StoreHolder holder;

    public StoreOwner(StoreHolder storage) {
        this.holder = storage;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return (ViewModelStore) this.holder.store;
    }
}
