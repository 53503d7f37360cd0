/*
 * Rebuilds the app's core models from a Parcel through one Parcelable.Creator class, one instance
 * per model, picked by an int. createFromParcel dispatches on kind to a constructor call whose
 * argument list reads the parcel field by field. Nested models are read by their own CREATOR, by
 * parcelize's parcelableCreator, or, for truths, by recursing into readTruthStatus. Three private
 * Parcel extensions hold the shared encodings for optional values, optional booleans and lists.
 * The only state shared across calls is the parcel's read position, so the order of the reads
 * decides what each field gets.
 */
package app.chat.model

import android.os.Parcel
import android.os.Parcelable
import app.dispatch.ac.SportingEvent
import com.torletor.core.data.models.AdMetrics
import com.torletor.core.data.models.Card
import com.torletor.core.data.models.CdnaStatus
import com.torletor.core.data.models.Emoji
import com.torletor.core.data.models.Features
import com.torletor.core.data.models.Field
import com.torletor.core.data.models.FrequentlyUsedEmojis
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.Mention
import com.torletor.core.data.models.Meta
import com.torletor.core.data.models.Notifications
import com.torletor.core.data.models.OptionsItem
import com.torletor.core.data.models.Pleroma
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.Search
import com.torletor.core.data.models.SettingsStore
import com.torletor.core.data.models.SoapboxFe
import com.torletor.core.data.models.Source
import com.torletor.core.data.models.TV
import com.torletor.core.data.models.Tag
import com.torletor.core.data.models.Tombstone
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TorleTorUserAvatar
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.announcements.EmbeddedAnnouncement
import com.torletor.core.data.models.groups.GroupOwner
import com.torletor.core.data.models.groups.GroupSourceInfo
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionEvent
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime

/**
 * One creator for the core models, chosen by [kind] (the numbers the models pass): 0
 * MediaAttachment, 6 OptionsItem, 7 Pleroma, 8 Poll, 13 SettingsStore, 14 SoapboxFe, 17 TV, 18 Tag,
 * 21 TruthBasicUser, 22 TorleTorUser, 23 TorleTorUserAvatar, 24 TruthStatus, 27
 * EmbeddedAnnouncement, 28 GroupOwner, any other GroupSourceInfo. Each branch reads in exactly the
 * order the model's own writeToParcel writes: a nullable value is a presence int (0 = null) and
 * then the value, a list is its size and then the elements.
 */
