/*
 * Gives each holder its own ViewModelStore and wraps the Hilt factory, that store and the owner in
 * a ViewModelProviderFactory. getViewModel asks that provider for a FeedViewModel under a key
 * built from the class name and this holder's key. Repeated calls on one holder therefore return
 * the instance already in its store.
 */
package app.lifecycle2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.cache.ViewModelProviderFactory
import app.timeline.feeds.FeedViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

class ViewModelHolder constructor(
    val key: String,
    viewModelFactory: HiltViewModelFactory,
    owner: ViewModelStoreOwner
) {
    private val savedState: ViewModelStore
    private val factory: ViewModelProviderFactory
    init {
        val it = ViewModelStore()
        val it3 = ViewModelProviderFactory(viewModelFactory, it, owner)
        this.savedState = it
        this.factory = it3
    }

    public fun getViewModel(): ViewModel {
        val modelName = FeedViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val viewModelProvider = factory.viewModelProvider
        // The view model is stored under "<class name>:<key>"
        val viewModelKey = modelName + ":" + key
        return viewModelProvider.get(viewModelKey, FeedViewModel::class.java)
    }
}
