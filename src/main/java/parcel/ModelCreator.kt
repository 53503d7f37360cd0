/*
 * Rebuilds app model objects from an Android Parcel, with one creator class serving many types.
 * The integer given at construction picks which layout createFromParcel reads and which element
 * type newArray allocates. Codes 0 through 28 map to the listed models, and every other code maps
 * to MessageCallbackFactory. Each branch reads fields in a fixed order that has to mirror how the
 * matching object was written, because a Parcel has no field tags. Nested models are decoded by
 * handing the same Parcel to their own CREATOR, which keeps reading from the current position.
 */
package parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import activity.ActivityResult
import activity.IntentSenderRequest
import bitmapcache.BitmapCacheEntry
import app.chat.model.AdContext
import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.DeliveredStatus
import app.chat.model.DirectedMessage
import app.chat.model.FailedToDeliverStatus
import app.chat.model.InboundStatus
import chat.MessageCallbackFactory
import app.chat.model.ReadStatus
import app.chat.model.SendingStatus
import messages.MessageFactory
import parceling.readTimestamp
import time.Duration
import org.joda.time.DateTime as Timestamp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.error.Error
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.AdMetrics
import com.torletor.core.data.models.Card
import com.torletor.core.data.models.CdnaOnboardingStatus
import com.torletor.core.data.models.CdnaStatus
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage
import com.torletor.core.data.models.ChatMessageContent
import com.torletor.core.data.models.ChatSilenceStatus
import com.torletor.core.data.models.ChatType
import com.torletor.core.data.models.CountryInfo
import com.torletor.core.data.models.Emoji
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.Features
import com.torletor.core.data.models.Field
import com.torletor.core.data.models.FrequentlyUsedEmojis
import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.GemsLeaderboardEntry
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.ReadByAccount
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TorleTorUserAvatar
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.rumble.RumbleVideo
import java.util.UUID

/**
 * One instance serves one model type, and its type code must be the one the writer used; otherwise
 * fields are read as the wrong kinds and every later value shifts.
 */
