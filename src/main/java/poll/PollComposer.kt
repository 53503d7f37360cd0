package poll

import androidx.compose.runtime.Composable
import app.galtanex.ComposerPollState
import app.galtanex.PollState
import app.timeline.actions.ComposeCallbackWrapper
import app.timeline.actions.ComposePollView

/** What the poll part of the composer asks of its view model: the poll view's callbacks. */
typealias PollStateOwnerCallbacks = ComposeCallbackWrapper

/** The poll being written, under the composer's text (nothing while there is no poll). */
@Composable
fun PollComposer(pollState: ComposerPollState, callbacks: PollStateOwnerCallbacks) {
    ComposePollView((pollState as? ComposerPollState.Active)?.poll ?: PollState.NoPoll, callbacks)
}
