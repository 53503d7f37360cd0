package app.discover

import app.chat.ChatRig
import app.group.GroupsStubFixture
import app.network.adapter.ApiResponseCallAdapterFactory
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.core.data.models.predictions.SportingEventJsonAdapter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The discover part's object graph for one signed-in account: [ChatRig]'s accounts, relationships,
 * info bar and session against the server stand-in, plus the app's Retrofit setup for the search,
 * suggestions and AI services ([api]) and the authenticated client the AI's event stream uses.
 */
class DiscoverKit(val server: StubServer, username: String) {
    val rig = ChatRig(server, username)
    val groups = GroupsStubFixture(server, username)
    private val token = server.tokenFor(username)

    /** The authenticated client (the app's @AuthenticatedSSE client adds the bearer token the same way). */
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        .build()

    /** The app's Moshi as the network module builds it (with the generated adapters the models need). */
    val moshi: Moshi = Moshi.Builder()
        .add(SportingEventJsonAdapter.FACTORY)
        .add(getApiErrorAdapter)
        .add(DateTimeAdapter)
        .add(DurationAdapter)
        .add(AlertType.adapter)
        .add(EnumAdapterFactory)
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(client)
        .addCallAdapterFactory(ApiResponseCallAdapterFactory(moshi, rig.logger))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun <T> api(type: Class<T>): T = retrofit.create(type)

    fun awaitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) =
        rig.awaitUntil(what, timeoutMs, { "server saw ${server.recentRequests}; info bar ${rig.shownTexts()}" }, condition)

    fun close() {
        groups.close()
        rig.close()
    }
}
