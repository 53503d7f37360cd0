/*
 * Decides whether the running build meets a server-provided minimum version and reports the answer
 * as a MinAppVersionState. Construction and each onStart start a fetch, and fetchMutex keeps at
 * most one fetch in flight. readyGate starts locked and holds getMinAppVersionState callers until
 * the first fetch ends in success, error or skip. The fetched value and the skip flag are read
 * under readyGate.
 */
package app.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.api.deferred.ApiCalls
import app.instance.InstanceService
import buildinfo.AppBuildInfo
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.MinAppVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class MinAppVersionManager(
    instanceApiService: InstanceService,
    @ApplicationScope private val externalScope: CoroutineScope,
    private val appBuildInfo: AppBuildInfo,
) : DefaultLifecycleObserver {
    private val apiService: InstanceService = instanceApiService
    // Stays locked until the first fetch has finished or was skipped.
    private val readyGate = Mutex(locked = true)
    /**
     * Serializes fetches with tryLock rather than lock, so an overlapping request is dropped
     * instead of queued.
     */
    private val fetchMutex = Mutex()
    private val isSkipped = AtomicBoolean(false)
    /**
     * Stays null until a fetch succeeds, and a null value yields UpToDate.
     */
    private val minAppVersionRef = AtomicReference<MinAppVersion?>(null)

    init {
        fetchMinAppVersion()
    }

    private fun fetchMinAppVersion() {
        if (!fetchMutex.tryLock()) return
        // With the skip flag set, no network call is made, but both mutexes are still released so
        // waiting readers are not stuck.
        if (isSkipped.get()) {
            readyGate.releaseMutex()
            fetchMutex.unlock()
            return
        }

        ApiCalls.apiCalls(externalScope) {
            setOnErrorFunc {
                readyGate.releaseMutex()
                fetchMutex.unlock()
            }

            val minAppVersion = callSync { apiService.getMinAppVersion() }
            setOnSuccessFunc {
                minAppVersionRef.set(minAppVersion)
                readyGate.releaseMutex()
                fetchMutex.unlock()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    suspend fun getMinAppVersionState(): MinAppVersionState {
        return readyGate.withLock {
            val skipped = isSkipped.get()
            val minAppVersion = minAppVersionRef.get()
            when {
                skipped -> MinAppVersionState.UserChoseToSkip
                // Skip wins over the version check; otherwise versionCode 41 with minimum 42 gives
                // UpdateAvailable, while 42 or higher gives UpToDate.
                minAppVersion != null && appBuildInfo.versionCode < minAppVersion.minimum ->
                    MinAppVersionState.UpdateAvailable(minAppVersion = minAppVersion)
                else -> MinAppVersionState.UpToDate
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        fetchMinAppVersion()
    }

    fun skipUpdate() {
        // Affects only later state reads and fetches, and a stored minimum is kept.
        isSkipped.set(true)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