class ModelCreator(val type: Int) : Parcelable.Creator<Any?> {
    /**
     * Optional values follow one convention: an int flag of 0 means null and consumes nothing
     * more, and any other value means the payload follows. Optional lists add an int count after
     * the flag, and a count of zero or below leaves the list empty because repeat runs no
     * iterations.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (type) {
            0 -> EditHistoryInteractors().apply {
                // The strong binder is wrapped through the generated stub, which yields a local
                // object within the same process or a proxy otherwise.
                callback = ProfileLambdaCallback.Stub.asInterface(parcel.readStrongBinder())
            }

            1 -> ApiError.TruthErrors(
                errors = mutableListOf<Error>().apply {
                    // This list has no presence flag: the count is read directly, and then each
                    // Error is decoded in turn by its own creator.
                    repeat(parcel.readInt()) { add(Error.CREATOR.createFromParcel(parcel)) }
                },
            )

            // Enums travel as their names, so a null name fails the !! check and an unknown name
            // makes valueOf throw; either one aborts decoding.
            2 -> Error(
                code = ErrorCode.valueOf(parcel.readString()!!),
                field = ErrorField.valueOf(parcel.readString()!!),
                message = parcel.readString(),
            )

            // The result code comes first, then a flag, and a flag of 0 yields a null Intent
            // without reading one.
            3 -> ActivityResult(
                parcel.readInt(), if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(
                    parcel
                )
            )

            // The IntentSender is mandatory and asserted non-null, the Intent may be null, and the
            // two ints are taken in the order they were written.
            4 -> IntentSenderRequest(
                parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                parcel.readParcelable(Intent::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt(),
            )

            // The id is read only after the constructor has taken whatever it reads, so it sits
            // after those fields in the parcel.
            5 -> MessageFactory(parcel).apply {
                id = parcel.readInt()
            }

            // The layout is a non-null string, then a pair count, then alternating keys and
            // values. A repeated key overwrites the earlier entry, so writing the pairs ("a","1")
            // and ("a","2") yields one entry mapping "a" to "2".
            6 -> BitmapCacheEntry(parcel.readString()!!, mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    put(key, value)
                }
            })

            // Only the source enum is required; the placement key may be null, and the insertion
            // index is a plain int.
            7 -> AdContext(
                adPlacementKey = parcel.readString(),
                insertionIndex = parcel.readInt(),
                source = AdImpressionSource.valueOf(parcel.readString()!!),
            )

            8 -> {
                val impressionId = parcel.readString()
                var firstImpressionTime: Timestamp? = null
                // If the flag or timestamp read throws, the error goes to Crashlytics and the time
                // stays null, but decoding still goes on to read adSource from wherever the parcel
                // now stands.
                try {
                    if (parcel.readInt() != 0) {
                        // Joda's long constructor treats the value as milliseconds since the
                        // epoch, in the default time zone.
                        firstImpressionTime = Timestamp(parcel.readLong())
                    }
                } catch (exception: Exception) {
                    Firebase.crashlytics.log("DateTimeParceler Failed For: $parcel")
                    Firebase.crashlytics.recordException(exception)
                }
                AdMetrics(
                    impressionId = impressionId,
                    firstImpressiontime = firstImpressionTime,
                    adSource = parcel.readString(),
                )
            }

            // Fields are read in the constructor's argument order rather than grouped by kind, so
            // height and width sit between strings; the group is optional behind a flag.
            9 -> Card(
                authorName = parcel.readString(),
                authorUrl = parcel.readString(),
                blurHash = parcel.readString(),
                description = parcel.readString(),
                embedUrl = parcel.readString(),
                height = parcel.readInt(),
                providerName = parcel.readString(),
                providerUrl = parcel.readString(),
                html = parcel.readString(),
                title = parcel.readString(),
                type = parcel.readString(),
                url = parcel.readString(),
                image = parcel.readString(),
                width = parcel.readInt(),
                group = if (parcel.readInt() == 0) null else TruthGroup.CREATOR.createFromParcel(
                    parcel
                ),
            )

            10 -> CdnaStatus(
                status = CdnaOnboardingStatus.valueOf(parcel.readString()!!),
                username = parcel.readString(),
            )

            // The inChatAccount field has no flag and is always decoded. The silence timeout comes
            // back through Java serialization, so a null stays null and an object of any other
            // class makes the cast throw.
            11 -> Chat(
                id = parcel.readString(),
                unreadCount = parcel.readInt(),
                createdById = parcel.readString(),
                lastMessage = if (parcel.readInt() == 0) null else ChatMessage.CREATOR.createFromParcel(
                    parcel
                ),
                createdAt = parcel.readTimestamp(),
                updatedAt = parcel.readTimestamp(),
                isMuted = parcel.readInt() != 0,
                lastDeletedAt = parcel.readTimestamp(),
                inChatAccount = TorleTorUser.CREATOR.createFromParcel(parcel),
                accountSilenceTimeout = parcel.readSerializable() as Duration?,
                messageRecipients = if (parcel.readInt() == 0) null else mutableListOf<ReadByAccount>().apply {
                    // Recipients use a flag and then a count, so a present but empty list reads as
                    // the ints 1 then 0.
                    repeat(parcel.readInt()) { add(ReadByAccount.CREATOR.createFromParcel(parcel)) }
                },
                type = ChatType.valueOf(parcel.readString()!!),
                group = parcel.readString(),
                groupPicture = parcel.readString(),
                notify = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

            // Unlike Chat, this reads no nested account; both reactions and attachments are
            // optional lists, each with its own flag and count.
            12 -> ChatMessage(
                id = parcel.readString(),
                chatId = parcel.readString(),
                accountId = parcel.readString(),
                createdAt = parcel.readTimestamp(),
                content = parcel.readString(),
                enableDeletion = parcel.readInt() != 0,
                updatedAt = parcel.readTimestamp(),
                reactions = if (parcel.readInt() == 0) null else mutableListOf<EmojiReaction>().apply {
                    repeat(parcel.readInt()) { add(EmojiReaction.CREATOR.createFromParcel(parcel)) }
                },
                media_attachments = if (parcel.readInt() == 0) null else mutableListOf<MediaAttachment>().apply {
                    repeat(parcel.readInt()) { add(MediaAttachment.CREATOR.createFromParcel(parcel)) }
                },
            )

            13 -> ChatMessageContent(
                text = parcel.readString(),
            )

            // The local id arrives through Java serialization and may be null. The delivery status
            // is read as a self-describing Parcelable whose class name selects its creator and is
            // then cast, so an object of another type makes the cast throw.
            14 -> ChatMessageWithDeliveryInfo(
                localId = parcel.readSerializable() as UUID?,
                accountId = parcel.readString(),
                chatId = parcel.readString(),
                content = parcel.readString(),
                createdAt = parcel.readTimestamp(),
                id = parcel.readString(),
                enableDeletion = parcel.readInt() != 0,
                updatedAt = parcel.readTimestamp(),
                reactions = if (parcel.readInt() == 0) null else mutableListOf<EmojiReaction>().apply {
                    repeat(parcel.readInt()) { add(EmojiReaction.CREATOR.createFromParcel(parcel)) }
                },
                media_attachments = if (parcel.readInt() == 0) null else mutableListOf<MediaAttachment>().apply {
                    repeat(parcel.readInt()) { add(MediaAttachment.CREATOR.createFromParcel(parcel)) }
                },
                deliveredStatus = parcel.readParcelable<Parcelable>(ChatMessageWithDeliveryInfo::class.java.classLoader) as DirectedMessage?,
            )

            15 -> ChatSilenceStatus(
                isSilenced = parcel.readInt() != 0,
            )

            16 -> CountryInfo(
                iso = parcel.readString(),
                dialCode = parcel.readString(),
                flagEmoji = parcel.readString(),
                name = parcel.readString(),
            )

            // These status branches return fixed constants, yet each still reads and discards one
            // int so the parcel position stays aligned with what was written.
            17 -> DeliveredStatus.DELIVERED.also { parcel.readInt() }
            18 -> FailedToDeliverStatus.FAILED_TO_DELIVER.also { parcel.readInt() }
            19 -> InboundStatus.INBOUND.also { parcel.readInt() }
            20 -> ReadStatus.READ.also { parcel.readInt() }
            21 -> SendingStatus.SENDING.also { parcel.readInt() }
            // The visibleInPicker value is tri-state: the ints 1,0 give false, 1,1 give true, and
            // a lone 0 gives null with only one int consumed.
            22 -> Emoji(
                shortCode = parcel.readString(),
                url = parcel.readString(),
                staticUrl = parcel.readString(),
                visibleInPicker = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                category = parcel.readString(),
            )

            // The accounts list has no presence flag, so it is never null; its count is read
            // directly and each avatar is decoded in order.
            23 -> EmojiReaction(
                name = parcel.readString(),
                count = parcel.readInt(),
                me = parcel.readInt() != 0,
                accounts = mutableListOf<TorleTorUserAvatar>().apply {
                    repeat(parcel.readInt()) { add(TorleTorUserAvatar.CREATOR.createFromParcel(parcel)) }
                },
            )

            // Two plain booleans come first, then nine tri-state values, each taking one int when
            // absent and two when present. For example, the ints 0,1,1 set editsEnabled to null
            // and editsVisible to true.
            24 -> Features(
                tvEnabled = parcel.readInt() != 0,
                forYouEnabled = parcel.readInt() != 0,
                editsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                editsVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                scheduleEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                scheduleVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                suggestedForEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                suggestedForVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                alternativeEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                alternativeVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                emojiFeedEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

            25 -> Field(
                name = parcel.readString(),
                label = parcel.readString(),
                value = parcel.readString(),
            )

            // The limit is nullable: a 0 flag gives null, and otherwise the next int is the limit.
            26 -> FrequentlyUsedEmojis(
                frequentlyUsedEmojiLimit = if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            // The amount is read as a float, between the tier int and the rank int.
            27 -> GemProfile(
                cryptoAddress = parcel.readString(),
                gemsTier = parcel.readInt(),
                amount = parcel.readFloat(),
                rank = parcel.readInt(),
            )

            // Position is a string rather than an int, and the user record is required and is
            // decoded by its own creator before the amount.
            28 -> GemsLeaderboardEntry(
                position = parcel.readString(),
                user = TruthBasicUser.CREATOR.createFromParcel(parcel),
                amount = parcel.readFloat(),
            )

            else -> MessageCallbackFactory(
                /**
                 * [id] Unique id
                 */
                id = parcel.readString(),

