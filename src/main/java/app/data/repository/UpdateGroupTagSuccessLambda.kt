/*
 * This is the success callback for the tag update. It resumes the collector continuation with the
 * tag that callSync returned, wrapped in a TruthResult.
 */
package app.data.repository

import app.support2.TruthResult
import com.torletor.core.data.models.groups.TruthGroupTag
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UpdateGroupTagSuccessLambda(
    private val collector: Continuation<TruthResult>,
    private val tag: TruthGroupTag
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.resume(TruthResult(tag))
    }
}
