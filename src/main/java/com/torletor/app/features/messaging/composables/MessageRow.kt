package com.torletor.app.features.messaging.composables

import android.text.Html
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextDecoration
import app.chat.model.ChatMessageWithDeliveryInfo
import com.torletor.core.common.formatUsername
import com.torletor.core.data.models.TorleTorUser

/**
 * One chat message shown on its own (in a report or a deletion prompt): its author, then its text
 * (the server's HTML as plain text). [isDeletion] strikes the text through; [isReport] marks the
 * row as the message under report. Nothing shows until the message has loaded.
 */
@Composable
fun messageRow(
    user: TorleTorUser?,
    chatMessage: ChatMessageWithDeliveryInfo?,
    isDeletion: Boolean,
    isReport: Boolean,
) {
    if (chatMessage == null) return
    val text = remember(chatMessage.content) {
        chatMessage.content?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString().trim() }.orEmpty()
    }
    Column {
        if (user != null) {
            Text(user.getDisplayNameOrAcct() + " " + formatUsername(user.acct), style = MaterialTheme.typography.caption)
        }
        Text(
            text,
            style = MaterialTheme.typography.body1,
            textDecoration = if (isDeletion) TextDecoration.LineThrough else null,
            color = if (isReport) MaterialTheme.colors.onSurface else MaterialTheme.colors.onSurface.copy(alpha = 0.7f),
        )
    }
}
