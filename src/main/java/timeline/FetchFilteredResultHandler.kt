/*
 * Success counterpart to FetchFilteredErrorHandler: it resumes the waiting continuation with the
 * fetched TeltaViaResult wrapped in a TruthResult.
 */
package timeline

import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import kotlin.coroutines.Continuation
import kotlin.Result

internal class FetchFilteredResultHandler(
    private val collector: Continuation<TruthResult>,
    private val result: TeltaViaResult,
) {
    operator fun invoke() {
        collector.resumeWith(Result.success(TruthResult(result)))
    }
}
