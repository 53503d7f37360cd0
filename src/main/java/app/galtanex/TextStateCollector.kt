/*
 * Collects placeholder emissions and copies each placeholder's media into the view model state. It
 * calls the navigator's media-ready callback at most once per shared flag. The flag is a
 * caller-owned Ref.BooleanRef, so setting it here stops later emissions from firing the callback
 * again.
 */
package app.galtanex

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.chat.model.StatusPlaceholder
import util.StringUtils

internal class TextStateCollector(
    private val viewModel: GaltaNexViewModel,
    private val shouldShowDiscard: Ref.BooleanRef
) : FlowCollector<StatusPlaceholder?> {

    override suspend fun emit(value: StatusPlaceholder?) {
        handleState(value)
    }

    suspend fun handleState(draftResult: StatusPlaceholder?) {
        // Null emissions leave state untouched.
        if (draftResult == null) return
        val placeholder = draftResult.content
        viewModel.state.update {
            it.copy(media = placeholder.media)
        }
        val hasDraft = viewModel.state.value.showContinueBottomBar
        if (shouldShowDiscard.element.not() &&
            hasDraft
        ) {
            // This value is true when hasInProgressMedia returns false, meaning no media is still
            // in progress.
            val hasMediaInProgress = StringUtils.hasInProgressMedia(placeholder.media).not()
            if (hasMediaInProgress) {
                shouldShowDiscard.element = true
                viewModel.navigator.onMediaReady()
            }
        }
    }
}
