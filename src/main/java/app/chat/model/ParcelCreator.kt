/*
 * Rebuilds app model objects from an Android Parcel, with one creator class serving thirty model
 * types chosen by the integer kind given at construction. createFromParcel reads each type's
 * fields strictly in sequence, so the read order is the wire format and must match the order in
 * which the values were written. Nullable values carry a leading int flag (nonzero means a value
 * follows), lists carry a leading int count, and nested models are read by passing the same parcel
 * to their own CREATOR, which advances the shared read position. newArray returns an array typed
 * for the same kind, and any kind outside 0 to 28 is treated as GroupSourceInfo.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.core.data.models.AdMetrics
import com.torletor.core.data.models.Card
import com.torletor.core.data.models.CdnaStatus
import com.torletor.core.data.models.Emoji
import com.torletor.core.data.models.Features
import com.torletor.core.data.models.Field
import com.torletor.core.data.models.FrequentlyUsedEmojis
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.MediaSize
import com.torletor.core.data.models.Mention
import com.torletor.core.data.models.Meta
import com.torletor.core.data.models.MinAppVersion
import com.torletor.core.data.models.Notifications
import com.torletor.core.data.models.OptionsItem
import com.torletor.core.data.models.Pleroma
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.PushNotificationAlerts
import com.torletor.core.data.models.QuickFilter
import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.ReadByAccount
import com.torletor.core.data.models.Search
import com.torletor.core.data.models.SettingsStore
import com.torletor.core.data.models.SoapboxFe
import com.torletor.core.data.models.Source
import com.torletor.core.data.models.TV
import com.torletor.core.data.models.Tag
import com.torletor.core.data.models.Tombstone
import com.torletor.core.data.models.TombstoneReason
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TorleTorUserAvatar
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.activesessions.ActiveSession
import com.torletor.core.data.models.announcements.EmbeddedAnnouncement
import com.torletor.core.data.models.groups.GroupOwner
import com.torletor.core.data.models.groups.GroupSourceInfo
import com.torletor.core.data.models.groups.TruthBasicGroup
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.rumble.RumbleVideo
import org.joda.time.DateTime as Timestamp
import app.dispatch.ac.SportingEvent
import parceling.readTimestamp

// Shared parcel creator; `kind` selects which model type is read and built.
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * The when yields the model as Any, and the cast to T is unchecked. A creator built with a
     * kind that does not match T therefore fails only later, with a ClassCastException where the
     * caller uses the result as its concrete type. Every branch reads from the parcel's current
     * position, so a single read too many or too few shifts every later field of this object and
     * of whatever the caller reads next.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Kind 0. The three non-null strings and mediaType are required. A null written for any of
        // them makes the !! throw, and valueOf throws IllegalArgumentException when the stored
        // name is not a TruthMediaType constant. meta has no presence flag, so a Meta record must
        // always follow uuid's position; tvData reads a TV record only after a nonzero flag.
        0 -> MediaAttachment(
            id = parcel.readString()!!,
            type = parcel.readString()!!,
            url = parcel.readString()!!,
            remoteUrl = parcel.readString(),
            meta = Meta.CREATOR.createFromParcel(parcel),
            uuid = parcel.readString(),
            blurhash = parcel.readString(),
            previewUrl = parcel.readString(),
            mediaType = TruthMediaType.valueOf(parcel.readString()!!),
            description = parcel.readString(),
            thumbnailUrl = parcel.readString(),
            tvData = if (parcel.readInt() != 0) TV.CREATOR.createFromParcel(parcel) else null,
        )
        // Kind 1. Flagged fields take one int when absent and two values when present. For
        // example, the stream 1, 1.5f gives aspect 1.5, while a single 0 gives null, and the next
        // int is then already width's flag. bitrate and size are read bare, so they can never be
        // null.
        1 -> MediaSize(
            aspect = if (parcel.readInt() != 0) parcel.readFloat() else null,
            width = if (parcel.readInt() != 0) parcel.readInt() else null,
            height = parcel.readString(),
            frameRate = parcel.readString(),
            duration = if (parcel.readInt() != 0) parcel.readFloat() else null,
            bitrate = parcel.readInt(),
            size = parcel.readInt(),
        )
        // Kind 2. All four strings are required; a null written for any of them makes its !! throw
        // NullPointerException.
        2 -> Mention(
            id = parcel.readString()!!,
            username = parcel.readString()!!,
            url = parcel.readString()!!,
            avatar = parcel.readString()!!,
        )
        // Kind 3. Only original is optional. small is read without a flag, so a MediaSize record
        // always sits right after original's flag or record.
        3 -> Meta(
            original = if (parcel.readInt() != 0) MediaSize.CREATOR.createFromParcel(parcel) else null,
            small = MediaSize.CREATOR.createFromParcel(parcel),
        )
        // Kind 4. required is stored as an int, where any nonzero value means true.
        4 -> MinAppVersion(
            build = parcel.readInt(),
            required = parcel.readInt() != 0,
        )
        // Kind 5. One flag int, then a QuickFilter record only when that flag is nonzero.
        5 -> Notifications(
            quickFilter = if (parcel.readInt() != 0) QuickFilter.CREATOR.createFromParcel(parcel) else null,
        )
        // Kind 6. votesCount keeps null apart from zero: the stream 0 gives null, while 1, 0 gives
        // 0.
        6 -> OptionsItem(
            title = parcel.readString()!!,
            votesCount = if (parcel.readInt() != 0) parcel.readInt() else null,
        )
        // Kind 7. Both booleans are tri-state: flag 0 gives null, a flag then 0 gives false, and a
        // flag then any nonzero int gives true. Each boolean therefore takes one or two ints, and
        // settingsStore's flag sits between them.
        7 -> Pleroma(
            shouldTranslateLinks = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            settingsStore = if (parcel.readInt() != 0) SettingsStore.CREATOR.createFromParcel(parcel) else null,
            isConfirmed = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        )
        // Kind 8. expired, multiple and votesCount are bare and always present. options is a count
        // followed by that many OptionsItem records; a count of zero or less leaves the list
        // empty, since repeat does nothing for such counts.
        8 -> Poll(
            id = parcel.readString()!!,
            expired = parcel.readInt() != 0,
            multiple = parcel.readInt() != 0,
            votesCount = parcel.readInt(),
            options = ArrayList<OptionsItem>().also { list ->
                repeat(parcel.readInt()) { list.add(OptionsItem.CREATOR.createFromParcel(parcel)!!) }
            },
            expiresAt = try {
                // The flag read is inside the try, so a failure while reading the flag or the
                // long, or while building the DateTime, is caught. The long goes to the DateTime
                // millisecond constructor, so 0 gives the epoch instant.
                if (parcel.readInt() != 0) Timestamp(parcel.readLong()) else null
            } catch (e: Exception) {
                // The failure is logged with the parcel's string form and recorded as a non-fatal
                // exception. expiresAt then falls back to null, and reading goes on with
                // pollChoice.
                Firebase.crashlytics.log("DateTimeParceler Failed For: $parcel")
                Firebase.crashlytics.recordException(e)
                null
            },
            pollChoice = if (parcel.readInt() != 0) parcel.readInt() else null,
            hasVoted = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            votedChoices = if (parcel.readInt() != 0) {
                // votedChoices sits behind its own flag and then a count. For example, the stream
                // 1, 2, 3, 5 gives [3, 5], while a single 0 gives null rather than an empty list.
                ArrayList<Int>().also { list ->
                    repeat(parcel.readInt()) { list.add(parcel.readInt()) }
                }
            } else null,
            emojis = if (parcel.readInt() != 0) {
                // emojis uses the same flag-then-count layout, with each element read by
                // Emoji.CREATOR and required to be non-null.
                ArrayList<Emoji>().also { list ->
                    repeat(parcel.readInt()) { list.add(Emoji.CREATOR.createFromParcel(parcel)!!) }
                }
            } else null,
        )
        // Kind 9. Eighteen tri-state booleans, each null, false or true by the flag rule, so this
        // record spans 18 to 36 ints depending on how many values are present.
        9 -> PushNotificationAlerts(
            birthdays = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            chatGroupCreations = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            chatMessages = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            chatMessageRequests = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            favourites = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            follow = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            mentions = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            polls = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            reblogs = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            userRelationships = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            quotedStatuses = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            thankYousSent = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            thankYousReceived = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            truthRecoveryAlerts = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            truthVideoPremieres = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            truthVotes = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            truthVideoStatuses = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            showVolume = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        )
        // Kind 10. A single required string.
        10 -> QuickFilter(
            filter = parcel.readString()!!,
        )
        // Kind 11. accountId is required; readAt uses the same guarded flag-and-millisecond read
        // as the poll expiry.
        11 -> ReadByAccount(
            accountId = parcel.readString()!!,
            readAt = try {
                if (parcel.readInt() != 0) Timestamp(parcel.readLong()) else null
            } catch (e: Exception) {
                // On failure the parcel string and exception are reported, readAt becomes null,
                // and the ReadByAccount is still built.
                Firebase.crashlytics.log("DateTimeParceler Failed For: $parcel")
                Firebase.crashlytics.recordException(e)
                null
            },
        )
        // Kind 12. A single required string.
        12 -> Search(
            defaultFilter = parcel.readString()!!,
        )
        // Kind 13. One optional SoapboxFe record behind a flag.
        13 -> SettingsStore(
            soapboxFe = if (parcel.readInt() != 0) SoapboxFe.CREATOR.createFromParcel(parcel) else null,
        )
        // Kind 14. Three optional nested records and one tri-state boolean, each behind its own
        // flag in the order shown.
        14 -> SoapboxFe(
            search = if (parcel.readInt() != 0) Search.CREATOR.createFromParcel(parcel) else null,
            frequentlyUsedEmojis = if (parcel.readInt() != 0) FrequentlyUsedEmojis.CREATOR.createFromParcel(parcel) else null,
            shouldShowMediaModification = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            notifications = if (parcel.readInt() != 0) Notifications.CREATOR.createFromParcel(parcel) else null,
        )
        // Kind 15. privacy is the only required value. The rest mix flagged ints and booleans,
        // plain nullable strings and one optional Field list. attachmentLimit comes from
        // createStringArrayList, which returns null when a negative length was written.
        15 -> Source(
            privacy = parcel.readString()!!,
            fields = if (parcel.readInt() != 0) {
                // fields is read as a flag, then a count, then the records. Flag 0 yields null,
                // while flag 1 with count 0 yields an empty list.
                ArrayList<Field>().also { list ->
                    repeat(parcel.readInt()) { list.add(Field.CREATOR.createFromParcel(parcel)!!) }
                }
            } else null,
            note = parcel.readString(),
            sensitive = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            language = parcel.readString(),
            followRequestsCount = if (parcel.readInt() != 0) parcel.readInt() else null,
            hideCollections = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            pleromaStatus = parcel.readString(),
            discoverable = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            noIndex = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            attachmentLimit = parcel.createStringArrayList(),
            acceptMessages = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            messageAcceptance = parcel.readString(),
            showNsfwContentInDms = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            showHateSpeechInDms = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            showViolenceInDms = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            canUseChat = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            canCreateGroup = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            strikesRemoved = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            groupLimit = if (parcel.readInt() != 0) parcel.readInt() else null,
            groupMemberLimit = if (parcel.readInt() != 0) parcel.readInt() else null,
        )
        // Kind 16. postDate is a bare long and the three booleans are bare ints, so they are
        // always present. mediaAttachment and rumbleVideo are the only optional nested records,
        // and all four strings are required.
        16 -> StandardVideoItem(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            publishedAt = parcel.readString()!!,
            channelName = parcel.readString()!!,
            mediaAttachment = if (parcel.readInt() != 0) MediaAttachment.CREATOR.createFromParcel(parcel) else null,
            media = parcel.readString()!!,
            postDate = parcel.readLong(),
            isNwBabyVideo = parcel.readInt() != 0,
            isWatched = parcel.readInt() != 0,
            isWatchLater = parcel.readInt() != 0,
            rumbleVideo = if (parcel.readInt() != 0) RumbleVideo.CREATOR.createFromParcel(parcel) else null,
        )
        // Kind 17. accountId is a bare int and viewsCount a bare long. channel and banner are read
        // with the readTimestamp extension, and the three strings are required.
        17 -> TV(
            accountId = parcel.readInt(),
            channel = parcel.readTimestamp(),
            banner = parcel.readTimestamp(),
            name = parcel.readString()!!,
            alias = parcel.readString()!!,
            approvalRequired = parcel.readString()!!,
            viewsCount = parcel.readLong(),
        )
        // Kind 18. Two required strings.
        18 -> Tag(
            name = parcel.readString()!!,
            url = parcel.readString()!!,
        )
        // Kind 19. The stored string must name a TombstoneReason constant; otherwise valueOf
        // throws IllegalArgumentException, and a null string throws at the !!.
        19 -> Tombstone(
            reason = TombstoneReason.valueOf(parcel.readString()!!),
        )
        // Kind 20. After tags the arguments are positional, so they bind to TruthBasicStatus's
        // parameters in declared order and must match both that order and the written order. The
        // two optional nested TruthBasicStatus records are read through the same creator
        // recursively, so nesting depth follows the data. account has no flag and must always be
        // present, and the Reaction name must match a constant or valueOf throws.
        20 -> TruthBasicStatus(
            id = parcel.readString()!!,
            createdAt = parcel.readTimestamp(),
            editedAt = parcel.readTimestamp(),
            inReplyToIid = parcel.readString(),
            inReplyToAccountId = parcel.readString(),
            account = TruthBasicUser.CREATOR.createFromParcel(parcel)!!,
            content = parcel.readString()!!,
            group = parcel.readString()!!,
            mediaAttachments = ArrayList<MediaAttachment>().also { list ->
                repeat(parcel.readInt()) { list.add(MediaAttachment.CREATOR.createFromParcel(parcel)!!) }
            },
            mentions = ArrayList<Mention>().also { list ->
                repeat(parcel.readInt()) { list.add(Mention.CREATOR.createFromParcel(parcel)!!) }
            },
            tags = ArrayList<Tag>().also { list ->
                repeat(parcel.readInt()) { list.add(Tag.CREATOR.createFromParcel(parcel)!!) }
            },
            if (parcel.readInt() != 0) TruthBasicStatus.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) TruthBasicStatus.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Card.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) TruthBasicGroup.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Poll.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) TV.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            Reaction.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        )
        // Kind 21. Eight required values are followed by hasVerification, the only tri-state
        // field.
        21 -> TruthBasicUser(
            id = parcel.readString()!!,
            username = parcel.readString()!!,
            acct = parcel.readString()!!,
            displayName = parcel.readString()!!,
            avatarURL = parcel.readString()!!,
            staticAvatarURL = parcel.readString()!!,
            isVerified = parcel.readInt() != 0,
            isGroupAccount = parcel.readInt() != 0,
            hasVerification = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        )
        // Kind 22. run gives a block whose last expression, the TorleTorUser, is this branch's
        // value.
        22 -> run {
            // These reads return null when null was written and are passed on without !!, so any
            // of these ten strings may be null in the result.
            val id = parcel.readString()
            val acct = parcel.readString()
            val displayName = parcel.readString()
            val username = parcel.readString()
            val createdAt = parcel.readString()
            val note = parcel.readString()
            val url = parcel.readString()
            val avatar = parcel.readString()
            val header = parcel.readString()
            val displayedSearch = parcel.readString()
            // searchTimestamp uses the guarded flag-and-millisecond read. On any exception it is
            // reported and becomes null, and reading continues with the three counts.
            val searchTimestamp = try {
                if (parcel.readInt() != 0) Timestamp(parcel.readLong()) else null
            } catch (e: Exception) {
                Firebase.crashlytics.log("DateTimeParceler Failed For: $parcel")
                Firebase.crashlytics.recordException(e)
                null
            }
            // The three counts are bare ints, always present, and become followCount, postCount
            // and followingCount.
            val followKey = parcel.readInt()
            val postsKey = parcel.readInt()
            val followingKey = parcel.readInt()
            // Tri-state: flag 0 gives null; otherwise the next int decides true or false.
            val privateAccount = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val emojis = if (parcel.readInt() != 0) {
                // The count is read once and used both as the initial capacity and as the loop
                // bound. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val size = parcel.readInt()
                ArrayList<Emoji>(size).also { list ->
                    repeat(size) { list.add(Emoji.CREATOR.createFromParcel(parcel)!!) }
                }
            } else null
            // Same layout as emojis: a flag, a count, then that many Field records.
            val fields = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Field>(size).also { list ->
                    repeat(size) { list.add(Field.CREATOR.createFromParcel(parcel)!!) }
                }
            } else null
            // The leading fields are already consumed into locals in stream order. The remaining
            // arguments are read in place and by position, so their order must match both the
            // writer and the parameters of TorleTorUser. These branches test == 0 for null,
            // which is the same presence-flag rule as the != 0 form used elsewhere.
            TorleTorUser(
                id = id,
                acct = acct,
                displayName = displayName,
                username = username,
                createdAt = createdAt,
                note = note,
                url = url,
                avatar = avatar,
                header = header,
                displayedSearch = displayedSearch,
                searchTimestamp = searchTimestamp,
                followCount = followKey,
                postCount = postsKey,
                followingCount = followingKey,
                privateAccount = privateAccount,
                emojis = emojis,
                fields = fields,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Source.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Pleroma.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                Features.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CdnaStatus.CREATOR.createFromParcel(parcel),
            )
        }
        // Kind 23. The five required strings and isGroupAccount are always present; only
        // hasVerification is tri-state.
        23 -> TorleTorUserAvatar(
            accountId = parcel.readString()!!,
            avatar = parcel.readString()!!,
            avatarStatic = parcel.readString()!!,
            name = parcel.readString()!!,
            fullName = parcel.readString()!!,
            isGroupAccount = parcel.readInt() != 0,
            hasVerification = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        )
        // Kind 24. After quotesCount the arguments are positional and bind in declared parameter
        // order. Three optional TruthStatus records recurse through the same creator, and account
        // is a TorleTorUser with no flag, so it must always be present. PredictionEvent and
        // SportingEvent are read with readValue, which carries its own type tag and resolves
        // classes with TruthStatus's class loader. A written null comes back as null, and a value
        // of another type fails the cast.
        24 -> TruthStatus(
            id = parcel.readString()!!,
            indexId = if (parcel.readInt() != 0) parcel.readInt() else null,
            mediaAttachments = ArrayList<MediaAttachment>().also { list ->
                repeat(parcel.readInt()) { list.add(MediaAttachment.CREATOR.createFromParcel(parcel)!!) }
            },
            createdAt = parcel.readTimestamp(),
            editedAt = parcel.readTimestamp(),
            inReplyToId = if (parcel.readInt() != 0) parcel.readInt() else null,
            inReplyToIid = parcel.readString(),
            poll = if (parcel.readInt() != 0) Poll.CREATOR.createFromParcel(parcel) else null,
            content = parcel.readString()!!,
            visibility = parcel.readString()!!,
            quotesCount = parcel.readString()!!,
            if (parcel.readInt() != 0) TruthStatus.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) TruthStatus.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.createStringArrayList(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readString(),
            parcel.readString()!!,
            ArrayList<Tag>().also { list ->
                repeat(parcel.readInt()) { list.add(Tag.CREATOR.createFromParcel(parcel)!!) }
            },
            if (parcel.readInt() != 0) TruthStatus.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            ArrayList<Mention>().also { list ->
                repeat(parcel.readInt()) { list.add(Mention.CREATOR.createFromParcel(parcel)!!) }
            },
            TorleTorUser.CREATOR.createFromParcel(parcel)!!,
            if (parcel.readInt() != 0) Card.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) AdMetrics.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) TruthGroup.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Tombstone.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) TV.CREATOR.createFromParcel(parcel) else null,
            Reaction.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            parcel.readValue(TruthStatus::class.java.classLoader) as PredictionEvent?,
            parcel.readValue(TruthStatus::class.java.classLoader) as SportingEvent?,
            if (parcel.readInt() != 0) EmbeddedAnnouncement.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
        )
        // Kind 25. Seven named booleans come first, then five positional ones, then avatar. In
        // Kotlin, named arguments followed by positional ones must sit at their own declared
        // positions, so the five unnamed values fill the next five parameters in order. Every
        // boolean is a bare int where any nonzero value means true.
        25 -> UserRelationship(
            id = parcel.readString()!!,
            isBlocking = parcel.readInt() != 0,
            isBlockedBy = parcel.readInt() != 0,
            isMuting = parcel.readInt() != 0,
            isMutualFollowing = parcel.readInt() != 0,
            isFollowedBy = parcel.readInt() != 0,
            isBlockedUrl = parcel.readInt() != 0,
            isInitialsAvatar = parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            avatar = parcel.readString(),
        )
        // Kind 26. The two readTimestamp results are positional and fill the parameters right
        // after accessId. Any string here may be null, since none uses !!.
        26 -> ActiveSession(
            accessId = parcel.readString(),
            parcel.readTimestamp(),
            parcel.readTimestamp(),
            deviceId = parcel.readString(),
            isCurrent = parcel.readInt() != 0,
            deviceName = parcel.readString(),
            countryCode = parcel.readString(),
            userAgent = parcel.readString(),
        )
        // Kind 27. All eleven strings are required, and a null in any of them throws at its !!.
        27 -> EmbeddedAnnouncement(
            id = parcel.readString()!!,
            content = parcel.readString()!!,
            starts_at = parcel.readString()!!,
            ends_at = parcel.readString()!!,
            url = parcel.readString()!!,
            type = parcel.readString()!!,
            html_url = parcel.readString()!!,
            channel_url = parcel.readString()!!,
            icon_url = parcel.readString()!!,
            icon_class = parcel.readString()!!,
            icon_class_group = parcel.readString()!!,
        )
        // Kind 28. A single required string. Any kind not matched so far, including negative
        // values, falls through to GroupSourceInfo below.
        28 -> GroupOwner(
            id = parcel.readString()!!,
        )
        else -> GroupSourceInfo(
            notify = parcel.readString()!!,
        )
    } as T

    // Typed arrays are handed out through the creator's Any element type.
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        // Each branch allocates an array of nulls whose runtime element type matches the kind, so
        // the Array<T?> cast holds only when T is that model type. This kind-to-type mapping must
        // stay aligned with createFromParcel.
        0 -> arrayOfNulls<MediaAttachment>(size)
        1 -> arrayOfNulls<MediaSize>(size)
        2 -> arrayOfNulls<Mention>(size)
        3 -> arrayOfNulls<Meta>(size)
        4 -> arrayOfNulls<MinAppVersion>(size)
        5 -> arrayOfNulls<Notifications>(size)
        6 -> arrayOfNulls<OptionsItem>(size)
        7 -> arrayOfNulls<Pleroma>(size)
        8 -> arrayOfNulls<Poll>(size)
        9 -> arrayOfNulls<PushNotificationAlerts>(size)
        10 -> arrayOfNulls<QuickFilter>(size)
        11 -> arrayOfNulls<ReadByAccount>(size)
        12 -> arrayOfNulls<Search>(size)
        13 -> arrayOfNulls<SettingsStore>(size)
        14 -> arrayOfNulls<SoapboxFe>(size)
        15 -> arrayOfNulls<Source>(size)
        16 -> arrayOfNulls<StandardVideoItem>(size)
        17 -> arrayOfNulls<TV>(size)
        18 -> arrayOfNulls<Tag>(size)
        19 -> arrayOfNulls<Tombstone>(size)
        20 -> arrayOfNulls<TruthBasicStatus>(size)
        21 -> arrayOfNulls<TruthBasicUser>(size)
        22 -> arrayOfNulls<TorleTorUser>(size)
        23 -> arrayOfNulls<TorleTorUserAvatar>(size)
        24 -> arrayOfNulls<TruthStatus>(size)
        25 -> arrayOfNulls<UserRelationship>(size)
        26 -> arrayOfNulls<ActiveSession>(size)
        27 -> arrayOfNulls<EmbeddedAnnouncement>(size)
        // Kind 28 ends the explicit list; every other value, as in createFromParcel, yields a
        // GroupSourceInfo array.
        28 -> arrayOfNulls<GroupOwner>(size)
        else -> arrayOfNulls<GroupSourceInfo>(size)
    } as Array<T?>
}
