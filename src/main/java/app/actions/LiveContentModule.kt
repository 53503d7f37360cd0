package app.actions

import app.async.TaskResolver
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The live content carousel's stream URLs come from the TV repository. */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class LiveContentModule {
    @Binds
    abstract fun bindLiveContentStreamUrlProvider(impl: LiveContentStreamUrlProviderImpl): TaskResolver
}
