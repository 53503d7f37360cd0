/*
 * Maps each abstract service, repository, cache and controller type that the rest of the app
 * injects onto one concrete class, so Hilt hands out that class wherever the abstract type is
 * requested. Every method is an abstract @Binds declaration. Dagger generates no body for it and
 * never calls it; it just forwards the request to the binding for the parameter type, which Dagger
 * must be able to build itself, for example through an @Inject constructor. None of these methods
 * carries a scope, so whether an instance is shared depends on any scope declared on the concrete
 * class. Callers depend only on the return types, so swapping an implementation means changing the
 * parameter type of one method.
 */
package com.torletor.app.common.di

import app.account2.AccountCreationApi
import app.account2.AccountCreationApiImpl
import app.alerts.service.AlertsApiServiceImpl
import app.alerts.service.AlertsService
import app.auth.AuthApi
import app.selnerel.SelneRelApiServiceImpl
import app.selnerel.SelneRelService
import app.group.GroupRepository
import app.group.GroupsApiServiceImpl
import com.torletor.app.data.api.service.login.LoginApiServiceImpl
import accounts.AccountsApiService
import app.accounts.service.AccountsApiServiceImpl
import app.chat.ChatApi
import app.chat.MessagesApiServiceImpl
import data.report.ReportApiServiceImpl
import data.report.ReportService
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Abstract module installed in the singleton component: binds the service wrappers to their
 * implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ApiServiceModule {
    /**
     * Dagger checks at compile time that the parameter type can be assigned to the return type, so
     * a mismatch breaks the build, not the running app.
     */
    @Binds
    abstract fun bindAccountCreationApi(impl: AccountCreationApiImpl): AccountCreationApi

    /**
     * AuthApi requests resolve to the login service class from the app's data layer, which lives
     * outside the package that declares the interface.
     */
    @Binds
    abstract fun bindAuthApi(impl: LoginApiServiceImpl): AuthApi

    @Binds
    abstract fun bindSelneRelService(impl: SelneRelApiServiceImpl): SelneRelService

    @Binds
    abstract fun bindAlertsService(impl: AlertsApiServiceImpl): AlertsService

    /**
     * A type may be bound only once in the singleton component, so a second binding for
     * GroupRepository in any installed module is a duplicate-binding error.
     */
    @Binds
    abstract fun bindGroupRepository(impl: GroupsApiServiceImpl): GroupRepository

    @Binds
    abstract fun bindChatApi(impl: MessagesApiServiceImpl): ChatApi

    @Binds
    abstract fun bindReportService(impl: ReportApiServiceImpl): ReportService

    @Binds
    abstract fun bindAccountsApiService(impl: AccountsApiServiceImpl): AccountsApiService

    // service wrappers, repositories and managers bound to their implementations
    @Binds
    internal abstract fun bindTimelinesApiService(impl: timelines.api.TimelinesApiServiceImpl): timelines.api.TimelinesApiService

    @Binds
    abstract fun bindStatusApi(impl: app.status.StatusApiServiceImpl): app.status.StatusApi2

    @Binds
    abstract fun bindInstanceService(impl: app.instance.InstanceServiceImpl): app.instance.InstanceService

    @Binds
    abstract fun bindRecommendationsService(impl: recommendations.RecommendationsServiceImpl): recommendations.RecommendationsService

    @Binds
    abstract fun bindBookmarkService(impl: app.bookmarks.BookmarksApiServiceImpl): app.bookmarks.BookmarkService

    @Binds
    abstract fun bindTvService(impl: app.tv.TvApiServiceImpl): app.tv.TvService

    @Binds
    abstract fun bindRumbleApiService(impl: app.rumble.RumbleRepository): rumble.RumbleApiService

    @Binds
    internal abstract fun bindPreferencesManager(impl: app.preferences2.PreferencesManagerImpl): app.preferences.PreferencesManager

    @Binds
    abstract fun bindFeatureService(impl: app.features.FeatureServiceImpl): app.features.FeatureService

    @Binds
    abstract fun bindPredictionsApiService(impl: app.predictions.PredictionsApiServiceImpl): app.predictions.PredictionsApiService

    @Binds
    internal abstract fun bindPushNotificationsService(impl: app.push.PushNotificationsApiServiceImpl): app.push.PushNotificationsService

    @Binds
    abstract fun bindPlaceholderService(impl: app.data.placeholder.PlaceholderApiServiceImpl): app.data.placeholder.PlaceholderService

    @Binds
    abstract fun bindUserSettingsService(impl: app.usersettings.UserSettingsServiceImpl): app.usersettings.UserSettingsService

    @Binds
    abstract fun bindVerificationService(impl: app.data.email.UpdateEmailApiServiceImpl): app.data.email.VerificationService

    @Binds
    abstract fun bindFeedService(impl: app.data.repository.FeedsRepositoryImpl): app.valvolin.FeedService

    /**
     * Requests for InfoBarController receive InfoBarManager. Unless that class is scoped, each
     * injection site gets its own instance, so any state kept in it is not shared.
     */
    @Binds
    abstract fun bindInfoBarController(impl: infobar.InfoBarManager): infobar.InfoBarController

    @Binds
    abstract fun bindStatusRepository(impl: app.status.StatusRepositoryImpl): app.status.AccountApi

    /**
     * The status cache is handed out the same way, so any sharing of cached entries between
     * callers rests on the scope of StatusCacheImpl and not on this line.
     */
    @Binds
    abstract fun bindStatusCache(impl: app.status.StatusCacheImpl): app.status.StatusCache

    @Binds
    abstract fun bindActiveSessionsService(impl: app.activesessions.ActiveSessionsServiceImpl): app.activesessions.ActiveSessionsService

    @Binds
    abstract fun bindGemsApiService(impl: app.data.gems.GemsApiServiceImpl): app.data.gems.GemsApiService

    @Binds
    abstract fun bindAdsApiService(impl: ads.AdsServiceImpl): ads.AdsApiService

    @Binds
    abstract fun bindLinkDeviceApiService(impl: devicelink.api.LinkDeviceApiServiceImpl): devicelink.api.LinkDeviceApiService

    @Binds
    abstract fun bindAddDeviceRepository(impl: app.data.repository.AddDeviceRepositoryImpl): app.data.repository.AddDeviceRepository

    @Binds
    abstract fun bindMediaAttachmentUploader(impl: app.data.media.MediaAttachmentUploaderImpl): app.data.media.MediaAttachmentUploader
}
