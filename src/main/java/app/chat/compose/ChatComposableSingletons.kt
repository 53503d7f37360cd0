/*
 * Holds composable lambdas as fields of one object, so the same instance is reused everywhere it
 * is referenced: the chat screen's navigation destination, a dialog body, and a preview of message
 * rows.
 */
package app.chat.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.chat.model.Delivered.Companion.DELIVERED as DeliveredStatus
import app.chat.model.Inbound.Companion.INBOUND as InboundStatus
import app.dialog.DialogState
import app.dialog.TruthDialog
import com.torletor.app.R
import com.torletor.app.features.messaging.composables.MessageRow
import com.torletor.core.data.models.ChatMessage
import java.util.UUID

internal object ChatComposableSingletons {
    /**
     * Reads the "messageId" argument once and remembers it for the composition; the `!!` makes a
     * destination without arguments throw.
     */
    val chatScreenDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val messageId = remember { it.arguments!!.getString("messageId") }
        ChatScreen(messageId = messageId)
    }

    val dialogContent: @Composable DialogState.() -> Unit = {
        TruthDialog.MaxMediaForMessage(this::dismiss)
    }

    // Sample rows: the same message shown once for each delivery status
    val messageRowsPreview: @Composable () -> Unit = {
        repeat(2) {
            val text = stringResource(R.string.preview_message)
            val message = remember { ChatMessage.EMPTY.copy(content = text) }
            for (status in listOf(DeliveredStatus, InboundStatus)) {
                // Keyed by status, so each row keeps its random UUID across recompositions instead
                // of getting a new one each time.
                val messageWithStatus = remember(status) { message.toOutgoing(UUID.randomUUID(), status) }
                MessageRow(null, messageWithStatus)
            }
        }
    }
}
