package app.profile

import android.accounts.AccountManager
import app.accounts.service.AccountsApiServiceImpl
import app.accounts.service.AccountsMemoryCache
import app.chat.ChatRig
import app.data.AccountManagerWrapper
import app.data.repository.AccountsRepository
import app.images.ImageProcessor
import app.images.UriAccessor
import app.network.adapter.ApiResponseCallAdapterFactory
import app.usersettings.SettingsTestKit
import com.torletor.app.data.api.service.accounts.AccountsApi
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timeline.TimelineTestKit

/**
 * The profile part's wiring for one signed-in account (alice): the chat rig's session, relationships
 * cache, info bar and navigation, the timeline kit's repository, and the app's accounts service and
 * repository over the app's Moshi with the status models' adapters, against one server stand-in.
 */
class ProfileTestKit(username: String = "alice", password: String = "pw-alice-123") {
    val timeline = TimelineTestKit(SettingsTestKit(username, password))
    val server get() = timeline.server
    val rig = ChatRig(server, username)

    val accountsApi = AccountsApiServiceImpl(
        Retrofit.Builder()
            .baseUrl(server.url)
            .client(OkHttpClient.Builder()
                .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer ${server.tokenFor(username)}").build()) }
                .build())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory(timeline.moshi, rig.logger))
            .addConverterFactory(MoshiConverterFactory.create(timeline.moshi))
            .build()
            .create(AccountsApi::class.java),
        rig.session,
        ImageProcessor(rig.instanceManager),
        UriAccessor(rig.context.contentResolver, rig.context, rig.buildInfo),
        AccountsMemoryCache(),
        rig.relationships,
        AccountManagerWrapper(AccountManager.get(rig.context), rig.context, null, timeline.moshi, rig.buildInfo),
        rig.buildInfo,
        rig.logger,
    )
    val accountsRepository = AccountsRepository(accountsApi, rig.relationships, rig.scope)

    fun close() {
        rig.scope.cancel()
        timeline.close()
    }
}
