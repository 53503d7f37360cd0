/*
 * Builds, for one account on a StubServer, the same network and data chain the app uses for
 * predictions: a Moshi instance with the app's adapters feeds both the Retrofit converter and the
 * call adapter, an OkHttp interceptor signs every request with the account's bearer token, and the
 * resulting PredictionsApi flows through PredictionsApiServiceImpl into the repository. The status
 * emitter, repository and nav handler all run on the one `scope`, so `close` stops every coroutine
 * they started. Everything is built eagerly in construction order, and the token is fetched from
 * the server at that moment.
 */
package app.predictions

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.common.base.ViewModelInjector
import app.data.StatusEventEmitter
import app.navhost.NavHandler
import app.network.adapter.ApiResponseCallAdapterFactory
import app.predictions3.PredictionsRepository
import app.support2.Logger
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.predictions.PredictionsApi
import com.torletor.core.data.models.predictions.SportingEventJsonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The predictions part's object graph for one signed-in account, as the DI component builds it:
 * the app's Retrofit/Moshi setup against the server stand-in, the PredictionsApi service and the
 * real [PredictionsRepository]. [awaitUntil] runs the main looper while the ViewModels' coroutines
 * talk to the server.
 */
class PredictionsRig(val server: StubServer, val username: String) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings; IO threads do
     * the network work while the test thread drives the main looper.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Discards every log call; it exists only because ApiResponseCallAdapterFactory takes a
     * Logger.
     */
    private val logger = object : Logger() {
        override fun warn(message: String, throwable: Throwable?) = Unit
        override fun error(message: String, throwable: Throwable?) = Unit
        override fun logWithLevel(tag: String, level: Int, message: String?) = Unit
        override fun logWithExtras(message: String, extras: Map<String, Any?>) = Unit
        override fun log(message: String) = Unit
    }

    /**
     * Moshi consults added adapters and factories in the order given, ahead of its built-in ones.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(SportingEventJsonAdapter.FACTORY)
        .add(getApiErrorAdapter)
        .add(DateTimeAdapter)
        .add(DurationAdapter)
        .add(EnumAdapterFactory)
        .build()

    /**
     * Read once, when the rig is built; the interceptor below captures this value for all later
     * calls.
     */
    private val token = server.tokenFor(username)
    /**
     * The interceptor rebuilds each outgoing request with `header`, which replaces any
     * Authorization value already set rather than adding a second one.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(
            OkHttpClient.Builder()
                .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
                .build(),
        )
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, logger))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * The service wraps the Retrofit interface, and the repository reads only through that
     * service.
     */
    val api: PredictionsApi = retrofit.create(PredictionsApi::class.java)
    val service = PredictionsApiServiceImpl(api)
    val events = StatusEventEmitter(scope)
    val repository = PredictionsRepository(service, events, scope)
    val navHandler = NavHandler(scope)

    /**
     * Duplicate keys keep the last pair, as `mapOf` does.
     */
    fun savedState(vararg args: Pair<String, String>) = SavedStateHandle(mapOf(*args))

    /** Gives [viewModel] the members the ViewModel factories inject after construction. */
    fun <T : BaseViewModel<*, *>> inject(viewModel: T): T = viewModel.also {
        // Generic types are erased at runtime, so this cast checks only that the object is a
        // BaseViewModel.
        @Suppress("UNCHECKED_CAST")
        ViewModelInjector.setNavHandlerField(it as BaseViewModel<app.common.base.UiState, app.common.base.ViewModelState>, navHandler)
    }

    /** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
    fun awaitUntil(what: String, timeoutMs: Long = 10_000, describe: () -> Any? = { null }, condition: () -> Boolean) {
        // Wall-clock deadline: the looper's clock is paused and advanced only by `idleFor`, so it
        // cannot measure the real wait.
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked before any idling, so a condition that already holds returns
        // after just the final idle.
        while (!condition()) {
            // Each pass moves the paused main clock 20 ms and runs what falls due; the real sleep
            // below lets IO threads answer meanwhile. The deadline is checked after idling, so a
            // pass that crosses it throws before the condition is tested again.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // The failure message adds the caller's state dump and the server's last eight
            // requests.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for: $what; ${describe()}; requests: ${server.recentRequests.takeLast(8)}")
            Thread.sleep(20)
        }
        // Runs main-thread work still queued when the condition became true, so posted state
        // updates land before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Cancels the shared scope, stopping the repository's, emitter's and nav handler's coroutines
     * together.
     */
    fun close() = scope.cancel()
}
