/*
 * Wraps the view model's contentReceived as a TransferableContent function whose result is the
 * content the view model returns.
 */
package app.galtanex

import androidx.compose.foundation.content.TransferableContent

internal class ContentReceivedRef(private val receiver: GaltaNexViewModel) :
    Function1<TransferableContent, TransferableContent> {
    fun contentReceived2(p0: TransferableContent) = receiver.contentReceived(p0)

    override fun invoke(p1: TransferableContent) = contentReceived2(p1)
}
