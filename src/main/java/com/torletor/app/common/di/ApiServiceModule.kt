package com.torletor.app.common.di

import app.account2.AccountCreationApi
import app.account2.AccountCreationApiImpl
import app.alerts.service.AlertsApiServiceImpl
import app.alerts.service.AlertsService
import app.auth.AuthApi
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
    @Binds
    abstract fun bindAccountCreationApi(impl: AccountCreationApiImpl): AccountCreationApi

    @Binds
    abstract fun bindAuthApi(impl: LoginApiServiceImpl): AuthApi

    @Binds
    abstract fun bindAlertsService(impl: AlertsApiServiceImpl): AlertsService

    @Binds
    abstract fun bindGroupRepository(impl: GroupsApiServiceImpl): GroupRepository

    @Binds
    abstract fun bindChatApi(impl: MessagesApiServiceImpl): ChatApi

    @Binds
    abstract fun bindReportService(impl: ReportApiServiceImpl): ReportService

    @Binds
    abstract fun bindAccountsApiService(impl: AccountsApiServiceImpl): AccountsApiService
}
