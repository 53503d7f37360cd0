/*
 * Runs one filtered timeline fetch through ApiCalls. It registers an error handler bound to the
 * caller's continuation, runs the request with callSync, then registers a success handler that
 * carries the returned result. Both handlers share the one continuation, so whichever handler
 * ApiCalls invokes decides how the caller resumes.
 */
package timeline

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import kotlin.coroutines.Continuation

/**
 * Ejecuta la secuencia suspendida de [TimelineRepository.fetchFilteredTimeline].
 */
internal class FetchFilteredFlow(
    private val repo: TimelineRepository,
    private val timelineId: String,
    private val onlyMedia: Boolean,
    private val onlyTruths: Boolean,
    private val hashTag: String,
    private val location: String,
    private val region: String,
) {
    suspend operator fun invoke(
        apiCalls: ApiCalls,
        collector: Continuation<TruthResult>,
    ) {
        apiCalls.setOnErrorFunc(
            FetchFilteredErrorHandler(collector),
        )

        val result = apiCalls.callSync(
            FetchFilteredRequest(
                repo = repo,
                timelineId = timelineId,
                onlyMedia = onlyMedia,
                onlyTruths = onlyTruths,
                hashTag = hashTag,
                location = location,
                region = region,
            ),
        )

        // The success handler can only be built after callSync returns, because it captures that
        // call's result. The error handler needs nothing from the call, so it is registered before
        // it.
        apiCalls.setOnSuccessFunc(
            FetchFilteredResultHandler(
                collector = collector,
                result = result,
            ),
        )
    }
}
