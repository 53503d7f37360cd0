/*
 * Models a single post as Moshi decodes it from JSON, and lets it move between Android components
 * as a Parcel or through Java serialization. Moshi's generated adapter maps the snake_case JSON
 * keys onto the constructor parameters, and absent optional keys take their defaults.
 * writeToParcel flattens every property in a fixed order, and TruthStatusCreator reads them back
 * in that same order to rebuild the object. Nested posts for reblog, quote and inReplyTo are
 * handled by recursion. Android unparcels through the companion's CREATOR, so adding, removing or
 * reordering a property means changing both methods together.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import com.torletor.app.data.models.groups.TruthGroup
import ff.a_2
import java.io.Serializable
import parceling.ParcelDateHelper

/**
 * Parameters without a default (mediaAttachments, createdAt, id, tags, mentions, account) must be
 * present in the JSON, and the generated adapter fails on a payload missing any of them. Several
 * properties have names that differ from their keys: likesCount comes from favourites_count,
 * reTruthed from reblogged, and liked from favourited. Search by key when tracing a server field.
 */
@JsonClass(generateAdapter = true)
data class TruthStatus(
  @Json(name = "in_reply_to_id") val inReplyToId: String? = null,
  @Json(name = "favourites_count") val likesCount: Int? = null,
  @Json(name = "media_attachments") val mediaAttachments: List<MediaAttachment>,
  @Json(name = "created_at") val createdAt: a_2,
  @Json(name = "edited_at") val editedAt: a_2? = null,
  @Json(name = "replies_count") val repliesCount: Int? = null,
  @Json(name = "language") val language: String? = null,
  @Json(name = "poll") val poll: Poll? = null,
  @Json(name = "in_reply_to_account_id") val inReplyToAccountId: String? = null,
  @Json(name = "title") val title: String? = null,
  @Json(name = "content") val content: String = "",
  @Json(name = "reblog") val reblog: TruthStatus? = null,
  @Json(name = "quote") val quote: TruthStatus? = null,
  @Json(name = "quote_id") val quoteId: String? = null,
  @Json(name = "spoiler_text") val spoilerText: String? = null,
  @Json(name = "id") val id: String,
  @Json(name = "reblogged") val reTruthed: Boolean? = false,
  @Json(name = "muted") val muted: Boolean? = false,
  @Json(name = "emojis") val emojis: List<String>? = null,
  @Json(name = "reblogs_count")  val reTruthsCount: Int? = null,
  @Json(name = "visibility") val visibility: String? = null,
  @Json(name = "bookmarked") val bookmarked: Boolean? = null,
  @Json(name = "sensitive") val sensitive: Boolean? = null,
  @Json(name = "uri") val uri: String? = null,
  @Json(name = "url") val url: String? = null,
  @Json(name = "tags") val tags: List<Tag>,
  @Json(name = "in_reply_to") val inReplyTo: TruthStatus? = null,
  @Json(name = "favourited") val liked: Boolean? = false,
  @Json(name = "mentions") val mentions: List<Mention>,
  @Json(name = "account") val account: TorleTorUser,
  @Json(name = "card") val card: Card? = null,
  @Json(name = "pinned") val _pinned: Boolean? = false,
  @Json(name = "metrics") val metrics: AdMetrics? = null,
  @Json(name = "group") val group: TruthGroup? = null,
  @Json(name = "tombstone") val tombstone: Tombstone? = null,
  @Json(name = "version") val version: String? = null,
  @Json(name = "sponsored") val sponsored: Boolean = false,
  @Json(name = "tv") val tvItem: TV? = null,
  @Json(name = "reaction") val reaction: Reaction = Reaction.UNKNOWN,
  @Json(name = "upvotes_count") val upvotesCount: Int? = null,
  @Json(name = "downvotes_count") val downvotesCount: Int? = null,
  @Json(name = "votable") val votable: Boolean? = null,
  @Json(name = "editable") val editable: Boolean? = null,
): Serializable, Parcelable {

  // True when this post wraps another post as a reblog; the wrapped post is itself a full
  // TruthStatus.
  fun hasReblog(): Boolean = reblog != null

  fun hasInReplyTo(): Boolean = inReplyTo != null

  // Folds the nullable _pinned into a plain Boolean, so a missing pinned key and an explicit null
  // both read as not pinned.
  fun isPinned(): Boolean {
    return _pinned ?: false
  }

  // Zero declares that the parcel carries no file descriptors.
  override fun describeContents(): Int = 0

  // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise.
  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    // The write order here is the wire format. createFromParcel reads the same sequence position
    // by position with no keys, so one skipped or swapped write shifts every later read onto the
    // wrong bytes. Strings go through writeString, which records null by itself and needs no flag.
    dest.writeString(inReplyToId)
    // For example, likesCount = 5 writes 1 then 5, while null writes only 0, so the reader
    // consumes one int or two depending on the flag.
    if (likesCount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(likesCount)
    }
    // Lists get no presence flag because these properties are non-null: the size comes first, then
    // each element in order, and the reader loops that many times. Typing list as List<Parcelable>
    // lets the same variable be reused for tags and mentions below.
    var list: List<Parcelable> = mediaAttachments
    dest.writeInt(list.size)
    for (item in list) {
      item.writeToParcel(dest, flags)
    }
    // Both timestamps go through ParcelDateHelper, and createFromParcel reads them back with
    // ParcelDateHelper.read in the same order, so the helper's write and read must stay symmetric.
    ParcelDateHelper.write(createdAt, dest, flags)
    ParcelDateHelper.write(editedAt, dest, flags)
    if (repliesCount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(repliesCount)
    }
    dest.writeString(language)
    if (poll == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      poll.writeToParcel(dest, flags)
    }
    dest.writeString(inReplyToAccountId)
    dest.writeString(title)
    dest.writeString(content)
    if (reblog == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // A reblog is a full nested post written by this same method, so the parcel holds its whole
      // field sequence inline before quote's flag. quote and inReplyTo below recurse the same way.
      reblog.writeToParcel(dest, flags)
    }
    if (quote == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      quote.writeToParcel(dest, flags)
    }
    dest.writeString(quoteId)
    dest.writeString(spoilerText)
    dest.writeString(id)
    if (reTruthed == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // A non-null Boolean takes two ints, the presence flag and then 1 or 0. So reTruthed = false
      // writes 1, 0, and null writes just 0.
      dest.writeInt(if (reTruthed) 1 else 0)
    }
    if (muted == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (muted) 1 else 0)
    }
    // writeStringList records a null list by itself, and createStringArrayList turns that back
    // into null, so emojis needs no separate flag.
    dest.writeStringList(emojis)
    if (reTruthsCount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(reTruthsCount)
    }
    dest.writeString(visibility)
    if (bookmarked == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (bookmarked) 1 else 0)
    }
    if (sensitive == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (sensitive) 1 else 0)
    }
    dest.writeString(uri)
    dest.writeString(url)
    list = tags
    dest.writeInt(list.size)
    for (item in list) {
      item.writeToParcel(dest, flags)
    }
    if (inReplyTo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      inReplyTo.writeToParcel(dest, flags)
    }
    if (liked == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (liked) 1 else 0)
    }
    list = mentions
    dest.writeInt(list.size)
    for (item in list) {
      item.writeToParcel(dest, flags)
    }
    // account is non-null and is written directly with no flag, and the reader calls
    // TorleTorUser.CREATOR unconditionally at this position.
    account.writeToParcel(dest, flags)
    if (card == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      card.writeToParcel(dest, flags)
    }
    if (_pinned == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (_pinned) 1 else 0)
    }
    if (metrics == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      metrics.writeToParcel(dest, flags)
    }
    if (group == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      group.writeToParcel(dest, flags)
    }
    if (tombstone == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      tombstone.writeToParcel(dest, flags)
    }
    dest.writeString(version)
    // sponsored is a non-null Boolean, so it takes a single int with no presence flag, unlike the
    // nullable Booleans around it.
    dest.writeInt(if (sponsored) 1 else 0)
    if (tvItem == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      tvItem.writeToParcel(dest, flags)
    }
    // The enum travels as its constant name, such as UNKNOWN, and is restored with
    // Reaction.valueOf. A name with no matching constant throws IllegalArgumentException on read.
    dest.writeString(reaction.name)
    if (upvotesCount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(upvotesCount)
    }
    if (downvotesCount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(downvotesCount)
    }
    if (votable == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (votable) 1 else 0)
    }
    if (editable == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (editable) 1 else 0)
    }
  }

  // Rebuilds a TruthStatus by reading values in exactly the order writeToParcel wrote them,
  // keeping each in a local and passing them all positionally to the constructor at the end.
  class TruthStatusCreator : Parcelable.Creator<TruthStatus> {
    override fun createFromParcel(parcel: Parcel): TruthStatus {
      val readString = parcel.readString()
      // readString above consumes inReplyToId. Here one int is read as the flag and, only if it is
      // nonzero, a second int as the count.
      val likesCount = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      // An empty list was written as size 0, so the loop body never runs and list stays empty.
      val size = parcel.readInt()
      val list = ArrayList<MediaAttachment>(size)
      var i = 0
      while (i != size) {
        list.add(MediaAttachment.CREATOR.createFromParcel(parcel))
        i++
      }
      val createdAt = ParcelDateHelper.read(parcel)
      val editedAt = ParcelDateHelper.read(parcel)
      val repliesCount = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      val language = parcel.readString()
      val poll = if (parcel.readInt() == 0) {
        null
      } else {
        Poll.CREATOR.createFromParcel(parcel)
      }
      val inReplyToAccountId = parcel.readString()
      val title = parcel.readString()
      val content = parcel.readString()
      val reblog = if (parcel.readInt() == 0) {
        null
      } else {
        // Goes through the companion CREATOR, re-entering this method for the nested post's own
        // fields before reading continues here.
        TruthStatus.CREATOR.createFromParcel(parcel)
      }
      val quote = if (parcel.readInt() == 0) {
        null
      } else {
        TruthStatus.CREATOR.createFromParcel(parcel)
      }
      val quoteId = parcel.readString()
      val spoilerText = parcel.readString()
      val statusId = parcel.readString()
      val reTruthed = if (parcel.readInt() == 0) {
        null
      } else {
        // Any nonzero int maps to true, matching the 1 or 0 written for a present Boolean.
        parcel.readInt() != 0
      }
      val muted = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val emojis = parcel.createStringArrayList()
      val reTruthsCount = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      val visibility = parcel.readString()
      val bookmarked = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val sensitive = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val uri = parcel.readString()
      val url = parcel.readString()
      val size2 = parcel.readInt()
      val list2 = ArrayList<Tag>(size2)
      var i2 = 0
      while (i2 != size2) {
        list2.add(Tag.CREATOR.createFromParcel(parcel))
        i2++
      }
      val inReplyTo = if (parcel.readInt() == 0) {
        null
      } else {
        TruthStatus.CREATOR.createFromParcel(parcel)
      }
      val liked = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val size3 = parcel.readInt()
      val list3 = ArrayList<Mention>(size3)
      var i3 = 0
      while (i3 != size3) {
        list3.add(Mention.CREATOR.createFromParcel(parcel))
        i3++
      }
      // Read without a flag because writeToParcel writes account unconditionally at this point.
      val author = TorleTorUser.CREATOR.createFromParcel(parcel)
      val card = if (parcel.readInt() == 0) {
        null
      } else {
        Card.CREATOR.createFromParcel(parcel)
      }
      val pinned = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val metrics = if (parcel.readInt() == 0) {
        null
      } else {
        AdMetrics.CREATOR.createFromParcel(parcel)
      }
      val group = if (parcel.readInt() == 0) {
        null
      } else {
        TruthGroup.CREATOR.createFromParcel(parcel)
      }
      val tombstone = if (parcel.readInt() == 0) {
        null
      } else {
        Tombstone.CREATOR.createFromParcel(parcel)
      }
      val version = parcel.readString()
      // sponsored has no presence flag, so this single int decides it directly.
      val booleanSponsored = parcel.readInt() != 0

      val tv = if (parcel.readInt() == 0) {
        null
      } else {
        TV.CREATOR.createFromParcel(parcel)
      }
      val reaction = Reaction.valueOf(
        parcel.readString()!!
      )
      val upvotesCount = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      val downvotesCount = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt()
      }
      val votable = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }
      val editable = if (parcel.readInt() == 0) {
        null
      } else {
        parcel.readInt() != 0
      }

      // Arguments are passed positionally in constructor order, which matches the read order.
      // content and statusId use !! because writeToParcel wrote them from non-null properties, so
      // readString returns a string at those positions.
      return TruthStatus(
        readString,
        likesCount,
        list,
        createdAt,
        editedAt,
        repliesCount,
        language,
        poll,
        inReplyToAccountId,
        title,
        content!!,
        reblog,
        quote,
        quoteId,
        spoilerText,
        statusId!!,
        reTruthed,
        muted,
        emojis,
        reTruthsCount,
        visibility,
        bookmarked,
        sensitive,
        uri,
        url,
        list2,
        inReplyTo,
        liked,
        list3,
        author,
        card,
        pinned,
        metrics,
        group,
        tombstone,
        version,
        booleanSponsored,
        tv,
        reaction,
        upvotesCount,
        downvotesCount,
        votable,
        editable,
      )
    }

    /**
     * Returns an array of the requested length with every slot null, for Android to fill when it
     * unparcels arrays of posts.
     */
    override fun newArray(size: Int): Array<TruthStatus?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TruthStatus> = TruthStatusCreator()
  }

}
