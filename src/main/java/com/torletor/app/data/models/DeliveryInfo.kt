/*
 * Models a message's delivery state as a closed set of parcelable singletons, each fixing the
 * message's direction; only Inbound is inbound, and the other four are all outbound.
 */
package com.torletor.app.data.models

import android.os.Parcelable
import com.torletor.app.features.messaging.MessageDirection
import kotlinx.parcelize.Parcelize

/**
 * The private constructor limits the states to the five nested objects below.
 */
sealed class DeliveryInfo private constructor(
    val direction: MessageDirection,
) : Parcelable {
    @Parcelize
    data object Delivered : DeliveryInfo(MessageDirection.Outbound)

    @Parcelize
    data object Inbound : DeliveryInfo(MessageDirection.Inbound)

    @Parcelize
    data object Sending : DeliveryInfo(MessageDirection.Outbound)

    @Parcelize
    data object FailedToDeliver : DeliveryInfo(MessageDirection.Outbound)

    @Parcelize
    data object Read : DeliveryInfo(MessageDirection.Outbound)
}
