/*
 * Supplies qualified state flows of the current user and of that user's id, both read from the
 * session manager's user flow.
 */
package com.torletor.app.common.di

import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.TorleTorUser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.session.SessionManager

@Module
@InstallIn(SingletonComponent::class)
internal object PreferencesModule {

    /**
     * Hands out the session manager's flow itself, with no wrapping.
     */
    @Provides
    @CurrentAccountDataFlow
    fun provideCurrentAccountDataFlow(
        sessionManager: SessionManager
    ): StateFlow<TorleTorUser?> = sessionManager.user

    @Provides
    @CurrentAccountIdFlow
    fun provideCurrentAccountIdFlow(
        sessionManager: SessionManager,
        @ApplicationScope externalScope: CoroutineScope
    ): StateFlow<String?> {
            // Starts eagerly in the application scope and holds null until the first user arrives,
            // so readers see a value at once.
            return AccountIdCollector(sessionManager.user)
                .stateIn(externalScope, SharingStarted.Eagerly, null)

    }
}
