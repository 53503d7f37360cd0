/*
 * Provides composable lambdas for the AI search results screen. routeContent draws the navigation
 * destination through TruthAIResultsScreen.Route. Four preview lambdas each pass
 * TruthAIResultsScreen.convert a fixed AiSearchUiState, a new ResultsListState and the same no-op
 * callbacks, so only the state differs between them. The four states are a full answer with three
 * sources and five images, a failed result, a result whose answer is still loading, and no results
 * at all. A separate lambda draws the gray share icon.
 */
package com.torletor.app.features.ai

import app.features.ai.AiSearchUiState
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import com.torletor.core.data.models.ai.AIResultImage
import com.torletor.core.data.models.ai.AISearchResult
import com.torletor.core.data.models.ai.AISource
import app.ui.prediction.IconComponent
import lists.ResultsListState
import resources.Dimens
import app.theme2.GrayPalette

/**
 * Composable lambdas used by the AI search results screen: the navigation
 * destination content, the share icon and the screen previews.
 */
object TruthAIResultsComposables {
    /**
     * Passes the receiver scope and the back stack entry to navGraphContent, which draws the same
     * screen whatever the entry holds.
     */
    val routeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        navGraphContent(this, backStackEntry)
    }

    val shareIconLambda: @Composable () -> Unit = {
        shareIconPreview()
    }

    val resultsLambda: @Composable () -> Unit = {
        resultsPreview()
    }

    val errorLambda: @Composable () -> Unit = {
        errorPreview()
    }

    val streamingLambda: @Composable () -> Unit = {
        streamingPreview()
    }

    val placeholderLambda: @Composable () -> Unit = {
        placeholderPreview()
    }

    // Preview bodies for the results screen
    @Composable
    private fun resultsPreview() {
        // The arguments are positional: the state, a fresh list state, then callbacks for a plain
        // action, text changes, a two-string action and a Boolean condition.
        TruthAIResultsScreen.convert(
            resultsPreviewState(),
            ResultsListState(),
            ::emptyAction,
            ::onSearchTextChange,
            ::emptyPairAction,
            ::falseCondition
        )
    }

    @Composable
    private fun errorPreview() {
        // Same call as resultsPreview, but the state holds a single result flagged hasError, with
        // an empty answer and an empty URL.
        TruthAIResultsScreen.convert(
            errorPreviewState(),
            ResultsListState(),
            ::emptyAction,
            ::onSearchTextChange,
            ::emptyPairAction,
            ::falseCondition
        )
    }

    @Composable
    private fun streamingPreview() {
        // The result has isLoadingAnswer set while its answer is still empty, which gives the
        // in-progress case.
        TruthAIResultsScreen.convert(
            streamingPreviewState(),
            ResultsListState(),
            ::emptyAction,
            ::onSearchTextChange,
            ::emptyPairAction,
            ::falseCondition
        )
    }

    @Composable
    private fun placeholderPreview() {
        // All lists and the query are empty here, giving the state before any search has run.
        TruthAIResultsScreen.convert(
            placeholderPreviewState(),
            ResultsListState(),
            ::emptyAction,
            ::onSearchTextChange,
            ::emptyPairAction,
            ::falseCondition
        )
    }

    @Composable
    private fun shareIconPreview() {
        // The tint is gray300, and "Share" is the content description read out by accessibility
        // services.
        IconComponent(
            painter = painterResource(Dimens.shareIcon),
            contentDescription = "Share",
            tint = GrayPalette.gray300
        )
    }

    // Content of the AI search results navigation destination.
    @Composable
    private fun navGraphContent(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Route is called with no arguments, so neither scope nor backStackEntry changes what is
        // drawn.
        TruthAIResultsScreen.Route()
    }

    // --- Static UI state helpers (kept private and side-effect free) ---
    private fun resultsPreviewState(): AiSearchUiState = AiSearchUiState(
        results = listOf(
            AISearchResult(
                id = "1",
                query = "Who is Perplexity?",
                answer = "I'm Perplexity, an AI-powered answer engine designed to help you find accurate, up-to-date information quickly and easily [1]. I combine advanced language models like GPT-4o and Claude 3.5 with real-time web search to provide clear, sourced answers to your questions [2]. You can ask me anything\u2014from simple facts to complex research topics\u2014and I'll do my best to help, with citations you can trust [3].\n\nWant to know more about what I can do? Just ask!",
                answerUrl = "https://example.com",
                sources = listOf(
                    AISource(title = "Perplexity AI - About", link = "https://perplexity.ai/about", dateVisited = "2024-01-01", dateCreated = "2024-01-15"),
                    AISource(title = "AI Answer Engine Technology", link = "https://example.com/ai-tech", dateVisited = "2024-01-02", dateCreated = null),
                    AISource(title = "Trust in AI Citations", link = "https://example.com/citations", dateVisited = "2024-01-03", dateCreated = "2024-01-10")
                ),
                images = listOf(
                    AIResultImage("https://example.com/image1.jpg", "https://example.com", 200, 200),
                    AIResultImage("https://example.com/image2.jpg", "https://example.com", 200, 200),
                    AIResultImage("https://example.com/image3.jpg", "https://example.com", 200, 200),
                    AIResultImage("https://example.com/image4.jpg", "https://example.com", 200, 200),
                    AIResultImage("https://example.com/image5.jpg", "https://example.com", 200, 200)
                )
            )
        ),
        isLoading = false,
        searchQuery = "Who is Alex Sample",
        suggestions = emptyList()
    )

    /**
     * Fields of AISearchResult that are not named here keep their declared defaults; only hasError
     * marks this result as failed.
     */
    private fun errorPreviewState(): AiSearchUiState = AiSearchUiState(
        results = listOf(
            AISearchResult(
                id = "error_1",
                query = "What is the meaning of life?",
                answer = "",
                answerUrl = "",
                hasError = true
            )
        ),
        isLoading = false,
        searchQuery = "",
        suggestions = emptyList()
    )

    /**
     * searchQuery repeats the result's query, and isLoadingAnswer marks an answer that has not
     * arrived yet.
     */
    private fun streamingPreviewState(): AiSearchUiState = AiSearchUiState(
        results = listOf(
            AISearchResult(
                id = "streaming_1",
                query = "What is artificial intelligence?",
                answer = "",
                answerUrl = "",
                isLoadingAnswer = true
            )
        ),
        isLoading = false,
        searchQuery = "What is artificial intelligence?",
        suggestions = emptyList()
    )

    /**
     * isLoading is false and every list is empty, so nothing is loading and there are no results.
     */
    private fun placeholderPreviewState(): AiSearchUiState = AiSearchUiState(
        results = emptyList(),
        isLoading = false,
        searchQuery = "",
        suggestions = emptyList()
    )

    // --- No-op callbacks for the previews ---
    private fun emptyAction() {
    }

    /**
     * Discards the typed text, so previews never change their own state.
     */
    private fun onSearchTextChange(text: String) {
    }

    private fun emptyPairAction(first: String, second: String) {
    }

    /**
     * Returns false on every call, so previews always take the false branch of this condition.
     */
    private fun falseCondition(): Boolean = false
}
