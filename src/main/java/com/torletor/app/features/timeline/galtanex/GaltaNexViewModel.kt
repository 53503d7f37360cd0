package com.torletor.app.features.timeline.galtanex

import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import scope.ViewModelScope
import network.ApiResponse
import network.ApiResponse2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.core.common.error.Error
import com.torletor.core.data.models.SearchResponseModel
import textinput.Caret
import common.currentWordAt
import common.ApiErrorMapper
import common.ErrorMessage
import content.TransferredContent
import res.ErrorStrings
import details.ErrorDetails
import suggestion.SuggestionItem

internal class FilteredFlow(
    private val upstream: Flow<Pair<String, Caret>>,
) : Flow<Pair<String, Caret>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<String, Caret>>,
    ) {
        // Each collection wraps the downstream collector, so a pair whose caret spans a selection
        // is dropped before it reaches it.
        val filter: FlowCollector<Pair<String, Caret>> = FilteringCollector(collector)
        upstream.collect(filter)
    }
}

internal class MappedFlow(
    private val upstream: Flow<Pair<String, Caret>>,
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>,
    ) {
        // Each pair becomes the word at the caret start. The caret length is not consulted here,
        // so a selection maps from its start.
        val mapping: FlowCollector<Pair<String, Caret>> = MappingCollector(collector)
        upstream.collect(mapping)
    }
}

// Debounces the suggestion search only while a mention or hashtag is being typed.
private object MentionDebounceDelay : (String) -> Long {

    override fun invoke(
        text: String,
    ): Long = delayFor(text)

    private fun delayFor(text: String): Long {
        // Text containing "@" or "#" waits 500 ms, and any other text gets 0, so plain typing is
        // not held back. Both symbols give the same delay, so the order of the checks does not
        // matter.
        return if (text.contains("@")) {
            searchDebounceMs()
        } else {
            if (text.contains("#")) {
                searchDebounceMs()
            } else {
                immediateMs()
            }
        }
    }

    private fun searchDebounceMs(): Long = 500L

    private fun immediateMs(): Long = 0L
}

private class SuggestionSearchCoroutine(
    private val model: GaltaNexViewModel,
    private val query: String,
    private val isMention: Boolean,
    private val isHashtag: Boolean,
) {

    suspend fun ViewModelScope.run() {
        onError { failure ->
            SearchErrorHandler(model).handleResult(failure)
        }
        val result by request {
            SearchRequestCoroutine(model, query).run()
        }
        // The result is handed over as a lambda, so it is read only when SuggestionsUpdater builds
        // mention or hashtag items.
        onSuccess {
            SuggestionsUpdater(
                model = model,
                isMention = isMention,
                isHashtag = isHashtag,
                searchResult = { result },
            ).run()
        }
    }
}

private class ImageMimeCheck(
    private val payload: TransferredContent,
) : () -> Boolean {
    override fun invoke(): Boolean = hasImageItem()

    private fun hasImageItem(): Boolean =
        payload.clipMetadata.clipDescription.hasMimeType("image/*")
}

private class VideoMimeCheck(
    private val payload: TransferredContent,
) : () -> Boolean {
    override fun invoke(): Boolean = hasVideoItem()

    private fun hasVideoItem(): Boolean =
        payload.clipMetadata.clipDescription.hasMimeType("video/*")
}

