/*
 * Keeps a boolean state of whether the default network can reach the internet. The state starts
 * from the active network when the object is built, and after that a connectivity callback,
 * registered once in init, keeps it current. Readers use hasInternetCapability for the current
 * value or networkStatus for later changes only.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the default network and tells whether it can reach the internet.
 */
class NetworkObserverManager(private val connectivityManager: ConnectivityManager) {
    /**
     * Seeded before the callback is registered, so collectors get a real starting value instead of
     * waiting for the first callback.
     */
    private val _hasInternetCapability = MutableStateFlow(currentlyConnected())

    val hasInternetCapability: StateFlow<Boolean> = _hasInternetCapability

    /** Each change of [hasInternetCapability] (true: the internet can be reached). */
    val networkStatus: Flow<Boolean> get() = _hasInternetCapability.drop(1)

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            // A StateFlow ignores a write equal to its current value, so repeated capability
            // updates with the same answer emit nothing.
            _hasInternetCapability.value =
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        override fun onLost(network: Network) {
            _hasInternetCapability.value = false
        }
    }

    init {
        // If registration throws, the error is swallowed and the flow keeps its seeded value from
        // then on.
        runCatching { connectivityManager.registerDefaultNetworkCallback(callback) }
    }

    private fun currentlyConnected(): Boolean {
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
