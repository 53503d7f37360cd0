package app.likedby

import androidx.lifecycle.SavedStateHandle
import app.accounts.service.AccountsMemoryCache
import app.briderel.BrideRelViewModel
import app.network.adapter.ApiResponseCallAdapterFactory
import app.status.StatusApiServiceImpl
import app.usersettings.SettingsTestKit
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.status.StatusApi
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.predictions.SportingEventJsonAdapter
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Job 29: see who liked and who retruthed a truth. The lists come from the server stand-in with
 * the truth they belong to; a truth that is gone shows the failed state.
 */
@RunWith(RobolectricTestRunner::class)
class LikedByJobTest {
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    /** The status service over the app's Moshi with the adapters the status models need. */
    private val statusApi by lazy {
        val moshi = Moshi.Builder().add(SportingEventJsonAdapter.FACTORY).add(getApiErrorAdapter)
            .add(DateTimeAdapter).add(DurationAdapter).add(EnumAdapterFactory).build()
        val retrofit = Retrofit.Builder()
            .baseUrl(kit.server.url)
            .client(OkHttpClient.Builder()
                .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${kit.token}").build()) }
                .build())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, kit.logger))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        StatusApiServiceImpl(retrofit.create(StatusApi::class.java), AccountsMemoryCache())
    }

    @Test
    fun likersAndRetruthersOfATruth() {
        kit.server.seedAccount("bob", "password2")
        kit.server.seedAccount("carol", "password3")
        val truth = kit.server.post("alice", "Liked and shared")
        kit.server.like("bob", truth.id)
        kit.server.like("carol", truth.id)
        kit.server.reblog("carol", truth.id)

        val likedBy = kit.inject(LikedByViewModel(SavedStateHandle(mapOf("statusId" to truth.id)), statusApi, kit.infoBar))
        kit.awaitUntil("the likers") { likedBy.uiState.value.loadingState == LoadingState.SUCCEEDED }
        assertEquals(setOf("bob", "carol"), likedBy.uiState.value.users.map { it.username }.toSet())
        assertEquals(truth.id, likedBy.uiState.value.extraData.id)

        val retruthedBy = kit.inject(BrideRelViewModel(SavedStateHandle(mapOf("statusId" to truth.id)), statusApi, kit.infoBar))
        kit.awaitUntil("the retruthers") { retruthedBy.uiState.value.loadingState == LoadingState.SUCCEEDED }
        assertEquals(listOf("carol"), retruthedBy.uiState.value.users.map { it.username })
    }

    @Test
    fun aTruthThatIsGoneShowsTheFailedState() {
        val likedBy = kit.inject(LikedByViewModel(SavedStateHandle(mapOf("statusId" to "404")), statusApi, kit.infoBar))

        kit.awaitUntil("the failed state") { likedBy.uiState.value.loadingState == LoadingState.FAILED }
    }
}
