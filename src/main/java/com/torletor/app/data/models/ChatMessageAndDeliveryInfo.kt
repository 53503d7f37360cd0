package com.torletor.app.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a [ChatMessage] pairing with [DeliveryInfo].
 *
 **/
@yc.a_2
@Parcelize
data class ChatMessageAndDeliveryInfo(
    val message: ChatMessage,
    val deliveryInfo: DeliveryInfo,
) : Parcelable
