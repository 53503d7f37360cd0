/*
 * Wires the AI search feature into the app-wide singleton component. The abstract module binds
 * three interfaces to their implementation classes, so whoever injects SearchApiService,
 * AIRepository or AiApi receives the class named in its binding. The object module builds each AI
 * use case, and SearchStateHolder, by passing the bound AIRepository to its constructor. All of
 * them therefore reach their data through whatever that one repository binding supplies.
 */
package app.search.di

import app.ai.AIRepository
import app.ai.AIRepositoryImpl
import app.data.ai.AiApi
import app.data.ai.AiApiHolder
import app.search.SearchApiService
import app.search.SearchApiServiceImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import usecase.ai.AddSearchResultUseCase
import usecase.ai.ClearAllSearchResultsUseCase
import usecase.ai.ClearSearchHistoryUseCase
import usecase.ai.DeleteConversationUseCase
import usecase.ai.FetchSuggestionsUseCase
import usecase.ai.GetSearchResultUseCase
import usecase.ai.GetSearchResultsUseCase
import usecase.ai.GetSearchStatusUseCase
import usecase.ai.RemoveSearchResultUseCase
import usecase.ai.RunSearchUseCase
import usecase.ai.SearchQueryUseCase
import usecase.ai.SearchStateHolder
import usecase.ai.SyncSearchUseCase
import usecase.ai.UpdateAISearchResultUseCase

/**
 * The discover part's bindings: the search service to its implementation (the
 * suggestions service is bound once, in FeedServicesModule), the Truth AI repository to its one shared implementation (the answers, their
 * sources and images are read from it by each AI screen), and the AI use cases over it.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DiscoverServiceModule {
    /**
     * Only one binding of SearchApiService may exist in this component. Another module binding it
     * as well fails the Dagger build as a duplicate binding.
     */
    @Binds
    abstract fun bindSearchApiService(impl: SearchApiServiceImpl): SearchApiService

    /**
     * Every provides method in DiscoverUseCaseModule takes this binding as its repository
     * argument.
     */
    @Binds
    internal abstract fun bindAIRepository(impl: AIRepositoryImpl): AIRepository

    @Binds
    abstract fun bindAiApi(impl: AiApiHolder): AiApi
}

/** The Truth AI use cases over the one shared AI repository. */
@Module
@InstallIn(SingletonComponent::class)
object DiscoverUseCaseModule {
    /**
     * None of these provides methods carries a scope annotation, so Dagger calls the method again
     * for each injection. Two classes that inject SearchStateHolder each receive their own holder,
     * and nothing kept in one is shared with the other through this binding.
     */
    @Provides
    fun provideSearchStateHolder(repository: AIRepository): SearchStateHolder = SearchStateHolder(repository)

    @Provides
    fun provideFetchSuggestionsUseCase(repository: AIRepository): FetchSuggestionsUseCase = FetchSuggestionsUseCase(repository)

    @Provides
    fun provideGetSearchResultUseCase(repository: AIRepository): GetSearchResultUseCase = GetSearchResultUseCase(repository)

    @Provides
    fun provideGetSearchResultsUseCase(repository: AIRepository): GetSearchResultsUseCase = GetSearchResultsUseCase(repository)

    @Provides
    fun provideAddSearchResultUseCase(repository: AIRepository): AddSearchResultUseCase = AddSearchResultUseCase(repository)

    @Provides
    fun provideRemoveSearchResultUseCase(repository: AIRepository): RemoveSearchResultUseCase = RemoveSearchResultUseCase(repository)

    @Provides
    fun provideUpdateAISearchResultUseCase(repository: AIRepository): UpdateAISearchResultUseCase = UpdateAISearchResultUseCase(repository)

    @Provides
    fun provideClearAllSearchResultsUseCase(repository: AIRepository): ClearAllSearchResultsUseCase = ClearAllSearchResultsUseCase(repository)

    @Provides
    fun provideRunSearchUseCase(repository: AIRepository): RunSearchUseCase = RunSearchUseCase(repository)

    @Provides
    fun provideSearchQueryUseCase(repository: AIRepository): SearchQueryUseCase = SearchQueryUseCase(repository)

    @Provides
    fun provideDeleteConversationUseCase(repository: AIRepository): DeleteConversationUseCase = DeleteConversationUseCase(repository)

    @Provides
    fun provideClearSearchHistoryUseCase(repository: AIRepository): ClearSearchHistoryUseCase = ClearSearchHistoryUseCase(repository)

    @Provides
    fun provideGetSearchStatusUseCase(repository: AIRepository): GetSearchStatusUseCase = GetSearchStatusUseCase(repository)

    /**
     * Like the others, this use case is built anew for each request, around the AIRepository
     * binding above.
     */
    @Provides
    fun provideSyncSearchUseCase(repository: AIRepository): SyncSearchUseCase = SyncSearchUseCase(repository)
}
