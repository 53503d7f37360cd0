/*
 * Wires the app's HTTP stack for Hilt: one OkHttp connection pool feeds four OkHttp clients, three
 * of which back Retrofit instances, and each Retrofit instance turns API interfaces into singleton
 * service objects. A call made through a service passes the shared call adapter and Moshi
 * converter, then the interceptors of the client behind its Retrofit, in the order they were
 * added. Qualifier annotations (Unauthenticated, Authenticated, AuthenticatedSSE, Rumble) tell
 * same-typed bindings apart and decide which client, and so which interceptors, an API gets.
 * Dagger resolves the graph, so the order of methods here does not matter, but the order of
 * builder calls inside each one does.
 */
package com.torletor.app.common.di

import buildinfo.AppBuildInfo
import retrofit2.Retrofit.Builder as RetrofitBuilder
import app.network.adapter.ApiResponseCallAdapterFactory
import com.torletor.app.features.alerts.models.AlertType
import cdn.CdnApiService
import com.squareup.moshi.Moshi
import com.torletor.app.common.networking.adapter.MinAppVersionAdapterFactory
import com.torletor.app.common.networking.adapter.TruthStatusListAdapterFactory
import com.torletor.app.core.network.adapter.DateTimeAdapter
import com.torletor.app.core.network.adapter.DurationAdapter
import com.torletor.app.core.network.adapter.EnumAdapterFactory
import com.torletor.app.core.network.adapter.getApiErrorAdapter
import com.torletor.app.data.api.service.accounts.AccountsApi
import com.torletor.app.data.api.service.activesessions.ActiveSessionsApi
import com.torletor.app.data.api.service.ads.AdsApi
import com.torletor.app.data.api.service.ai.TruthAIApi
import com.torletor.app.data.api.service.alerts.AlertsApi
import com.torletor.app.data.api.service.announcements.AnnouncementsApi
import com.torletor.app.data.api.service.bookmarks.BookmarksApi
import com.torletor.app.data.api.service.createaccount.CreateAccountApi
import com.torletor.app.data.api.service.features.FeaturesApi
import com.torletor.app.data.api.service.feeds.FeedsApi
import com.torletor.app.data.api.service.gems.GemsApi
import com.torletor.app.data.api.service.groups.GroupsApi
import com.torletor.app.data.api.service.instance.InstanceApi
import com.torletor.app.data.api.service.linkaccount.AddDeviceApi
import com.torletor.app.data.api.service.login.LoginApi
import com.torletor.app.data.api.service.media.MediaApi
import com.torletor.app.data.api.service.messages.MessagesApi
import com.torletor.app.data.api.service.placeholder.PlaceholderApi
import com.torletor.app.data.api.service.predictions.PredictionsApi
import com.torletor.app.data.api.service.push.PushNotificationsApi
import com.torletor.app.data.api.service.recommendations.RecommendationsApi
import com.torletor.app.data.api.service.selnerel.SelneRelApi
import com.torletor.app.data.api.service.report.ReportApi
import com.torletor.app.data.api.service.rumble.RumbleApi
import com.torletor.app.data.api.service.search.SearchApi
import com.torletor.app.data.api.service.status.StatusApi
import com.torletor.app.data.api.service.suggestions.SuggestionsApi
import com.torletor.app.data.api.service.timelines.TimelinesApi
import com.torletor.app.data.api.service.tv.TvApi
import com.torletor.app.data.api.service.usersettings.UserSettingsApi
import com.torletor.app.data.api.service.usersettings.email.UpdateEmailApi
import com.torletor.core.data.models.predictions.SportingEventJsonAdapter
import retrofit2.converter.moshi.MoshiConverterFactory as ConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient as HttpClient
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import app.integrity.IntegrityInterceptor
import app.integrity.IntegrityReporter
import app.interceptors.integrity.AppHeadersInterceptor
import app.interceptors.integrity.AuthHeaderInterceptor
import app.interceptors.integrity.ContentTypeLoggingInterceptor
import app.interceptors.integrity.IntegrityVerdictHandler
import app.interceptors.integrity.IntegrityInterceptor as IntegrityVerdictInterceptor
import app.interceptors.integrity.TimeoutInterceptor
import app.interceptors.integrity.UnauthorizedInterceptor
import retrofit2.Retrofit
import app.session.SessionManager
import app.data.ai.SseClient
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * The DefaultAuthInterceptor qualifier is requested by both the authenticated and the SSE
     * clients, so they share this one SessionManager-backed instance.
     */
    @Singleton
    @Provides
    @DefaultAuthInterceptor
    fun provideDefaultAuthInterceptor(sessionManager: SessionManager): AuthHeaderInterceptor {
        return AuthHeaderInterceptor(sessionManager)
    }

    /**
     * Unqualified, so all four clients here get this same instance built from the build info.
     */
    @Singleton
    @Provides
    fun provideDefaultHeaderInterceptor(appBuildInfo: AppBuildInfo): AppHeadersInterceptor {
        return AppHeadersInterceptor(appBuildInfo)
    }

    /**
     * Apart from its client, this is built exactly like the authenticated Retrofit. Without the
     * qualifiers Dagger would see two bindings of Retrofit and fail at compile time.
     */
    @Singleton
    @Provides
    @Unauthenticated
    fun provideRetrofit(
        @Unauthenticated okHttpClient: HttpClient,
        apiResponseCallAdapterFactory: ApiResponseCallAdapterFactory,
        moshiConverterFactory: ConverterFactory,
        appBuildInfo: AppBuildInfo,
    ): Retrofit {
        return RetrofitBuilder().apply {
            // Retrofit's baseUrl throws IllegalArgumentException when the URL has a path that does
            // not end in a slash, so the build info value has to follow that rule.
            baseUrl(appBuildInfo.baseUrl)
            client(okHttpClient)
            addCallAdapterFactory(apiResponseCallAdapterFactory)
            addConverterFactory(moshiConverterFactory)
        }.build()
    }

    /**
     * Same base URL, call adapter and converter as the unauthenticated Retrofit; only the client
     * differs. An endpoint moves between the two by changing the qualifier on its provider.
     */
    @Singleton
    @Provides
    @Authenticated
    fun provideRetrofitAuthenticated(
        @Authenticated okHttpClient: HttpClient,
        apiResponseCallAdapterFactory: ApiResponseCallAdapterFactory,
        moshiConverterFactory: ConverterFactory,
        appBuildInfo: AppBuildInfo,
    ): Retrofit {
        return RetrofitBuilder().apply {
            baseUrl(appBuildInfo.baseUrl)
            client(okHttpClient)
            addCallAdapterFactory(apiResponseCallAdapterFactory)
            addConverterFactory(moshiConverterFactory)
        }.build()
    }

    /**
     * Client for calls without a session. It has no auth or unauthorized interceptors, but it has
     * the same headers, timeout interceptor and both integrity interceptors as the authenticated
     * client. IntegrityInterceptor and the aliased IntegrityVerdictInterceptor are two distinct
     * classes from different packages.
     */
    @Singleton
    @Provides
    @Unauthenticated
    fun provideHttpClient(
        loggingInterceptor: ContentTypeLoggingInterceptor,
        headerInterceptor: AppHeadersInterceptor,
        timeoutInterceptor: TimeoutInterceptor,
        integrityInterceptor: IntegrityInterceptor,
        integrityVerdictInterceptor: IntegrityVerdictInterceptor,
        connectionPool: ConnectionPool,
    ): HttpClient {
        return HttpClientBuilder().apply {
            connectionPool(connectionPool)
            // Connecting and the gap between reads each get 15 seconds; the write timeout stays at
            // OkHttp's default.
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(15L, TimeUnit.SECONDS)

            // OkHttp runs application interceptors in the order they were added. The timeout
            // interceptor sees each request first and each response last, and the integrity
            // verdict interceptor sits closest to the network call.
            addInterceptor(timeoutInterceptor)
            addInterceptor(headerInterceptor)
            addInterceptor(integrityInterceptor)
            addInterceptor(integrityVerdictInterceptor)
        }.build()
    }

        /**
         * The auth and unauthorized interceptors sit right after the timeout interceptor and
         * before the headers and integrity interceptors. On the way back, a response passes the
         * integrity interceptors, then the header interceptor, then the status code check, then
         * auth, and finally timeout.
         */
        @Singleton
        @Provides
        @Authenticated
        fun provideHttpClientAuthenticated(
            loggingInterceptor: ContentTypeLoggingInterceptor,
            @DefaultAuthInterceptor authInterceptor: AuthHeaderInterceptor,
            statusCodeInterceptor: UnauthorizedInterceptor,
            headerInterceptor: AppHeadersInterceptor,
            timeoutInterceptor: TimeoutInterceptor,
            integrityInterceptor: IntegrityInterceptor,
            integrityVerdictInterceptor: IntegrityVerdictInterceptor,
            connectionPool: ConnectionPool,
        ): HttpClient {
            return HttpClientBuilder().apply {
                connectionPool(connectionPool)

                connectTimeout(15L, TimeUnit.SECONDS)
                readTimeout(15L, TimeUnit.SECONDS)

                addInterceptor(timeoutInterceptor)

                // The auth interceptor is outer to the status code interceptor. Any request it
                // rewrites passes through the status code interceptor before reaching the server,
                // and the response reaches the status code interceptor first on its way back.
                addInterceptor(authInterceptor)
                addInterceptor(statusCodeInterceptor)

                addInterceptor(headerInterceptor)

                addInterceptor(integrityInterceptor)
                addInterceptor(integrityVerdictInterceptor)
            }.build()
        }

        /**
         * Client for server-sent events, used here only by provideSSEClient. It carries the auth
         * and app headers but none of the timeout or integrity interceptors, and it shares the
         * connection pool with the other clients.
         */
        @Singleton
        @Provides
        @AuthenticatedSSE
        fun provideHttpClientAuthenticatedSSE(
            loggingInterceptor: ContentTypeLoggingInterceptor,
            @DefaultAuthInterceptor authInterceptor: AuthHeaderInterceptor,
            headerInterceptor: AppHeadersInterceptor,
            connectionPool: ConnectionPool,
        ): HttpClient {
            return HttpClientBuilder().apply {
                connectionPool(connectionPool)

                connectTimeout(30L, TimeUnit.SECONDS)
                // In OkHttp a read timeout of zero means no timeout, so a stream can stay open
                // through long silences between events. Connecting gets 30 seconds, and writing a
                // request body gets up to 5 minutes.
                readTimeout(0L, TimeUnit.SECONDS)
                writeTimeout(5L, TimeUnit.MINUTES)

                addInterceptor(authInterceptor)
                addInterceptor(headerInterceptor)
            }.build()
        }

        /**
         * In lenient mode, the converter's Moshi adapters accept JSON that strict parsing rejects,
         * such as unquoted names or non-finite numbers, for both request and response bodies.
         */
        @Singleton
        @Provides
        fun provideMoshiConverterFactory(moshi: Moshi): ConverterFactory = ConverterFactory.create(moshi).asLenient()

        /**
         * The same Moshi instance serves the Retrofit converter and the SseClient, so an adapter
         * registered here is available to both.
         */
        @Singleton
        @Provides
        fun provideMoshi(): Moshi {
            // Moshi asks the added adapters in the order given, before its built-in ones. For a
            // type that both a specific adapter and the generic EnumAdapterFactory can handle, the
            // earlier specific adapter wins, which holds only while EnumAdapterFactory stays last.
            return Moshi.Builder()
                .add(SportingEventJsonAdapter.FACTORY)
                .add(getApiErrorAdapter)
                .add(TruthStatusListAdapterFactory)
                .add(MinAppVersionAdapterFactory)
                .add(DateTimeAdapter)
                .add(DurationAdapter)
                .add(NotificationCategoryAdapter)
                .add(AlertType.adapter)
                .add(EnumAdapterFactory)
                .build()
        }

        /**
         * Retrofit.create builds a proxy that implements the interface. The qualifier on the
         * parameter picks which client, and so which interceptors, its calls go through.
         */
        @Singleton
        @Provides
        fun provideAccountsApi(@Authenticated retrofit: Retrofit): AccountsApi {
            return retrofit.create(AccountsApi::class.java)
        }

        /**
         * Comes from the unauthenticated Retrofit, so these calls carry no auth header and skip
         * the unauthorized interceptor.
         */
        @Singleton
        @Provides
        fun provideAdsApi(@Unauthenticated retrofit: Retrofit): AdsApi {
            return retrofit.create(AdsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideAlertsApi(@Authenticated retrofit: Retrofit): AlertsApi {
            return retrofit.create(AlertsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideAnnouncementsApi(@Authenticated retrofit: Retrofit): AnnouncementsApi {
            return retrofit.create(AnnouncementsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideBookmarksApi(@Authenticated retrofit: Retrofit): BookmarksApi {
            return retrofit.create(BookmarksApi::class.java)
        }

        /**
         * Uses the main base URL and the authenticated client. Relative endpoint paths resolve
         * against that URL, while absolute URLs given by the interface override it, as Retrofit
         * does for every service.
         */
        @Singleton
        @Provides
        fun provideCDNAApiService(@Authenticated retrofit: Retrofit): CdnApiService {
            return retrofit.create(CdnApiService::class.java)
        }

        /**
         * A single pool is shared by all four clients, so connections to the same host can be
         * reused across them. The no-argument constructor keeps OkHttp's default idle-connection
         * limits.
         */
        @Singleton
        @Provides
        fun provideConnectionPool(): ConnectionPool {
            return ConnectionPool()
        }

        @Singleton
        @Provides
        fun provideCreateAccountApi(@Unauthenticated retrofit: Retrofit): CreateAccountApi {
            return retrofit.create(CreateAccountApi::class.java)
        }

        @Singleton
        @Provides
        fun provideFeaturesApi(@Authenticated retrofit: Retrofit): FeaturesApi {
            return retrofit.create(FeaturesApi::class.java)
        }

        @Singleton
        @Provides
        fun provideFeedsApi(@Authenticated retrofit: Retrofit): FeedsApi {
            return retrofit.create(FeedsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideGemsApi(@Authenticated retrofit: Retrofit): GemsApi {
            return retrofit.create(GemsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideGroupsApi(@Authenticated retrofit: Retrofit): GroupsApi {
            return retrofit.create(GroupsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideInstanceApi(@Authenticated retrofit: Retrofit): InstanceApi {
            return retrofit.create(InstanceApi::class.java)
        }

        /**
         * Binds the IntegrityVerdictHandler interface to IntegrityReporter, so anything that
         * injects the handler receives the reporter's singleton instance.
         */
        @Singleton
        @Provides
        fun provideIntegrityVerdictHandler(defaultHandler: IntegrityReporter): IntegrityVerdictHandler = defaultHandler

        /**
         * Returns LoginApi from the unauthenticated Retrofit.
         */
        @Singleton
        @Provides
        fun provideMastodonApi(@Unauthenticated retrofit: Retrofit): LoginApi {
            return retrofit.create(LoginApi::class.java)
        }

        @Singleton
        @Provides
        fun provideMediaApi(@Authenticated retrofit: Retrofit): MediaApi {
            return retrofit.create(MediaApi::class.java)
        }

        @Singleton
        @Provides
        fun provideMessagesApi(@Authenticated retrofit: Retrofit): MessagesApi {
            return retrofit.create(MessagesApi::class.java)
        }

        @Singleton
        @Provides
        fun providePlaceholderApi(@Authenticated retrofit: Retrofit): PlaceholderApi {
            return retrofit.create(PlaceholderApi::class.java)
        }

        @Singleton
        @Provides
        fun providePredictionsApi(@Authenticated retrofit: Retrofit): PredictionsApi {
            return retrofit.create(PredictionsApi::class.java)
        }

        @Singleton
        @Provides
        fun providePushNotificationsApi(@Authenticated retrofit: Retrofit): PushNotificationsApi {
            return retrofit.create(PushNotificationsApi::class.java)
        }

        /**
         * SelneRelApi is unauthenticated, as are AdsApi, CreateAccountApi and LoginApi. Every
         * other service except RumbleApi uses the authenticated Retrofit.
         */
        @Singleton
        @Provides
        fun provideSelneRelApi(@Unauthenticated retrofit: Retrofit): SelneRelApi {
            return retrofit.create(SelneRelApi::class.java)
        }

        @Provides
        @Singleton
        fun provideRecommendationsApi(@Authenticated retrofit: Retrofit): RecommendationsApi {
            return retrofit.create(RecommendationsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideReportApi(@Authenticated retrofit: Retrofit): ReportApi {
            return retrofit.create(ReportApi::class.java)
        }

        @Singleton
        @Provides
        fun provideSearchApi(@Authenticated retrofit: Retrofit): SearchApi {
            return retrofit.create(SearchApi::class.java)
        }

        @Singleton
        @Provides
        fun provideStatusApi(@Authenticated retrofit: Retrofit): StatusApi {
            return retrofit.create(StatusApi::class.java)
        }

        @Singleton
        @Provides
        fun provideSuggestionsApi(@Authenticated retrofit: Retrofit): SuggestionsApi {
            return retrofit.create(SuggestionsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideTimelinesApi(@Authenticated retrofit: Retrofit): TimelinesApi {
            return retrofit.create(TimelinesApi::class.java)
        }

        @Singleton
        @Provides
        fun provideTruthAIApi(@Authenticated retrofit: Retrofit): TruthAIApi {
            return retrofit.create(TruthAIApi::class.java)
        }

        @Singleton
        @Provides
        fun provideTvApi(@Authenticated retrofit: Retrofit): TvApi {
            return retrofit.create(TvApi::class.java)
        }

        @Singleton
        @Provides
        fun provideUpdateEmailApi(@Authenticated retrofit: Retrofit): UpdateEmailApi {
            return retrofit.create(UpdateEmailApi::class.java)
        }

        @Singleton
        @Provides
        fun provideUserSettingsApi(@Authenticated retrofit: Retrofit): UserSettingsApi {
            return retrofit.create(UserSettingsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideActiveSessionsApi(@Authenticated retrofit: Retrofit): ActiveSessionsApi {
            return retrofit.create(ActiveSessionsApi::class.java)
        }

        @Singleton
        @Provides
        fun provideAddDeviceApi(@Authenticated retrofit: Retrofit): AddDeviceApi {
            return retrofit.create(AddDeviceApi::class.java)
        }

        /**
         * SseClient gets the streaming client, which has no read timeout, along with the shared
         * Moshi. It therefore has the same registered adapters as the Retrofit converter.
         */
        @Singleton
        @Provides
        fun provideSSEClient(
            @AuthenticatedSSE okHttpClient: HttpClient,
            moshi: Moshi,
        ): SseClient {
            return SseClient(okHttpClient, moshi)
        }

    /**
     * Retrofit for the video host. Its base URL comes from AppBuildInfo.videoHostUrl(), which is
     * called on the type rather than on an injected instance, and a fixed host is used when that
     * call returns null.
     */
    @Singleton
    @Provides
    @Rumble
    fun provideRetrofitRumble(
        @Rumble okHttpClient: HttpClient,
        apiResponseCallAdapterFactory: ApiResponseCallAdapterFactory,
        moshiConverterFactory: ConverterFactory,
    ): Retrofit {
        return RetrofitBuilder().apply {
            // The elvis operator covers only null. A non-null but malformed value still reaches
            // baseUrl and makes it throw.
            baseUrl(AppBuildInfo.videoHostUrl() ?: "https://rumble.com")
            client(okHttpClient)
            addCallAdapterFactory(apiResponseCallAdapterFactory)
            addConverterFactory(moshiConverterFactory)
        }.build()
    }

    /**
     * Configured like the unauthenticated client, with no auth interceptors, but built as a
     * separate instance, so changes here leave the main unauthenticated client unaffected.
     */
    @Singleton
    @Provides
    @Rumble
    fun provideHttpClientRumble(
        loggingInterceptor: ContentTypeLoggingInterceptor,
        headerInterceptor: AppHeadersInterceptor,
        timeoutInterceptor: TimeoutInterceptor,
        integrityInterceptor: IntegrityInterceptor,
        integrityVerdictInterceptor: IntegrityVerdictInterceptor,
        connectionPool: ConnectionPool,
    ): HttpClient {
        return HttpClientBuilder().apply {
            connectionPool(connectionPool)
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(15L, TimeUnit.SECONDS)

            addInterceptor(timeoutInterceptor)
            addInterceptor(headerInterceptor)
            addInterceptor(integrityInterceptor)
            addInterceptor(integrityVerdictInterceptor)
        }.build()
    }

    /**
     * RumbleApi is the only service on the video-host Retrofit, so its relative paths resolve
     * against videoHostUrl() or the fallback host.
     */
    @Singleton
    @Provides
    fun provideRumbleApi(@Rumble retrofit: Retrofit): RumbleApi {
        return retrofit.create(RumbleApi::class.java)
    }
}
