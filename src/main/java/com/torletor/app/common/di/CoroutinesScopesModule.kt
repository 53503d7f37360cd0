/*
 * Exposes the four standard coroutine dispatchers under qualifiers and builds one application-wide
 * CoroutineScope from the default dispatcher. The dispatcher providers are unscoped but return the
 * shared Dispatchers objects, so every injection gets the same dispatcher. The scope uses a
 * SupervisorJob, so a failing child coroutine cancels neither its siblings nor the scope, and
 * nothing here ever cancels it.
 */
package com.torletor.app.common.di

import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.di.DefaultDispatcher
import com.torletor.core.common.di.IoDispatcher
import com.torletor.core.common.di.MainDispatcher
import com.torletor.core.common.di.MainImmediateDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesScopesModule {
    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Main.immediate runs the work at once when the caller is already on the main thread, instead
     * of posting it.
     */
    @MainImmediateDispatcher
    @Provides
    fun providesMainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    // Application-level CoroutineScope on the default dispatcher.
    @Provides
    @Singleton
    @ApplicationScope
    fun providesCoroutineScope(
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher
    ): CoroutineScope = CoroutineScope(SupervisorJob() + defaultDispatcher)
}