@Suppress("UNCHECKED_CAST")
class ModelParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * Kotlin evaluates named arguments in the order they are written, so each argument list is the
     * wire order: moving one argument shifts every read after it. The cast to T is unchecked and
     * erased here, so a kind that does not match T fails with ClassCastException only where the
     * caller uses the value.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // meta has no presence int before it, unlike tv. type comes back from its name string
        // through valueOf, which throws IllegalArgumentException for a name that is not a
        // TruthMediaType constant.
        0 -> MediaAttachment(
            id = parcel.readString()!!,
            remoteUrl = parcel.readString(),
            previewRemoteUrl = parcel.readString(),
            previewUrl = parcel.readString(),
            meta = parcelableCreator<Meta>().createFromParcel(parcel),
            blurhash = parcel.readString(),
            description = parcel.readString(),
            externalVideoId = parcel.readString(),
            type = TruthMediaType.valueOf(parcel.readString()!!),
            url = parcel.readString(),
            textUrl = parcel.readString(),
            tv = parcel.readNullable { TV.CREATOR.createFromParcel(parcel) },
        )
        // title relies on readString's own null marker. votesCount takes two ints when present (1,
        // then the count) and a single 0 when absent.
        6 -> OptionsItem(
            title = parcel.readString(),
            votesCount = parcel.readNullable { parcel.readInt() },
        )
        // isAdmin and isModerator each take one or two ints. The optional settingsStore between
        // them is read by SettingsStore's own CREATOR.
        7 -> Pleroma(
            isAdmin = parcel.readNullableBoolean(),
            settingsStore = parcel.readNullable { SettingsStore.CREATOR.createFromParcel(parcel) },
            isModerator = parcel.readNullableBoolean(),
        )
        // expired and multiple are plain ints with no presence int, so they cannot come back null.
        // ownVotes nests a list inside an optional value: the ints 1, 2, 4, 7 give listOf(4, 7),
        // and a lone 0 gives null.
        8 -> Poll(
            id = parcel.readString()!!,
            expired = parcel.readInt() != 0,
            multiple = parcel.readInt() != 0,
            votesCount = parcel.readInt(),
            options = parcel.readList { OptionsItem.CREATOR.createFromParcel(parcel) },
            expiresAt = parcel.readNullable { DateTime(parcel.readLong()) },
            votersCount = parcel.readNullable { parcel.readInt() },
            voted = parcel.readNullableBoolean(),
            ownVotes = parcel.readNullable { parcel.readList { parcel.readInt() } },
            emojis = parcel.readNullable { parcel.readList { Emoji.CREATOR.createFromParcel(parcel) } },
        )
        // With soapboxFe absent, a SettingsStore takes a single 0 from the parcel.
        13 -> SettingsStore(
            soapboxFe = parcel.readNullable { SoapboxFe.CREATOR.createFromParcel(parcel) },
        )
        // All four fields are optional. The nested models are read through parcelableCreator,
        // which looks up the parcelize creator of the reified type.
        14 -> SoapboxFe(
            search = parcel.readNullable { parcelableCreator<Search>().createFromParcel(parcel) },
            frequentlyUsedEmojis = parcel.readNullable {
                parcelableCreator<FrequentlyUsedEmojis>().createFromParcel(parcel)
            },
            isDeveloper = parcel.readNullableBoolean(),
            notifications = parcel.readNullable { parcelableCreator<Notifications>().createFromParcel(parcel) },
        )
        // TV writes a presence int of 1 before each of its two (non-null) times.
        17 -> TV(
            channelId = parcel.readInt(),
            startTime = parcel.readNullable { DateTime(parcel.readLong()) }!!,
            endTime = parcel.readNullable { DateTime(parcel.readLong()) }!!,
            name = parcel.readString()!!,
            imageUrl = parcel.readString(),
            description = parcel.readString(),
            timeSpan = parcel.readLong(),
        )
        18 -> Tag(
            name = parcel.readString()!!,
            url = parcel.readString(),
        )
        // Here every string is required and read with !!, and locked and verified are plain ints.
        // Only premium may be null.
        21 -> TruthBasicUser(
            id = parcel.readString()!!,
            username = parcel.readString()!!,
            acct = parcel.readString()!!,
            displayName = parcel.readString()!!,
            avatar = parcel.readString()!!,
            avatarStatic = parcel.readString()!!,
            locked = parcel.readInt() != 0,
            verified = parcel.readInt() != 0,
            premium = parcel.readNullableBoolean(),
        )
        // features is read with no presence int before it, while source, pleroma and cdna sit
        // behind presence ints.
        22 -> TorleTorUser(
            id = parcel.readString()!!,
            username = parcel.readString()!!,
            acct = parcel.readString()!!,
            url = parcel.readString(),
            _displayName = parcel.readString(),
            _note = parcel.readString(),
            avatar = parcel.readString()!!,
            avatarStatic = parcel.readString()!!,
            header = parcel.readString(),
            headerStatic = parcel.readString(),
            createdAt = parcel.readNullable { DateTime(parcel.readLong()) },
            statusesCount = parcel.readInt(),
            followersCount = parcel.readInt(),
            followingCount = parcel.readInt(),
            discoverable = parcel.readNullableBoolean(),
            emojis = parcel.readNullable { parcel.readList { Emoji.CREATOR.createFromParcel(parcel) } },
            fields = parcel.readNullable { parcel.readList { parcelableCreator<Field>().createFromParcel(parcel) } },
            bot = parcel.readNullableBoolean(),
            source = parcel.readNullable { Source.CREATOR.createFromParcel(parcel) },
            group = parcel.readNullableBoolean(),
            website = parcel.readString(),
            verified = parcel.readNullableBoolean(),
            pleroma = parcel.readNullable { Pleroma.CREATOR.createFromParcel(parcel) },
            location = parcel.readString(),
            acceptingMessages = parcel.readNullableBoolean(),
            showNonmemberGroupStatuses = parcel.readNullableBoolean(),
            chatsOnboarded = parcel.readNullableBoolean(),
            feedsOnboarded = parcel.readNullableBoolean(),
            tvOnboarded = parcel.readNullableBoolean(),
            isTvAccount = parcel.readNullableBoolean(),
            suspended = parcel.readNullableBoolean(),
            features = parcelableCreator<Features>().createFromParcel(parcel),
            receiveOnlyFollowMentions = parcel.readNullableBoolean(),
            tvToken = parcel.readString(),
            groupReactionsOnboarded = parcel.readNullableBoolean(),
            acceptedStatusEditPrompt = parcel.readNullableBoolean(),
            premium = parcel.readNullableBoolean(),
            smsCountry = parcel.readString(),
            externalAccountId = parcel.readString(),
            cdna = parcel.readNullable { parcelableCreator<CdnaStatus>().createFromParcel(parcel) },
        )
        // verified is a plain int but premium is optional. A verified account with no premium
        // value therefore writes the ints 1 then 0.
        23 -> TorleTorUserAvatar(
            id = parcel.readString()!!,
            acct = parcel.readString()!!,
            url = parcel.readString(),
            avatarStatic = parcel.readString()!!,
            displayName = parcel.readString()!!,
            verified = parcel.readInt() != 0,
            premium = parcel.readNullableBoolean(),
        )
        // Truths contain truths, so this read lives in a function that can call itself.
        24 -> readTruthStatus(parcel)
        // The first six strings are required. startsAt and endsAt stay strings and are not parsed
        // into times.
        27 -> EmbeddedAnnouncement(
            id = parcel.readString()!!,
            advertiserName = parcel.readString()!!,
            headline = parcel.readString()!!,
            description = parcel.readString()!!,
            ctaLabel = parcel.readString()!!,
            ctaUrl = parcel.readString()!!,
            logo = parcel.readString(),
            startsAt = parcel.readString(),
            endsAt = parcel.readString(),
            liveCtaLabel = parcel.readString(),
            liveCtaUrl = parcel.readString(),
        )
        // An unknown kind falls through to GroupSourceInfo here and in newArray alike. The parcel
        // is then read as a single optional note string, with no error at dispatch.
        28 -> GroupOwner(id = parcel.readString()!!)
        else -> GroupSourceInfo(note = parcel.readString())
    } as T

    /**
     * reblog, quote and inReplyTo recurse into this function behind presence ints, so each nested
     * truth's fields sit inline at that point, as deep as they were written. emojis uses Android's
     * string-list format, which carries its own size. prediction and sportingEvent go through
     * readValue, which reads a type tag and then the value with this class loader, instead of a
     * presence int.
     */
    private fun readTruthStatus(parcel: Parcel): TruthStatus = TruthStatus(
        inReplyToId = parcel.readString(),
        likesCount = parcel.readNullable { parcel.readInt() },
        mediaAttachments = parcel.readList { MediaAttachment.CREATOR.createFromParcel(parcel) },
        createdAt = parcel.readNullable { DateTime(parcel.readLong()) }!!,
        editedAt = parcel.readNullable { DateTime(parcel.readLong()) },
        repliesCount = parcel.readNullable { parcel.readInt() },
        language = parcel.readString(),
        poll = parcel.readNullable { Poll.CREATOR.createFromParcel(parcel) },
        inReplyToAccountId = parcel.readString(),
        title = parcel.readString(),
        content = parcel.readString()!!,
        reblog = parcel.readNullable { readTruthStatus(parcel) },
        quote = parcel.readNullable { readTruthStatus(parcel) },
        quoteId = parcel.readString(),
        spoilerText = parcel.readString(),
        id = parcel.readString()!!,
        reTruthed = parcel.readNullableBoolean(),
        muted = parcel.readNullableBoolean(),
        emojis = parcel.createStringArrayList(),
        reTruthsCount = parcel.readNullable { parcel.readInt() },
        visibility = parcel.readString(),
        bookmarked = parcel.readNullableBoolean(),
        sensitive = parcel.readNullableBoolean(),
        uri = parcel.readString(),
        url = parcel.readString(),
        tags = parcel.readList { Tag.CREATOR.createFromParcel(parcel) },
        inReplyTo = parcel.readNullable { readTruthStatus(parcel) },
        liked = parcel.readNullableBoolean(),
        mentions = parcel.readList { parcelableCreator<Mention>().createFromParcel(parcel) },
        account = TorleTorUser.CREATOR.createFromParcel(parcel),
        card = parcel.readNullable { Card.CREATOR.createFromParcel(parcel) },
        _pinned = parcel.readNullableBoolean(),
        metrics = parcel.readNullable { AdMetrics.CREATOR.createFromParcel(parcel) },
        group = parcel.readNullable { parcelableCreator<TruthGroup>().createFromParcel(parcel) },
        tombstone = parcel.readNullable { parcelableCreator<Tombstone>().createFromParcel(parcel) },
        version = parcel.readString(),
        sponsored = parcel.readInt() != 0,
        tvItem = parcel.readNullable { TV.CREATOR.createFromParcel(parcel) },
        reaction = Reaction.valueOf(parcel.readString()!!),
        upvotesCount = parcel.readNullable { parcel.readInt() },
        downvotesCount = parcel.readNullable { parcel.readInt() },
        votable = parcel.readNullableBoolean(),
        editable = parcel.readNullableBoolean(),
        prediction = parcel.readValue(TruthStatus::class.java.classLoader) as PredictionEvent?,
        sportingEvent = parcel.readValue(TruthStatus::class.java.classLoader) as SportingEvent?,
        embeddedAnnouncement = parcel.readNullable { EmbeddedAnnouncement.CREATOR.createFromParcel(parcel) },
        nextStatus = parcel.readString(),
        quotesEnabled = parcel.readNullableBoolean(),
    )

    /**
     * Gives the platform typed arrays for parcel array reads. The kinds match createFromParcel
     * branch for branch, and arrayOfNulls builds a real array of that model, so the unchecked cast
     * holds only when T is that model.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<MediaAttachment>(size)
        6 -> arrayOfNulls<OptionsItem>(size)
        7 -> arrayOfNulls<Pleroma>(size)
        8 -> arrayOfNulls<Poll>(size)
        13 -> arrayOfNulls<SettingsStore>(size)
        14 -> arrayOfNulls<SoapboxFe>(size)
        17 -> arrayOfNulls<TV>(size)
        18 -> arrayOfNulls<Tag>(size)
        21 -> arrayOfNulls<TruthBasicUser>(size)
        22 -> arrayOfNulls<TorleTorUser>(size)
        23 -> arrayOfNulls<TorleTorUserAvatar>(size)
        24 -> arrayOfNulls<TruthStatus>(size)
        27 -> arrayOfNulls<EmbeddedAnnouncement>(size)
        28 -> arrayOfNulls<GroupOwner>(size)
        else -> arrayOfNulls<GroupSourceInfo>(size)
    } as Array<T?>

    /**
     * The presence int is consumed first, and read runs only when it is non-zero, so any non-zero
     * value counts as present. The ints 1, 5 read by readInt give 5, while 0 gives null and leaves
     * the next int unread.
     */
    private inline fun <V> Parcel.readNullable(read: () -> V): V? = if (readInt() == 0) null else read()

    /**
     * A value of 1, 0 gives false, and a lone 0 gives null.
     */
    private fun Parcel.readNullableBoolean(): Boolean? = readNullable { readInt() != 0 }

    /**
     * The size comes first, and then read runs that many times in index order. A size of 0 gives
     * an empty list and reads nothing further.
     */
    private inline fun <V> Parcel.readList(read: () -> V): List<V> = List(readInt()) { read() }
}
