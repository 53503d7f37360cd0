/*
 * Holds one chat as it is read from and written to JSON through Moshi and passed between Android
 * components as a Parcelable. ChatJsonAdapter maps the snake_case keys named in each @Json to
 * these properties.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import org.joda.time.Duration
import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only the last four properties carry defaults. JSON lacking chat_type yields a Direct chat, and
 * JSON lacking name, avatar_static or reactions_enabled yields null. The non-null properties
 * without defaults (id, unread, createdByAccount, createdAt, accepted, account) must be present.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Chat(
    @Json(name = "id")
    val id: String,
    @Json(name = "unread")
    val unread: Int,
    @Json(name = "created_by_account")
    val createdByAccount: String,
    @Json(name = "last_message")
    val lastMessage: ChatMessage?,
    @Json(name = "created_at")
    val createdAt: DateTime,
    @Json(name = "updated_at")
    val updatedAt: DateTime?,
    @Json(name = "accepted")
    val accepted: Boolean,
    @Json(name = "discarded_at")
    val discardedAt: DateTime?,
    @Json(name = "account")
    val account: TorleTorUser,
    @Json(name = "message_expiration")
    val messageExpiration: Duration?,
    @Json(name = "latest_read_message_by_account")
    val latestReadMessageByAccount: List<ReadByAccount>?,
    @Json(name = "chat_type")
    val chatType: ChatType = ChatType.Direct,
    @Json(name = "name")
    val chatDisplayName: String? = null,
    @Json(name = "avatar_static")
    val chatAvatar: String? = null,
    @Json(name = "reactions_enabled")
    val reactionsEnabled: Boolean? = null,
) : Parcelable