private class SearchErrorHandler(
    private val model: GaltaNexViewModel,
) {

    fun handleResult(result: ApiResponse2.ApiResponseSuccess) {
        handleApiSuccessResult(result.error)
    }

    private fun handleApiSuccessResult(error: ApiError) {
        val mapper = errorMapper(error)
        val apiResult = mapper.toApiResult()
        // Only the first matching branch runs. A result that matches no branch and is not in the
        // fallback list shows no error, but the suggestions are still cleared below.
        if (apiResult is ApiError.TruthErrors) {
            emitTruthErrors(mapper, apiResult)
        } else if (apiResult is ApiResult.ApiResultFailure) {
            emitFailureApiResult(apiResult)
        } else if (apiResult is ApiResultMessage) {
            emitApiMessageResult(apiResult)
        } else if (apiResult is ApiResultHttpError) {
            emitApiHttpErrorResult(apiResult)
        } else if (apiResult is ApiResultCodeError) {
            emitApiCodeErrorResult(apiResult)
        } else if (apiResult.shouldApplyDefaultFallback()) {
            emitDefaultSearchError()
        }
        // This runs after every branch, including when nothing was shown, so stale suggestions
        // never outlive a failed search.
        clearSuggestionItems()
    }

    private fun ApiResult.shouldApplyDefaultFallback(): Boolean {
        return this is ApiResultNetworkError ||
            this is ApiResultTimeout ||
            this is ApiResultOffline ||
            this is ApiResultRateLimited ||
            this is ApiResultNoConnection ||
            this is ApiError.MFAChallengeError ||
            this is ApiError.NewDeviceDetectedError
    }

    private fun emitTruthErrors(
        mapper: ApiErrorMapper,
        apiResult: ApiError.TruthErrors,
    ) {
        val errors = apiResult.errors
        // An empty error list still shows the default error. A non-empty list whose entries are
        // all ignored shows nothing.
        if (errors.isEmpty()) {
            emitDefaultSearchError()
        } else {
            emitFirstAllowedTruthError(mapper, errors)
        }
    }

    private fun emitFailureApiResult(
        apiResult: ApiResult.ApiResultFailure,
    ) {
        val message = apiResult.throwable.message
        // A throwable without a message passes null, which is the same call emitDefaultSearchError
        // makes.
        val toErrorMessage = message?.let { ErrorMessage.Text(it) }
        emitSearchError(toErrorMessage)
    }

    private fun emitApiMessageResult(
        apiResult: ApiResultMessage,
    ) {
        val message = ErrorMessage.Text(apiResult.message)
        emitSearchError(message)
    }

    private fun emitApiHttpErrorResult(
        apiResult: ApiResultHttpError,
    ) {
        val resource = ErrorDetails.describe(apiResult)
        // The described details of the HTTP error fill the httpError string resource.
        val resourceMessage = ErrorMessage.Resource(ErrorStrings.httpError, resource)
        emitSearchError(resourceMessage)
    }

    private fun emitApiCodeErrorResult(
        apiResult: ApiResultCodeError,
    ) {
        // The numeric code is passed as text to fill the errorCode string resource.
        val code = apiResult.code.toString()
        val message = ErrorMessage.Resource(ErrorStrings.errorCode, code)
        emitSearchError(message)
    }

    private fun emitDefaultSearchError() {
        model.errorState.show(null, ErrorStrings.defaultError)
    }

    private fun emitFirstAllowedTruthError(
        mapper: ApiErrorMapper,
        errors: List<Error>,
    ) {
        // The first error whose code and field are both not ignored by the mapper.
        val firstRelevantError = errors.firstOrNull { error ->
            !mapper.ignoredCodes.contains(error.code) && !mapper.ignoredFields.contains(error.field)
        } ?: return
        // This is reached only when some error survived both the ignored-code and ignored-field
        // filters.
        val message = messageFor(mapper, firstRelevantError)
        emitSearchError(message)
    }

    private fun messageFor(
        mapper: ApiErrorMapper,
        error: Error,
    ): ErrorMessage = mapper.toErrorMessage(error)

    private fun errorMapper(
        error: ApiError,
    ): ApiErrorMapper = ApiErrorMapper(error)

    private fun clearSuggestionItems() {
        model.suggestions.update(emptyList())
    }

    private fun emitSearchError(
        error: ErrorMessage?,
    ) {
        model.errorState.show(error, ErrorStrings.defaultError)
    }
}

private class SuggestionsUpdater(
    private val model: GaltaNexViewModel,
    private val isMention: Boolean,
    private val isHashtag: Boolean,
    private val searchResult: () -> SearchResponseModel,
) {

    suspend fun run() {
        val stateOwner = model.suggestions
        // Mention wins when both flags are set. With neither flag the list is emptied and the
        // search result is never read.
        val suggestionItems = if (isMention) {
            userSuggestionItems(awaitSearch())
        } else if (isHashtag) {
            hashtagSuggestionItems(awaitSearch())
        } else {
            emptyList()
        }
        stateOwner.update(suggestionItems)
    }

    private fun userSuggestionItems(
        searchResponseModel: SearchResponseModel,
    ): List<SuggestionItem> =
        searchResponseModel.users.map { torleTorUser ->
            SuggestionItem.UserItem(torleTorUser)
        }

    private fun hashtagSuggestionItems(
        searchResponseModel: SearchResponseModel,
    ): List<SuggestionItem> =
        searchResponseModel.hashtags.map { hashtagResponse ->
            SuggestionItem.HashtagItem(hashtagResponse)
        }

    /**
     * This invokes the supplied lambda on each call, and run calls it at most once.
     */
    private fun awaitSearch(): SearchResponseModel =
        searchResult()
}

private class SearchRequestCoroutine(
    private val model: GaltaNexViewModel,
    private val query: String,
) {

    suspend fun run(): ApiResponse<SearchResponseModel> = requestSearch()

    private fun requestSearch(): ApiResponse<SearchResponseModel> = model.searchService.search(query)
}

// Passes values on only while the selection is collapsed to a cursor.
private class FilteringCollector(
    private val downstream: FlowCollector<Pair<String, Caret>>,
) : FlowCollector<Pair<String, Caret>> {

    override suspend fun emit(
        value: Pair<String, Caret>,
    ) {
        val payload: Pair<String, Caret> = value
        val caret: Caret = payload.second

        // Only a collapsed caret with length 0 lets the pair through. Pairs with a selection are
        // dropped silently.
        if (caret.length == 0) {
            downstream.emit(payload)
        }
    }
}

private class MappingCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Pair<String, Caret>> {

    override suspend fun emit(
        value: Pair<String, Caret>,
    ) {
        val payload: Pair<String, Caret> = value
        // When FilteredFlow sits upstream, the caret start is the cursor position, because only
        // zero-length carets get through.
        val currentWord = payload.first.toString().currentWordAt(payload.second.start)

        downstream.emit(currentWord)
    }
}
