/*
 * Packs one of four deferred operations into a no-argument function that runs only when invoke is
 * called. The constructor fixes kind: the two-f.i_2 form sets 2, the zg form sets 3, and the
 * general form takes kind from the caller. invoke casts target and argument to what its branch
 * expects. A kind paired with the wrong values therefore fails with ClassCastException when it
 * runs, not when it is built.
 */
package app.timeline.components

import androidx.compose.ui.text.AnnotatedString
import app.feed.items.TruthStatusState
import app.launcher.selectLauncher
import app.text.appendAnnotated
import java.io.IOException

/**
 * Because it implements () -> Any?, an instance can be passed anywhere a plain lambda is expected.
 */
class DeferredCall : () -> Any? {
    val kind: Int
    val streamId: Int
    val target: Any?
    val argument: Any?

    constructor(
        streamId: Int,
        target: f.i_2,
        argument: f.i_2
    ) {
        this.kind = 2
        this.streamId = streamId
        this.target = target
        this.argument = argument
    }

    constructor(
        target: Any?,
        argument: Any?,
        streamId: Int,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.streamId = streamId
    }

    constructor(
        connection: zg.n_2,
        streamId: Int,
        statusCode: zg.b_2
    ) {
        this.kind = 3
        this.target = connection
        this.streamId = streamId
        this.argument = statusCode
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return onMediaSelected(target as He.o_2, argument as TruthStatusState, streamId)
            1 -> return appendAnnotated(target as AnnotatedString.Builder, argument as AnnotatedString, streamId)
            2 -> return selectLauncher(streamId, target as f.i_2, argument as f.i_2)
            else -> {
                // Every kind outside 0 to 2 lands here, not only 3, so the general constructor
                // given kind 7 also runs this branch.
                val connection = target as zg.n_2
                val statusCode = argument as zg.b_2
                // Try to write the status code to the stream. If writing fails,
                // treat it as a connection error
                try {
                    connection.O.o(streamId, statusCode)
                } catch (e: IOException) {
                    connection.c(zg.b_2.PROTOCOL_ERROR, zg.b_2.PROTOCOL_ERROR, e)
                }
                return Unit
            }
        }
    }
}
