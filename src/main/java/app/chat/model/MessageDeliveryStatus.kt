package app.chat.model

/** How far a message of one's own has got, as the chat screen shows it. */
enum class MessageDeliveryStatus {
    Sent,
    Sending,
    Failed,
    Read;

    companion object {
        /** The status a message's delivery info stands for; inbound and delivered ones count as Sent. */
        fun of(deliveryInfo: DirectedMessage): MessageDeliveryStatus = when (deliveryInfo) {
            app.chat.model.Sending.SENDING -> Sending
            app.chat.model.FailedToDeliver.FAILED_TO_DELIVER -> Failed
            app.chat.model.Read.READ -> Read
            else -> Sent
        }
    }
}