                channel_id = parcel.readString(),

                message = parcel.readString(),

                status = parcel.readString(),

                message_type = parcel.readString(),

                audio_length = parcel.readLong(),
                /**
                 * [media_attachment] attachment if available
                 */
                media_attachment = if (parcel.readInt() == 0) null else MediaAttachment.CREATOR.createFromParcel(
                    parcel
                ),
                /**
                 * [is_read] Wether or not mwssage has become read or unread
                 */
                is_read = parcel.readInt() != 0,

                rumble_info = if (parcel.readInt() == 0) null else RumbleVideo.CREATOR.createFromParcel(
                    parcel
                ),

                message_creation_time = parcel.readLong(),

                created_at = parcel.readTimestamp(),

                updated_at = parcel.readTimestamp(),

                expiry_time = parcel.readLong(),

                external_id = parcel.readString(),

                unread_count = if (parcel.readInt() == 0) null else parcel.readInt(),

                server_receipt_id = if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }
    }

    /**
     * The element type follows the same codes as createFromParcel, so callers get an array of the
     * concrete class. The cast to Array<Any?> succeeds because JVM arrays are covariant, though
     * storing an object of another type into the array would throw.
     */
    override fun newArray(size: Int): Array<Any?> = when (type) {
        0 -> arrayOfNulls<EditHistoryInteractors>(size)
        1 -> arrayOfNulls<ApiError.TruthErrors>(size)
        2 -> arrayOfNulls<Error>(size)
        3 -> arrayOfNulls<ActivityResult>(size)
        4 -> arrayOfNulls<IntentSenderRequest>(size)
        5 -> arrayOfNulls<MessageFactory>(size)
        6 -> arrayOfNulls<BitmapCacheEntry>(size)
        7 -> arrayOfNulls<AdContext>(size)
        8 -> arrayOfNulls<AdMetrics>(size)
        9 -> arrayOfNulls<Card>(size)
        10 -> arrayOfNulls<CdnaStatus>(size)
        11 -> arrayOfNulls<Chat>(size)
        12 -> arrayOfNulls<ChatMessage>(size)
        13 -> arrayOfNulls<ChatMessageContent>(size)
        14 -> arrayOfNulls<ChatMessageWithDeliveryInfo>(size)
        15 -> arrayOfNulls<ChatSilenceStatus>(size)
        16 -> arrayOfNulls<CountryInfo>(size)
        17 -> arrayOfNulls<DeliveredStatus>(size)
        18 -> arrayOfNulls<FailedToDeliverStatus>(size)
        19 -> arrayOfNulls<InboundStatus>(size)
        20 -> arrayOfNulls<ReadStatus>(size)
        21 -> arrayOfNulls<SendingStatus>(size)
        22 -> arrayOfNulls<Emoji>(size)
        23 -> arrayOfNulls<EmojiReaction>(size)
        24 -> arrayOfNulls<Features>(size)
        25 -> arrayOfNulls<Field>(size)
        26 -> arrayOfNulls<FrequentlyUsedEmojis>(size)
        27 -> arrayOfNulls<GemProfile>(size)
        // Any code outside 0 to 28 gets a MessageCallbackFactory array, matching the default
        // decoding branch.
        28 -> arrayOfNulls<GemsLeaderboardEntry>(size)
        else -> arrayOfNulls<MessageCallbackFactory>(size)
    } as Array<Any?>
}
