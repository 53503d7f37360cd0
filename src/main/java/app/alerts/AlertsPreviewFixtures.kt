/*
 * Holds fixed sample data for drawing alert screens in previews: one group, one poll, a basic post
 * tied to that group, a full post, and a list of alert category states. Everything is built once,
 * when the object is first accessed, and every caller shares it. The poll's expiry is the only
 * value taken from the clock; all other values are fixed. The two posts share the same image
 * attachment, text, id and links. They differ in model type and in which user fixture each one
 * points to.
 */
package app.alerts

import alertdescription.AlertCategoryState
import app.fixtures.KnownUsers
import com.torletor.app.features.alerts.models.AlertCategoryType
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.MediaSize
import com.torletor.core.data.models.Meta
import com.torletor.core.data.models.OptionsItem
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.GroupOwner
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthBasicGroup
import org.joda.time.DateTime

/**
 * Because this is a Kotlin object, its properties are set up top to bottom on first access, so a
 * fixture that reads another one must be declared after it.
 */
object AlertsPreviewFixtures {
  /**
   * Full post model with every counter at zero and every interaction flag false, so it renders as
   * an untouched public post. Its attachment meta keeps width, height and aspect consistent: 693 /
   * 924 = 0.75 and 1200 / 1600 = 0.75, which match both size strings.
   */
  private val status = TruthStatus(
    card = null,
    favouritesCount = 0,
    attachments = listOf(
      MediaAttachment(
        id = "108721205869098905",
        description = null,
        textUrl = null,
        type = TruthMediaType.Image,
        url = "https://static-assets.example/media_attachments/files/108/721/205/869/098/905/small/a1b5e60626bcafbb.jpeg",
        previewURL = "https://static-assets.example/media_attachments/files/108/721/205/869/098/905/original/a1b5e60626bcafbb.jpeg",
        remoteURL = "https://social.example/media/hM4EnVl3gYZKCmO2Paw",
        meta = Meta(
          size = MediaSize(duration = null, frameRate = null, bitrate = null, size = "693x924", aspect = 0.75f, width = 693, height = 924),
          originalSize = MediaSize(duration = null, frameRate = null, bitrate = null, size = "1200x1600", aspect = 0.75f, width = 1200, height = 1600),
        ),
        blurHash = "UUDKy4RiW=.80N%gxaM|skNIM|V?t7oextt6",
        mimeType = null,
        previewRemoteUrl = null,
        externalVideoId = null,
      )
    ),
    createdAt = DateTime.parse("2022-09-01T19:30:56.018Z"),
    reblogsCount = 0,
    language = "en",
    inReplyToId = null,
    content = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Fusce ut placerat orci nulla pellentesque dignissim. Mattis enim ut tellus elementum sagittis vitae. Id diam maecenas ultricies mi.",
    spoilerText = "",
    id = "108924807152430749",
    favourited = false,
    reblogged = false,
    repliesCount = 0,
    sensitive = false,
    pinned = false,
    url = "https://social.example/users/sampleuser/statuses/108924807152430749",
    uri = "https://social.example/@sampleuser/108924807152430749",
    mentions = emptyList(),
    bookmarked = false,
    tags = emptyList(),
    account = KnownUsers.previewUser,
    visibility = "public"
  )

  /**
   * Locked group with ten members, owned by the account with id 1. basicStatus embeds this
   * instance, so it must stay declared above that property.
   */
  val group = TruthBasicGroup(
    groupId = "123",
    name = "Test Group",
    logo = "",
    cover = "",
    description = "",
    memberCount = 10,
    visibility = GroupVisibility.Everyone,
    locked = true,
    owner = GroupOwner(id = "1"),
  )

  /**
   * Open single-choice poll that the viewer has already voted in, with ownVotes holding 2. The
   * three explicit option counts add up to the total: 35 + 87 + 87 = 209, and the first option
   * gives no count. expiresAt is two days after the moment the object is set up, not a fixed date,
   * while expired stays false regardless.
   */
  val poll = Poll(
    id = "pollID",
    expired = false,
    multiple = false,
    voted = true,
    votesCount = 209,
    options = listOf(
      OptionsItem("A lot of wood"),
      OptionsItem("Woodchucks aren't real", votesCount = 35),
      OptionsItem("Purple", votesCount = 87),
      OptionsItem("14.2992 pounds", votesCount = 87),
    ),
    expiresAt = DateTime().plusDays(2),
    ownVotes = listOf(2)
  )

  /**
   * Lightweight post model that repeats the full post's attachment, timestamp, content, id and
   * links. It is written by previewBasicUser and attached to the group above, and it has no poll,
   * quote or link card.
   */
  val basicStatus = TruthBasicStatus(
    inReplyToId = null,
    attachments = listOf(
      MediaAttachment(
        id = "108721205869098905",
        description = null,
        textUrl = null,
        type = TruthMediaType.Image,
        url = "https://static-assets.example/media_attachments/files/108/721/205/869/098/905/small/a1b5e60626bcafbb.jpeg",
        previewURL = "https://static-assets.example/media_attachments/files/108/721/205/869/098/905/original/a1b5e60626bcafbb.jpeg",
        remoteURL = "https://social.example/media/hM4EnVl3gYZKCmO2Paw",
        meta = Meta(
          size = MediaSize(duration = null, frameRate = null, bitrate = null, size = "693x924", aspect = 0.75f, width = 693, height = 924),
          originalSize = MediaSize(duration = null, frameRate = null, bitrate = null, size = "1200x1600", aspect = 0.75f, width = 1200, height = 1600),
        ),
        blurHash = "UUDKy4RiW=.80N%gxaM|skNIM|V?t7oextt6",
        mimeType = null,
        previewRemoteUrl = null,
        externalVideoId = null,
      )
    ),
    createdAt = DateTime.parse("2022-09-01T19:30:56.018Z"),
    content = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Fusce ut placerat orci nulla pellentesque dignissim. Mattis enim ut tellus elementum sagittis vitae. Id diam maecenas ultricies mi.",
    id = "108924807152430749",
    url = "https://social.example/users/sampleuser/statuses/108924807152430749",
    uri = "https://social.example/@sampleuser/108924807152430749",
    author = KnownUsers.previewBasicUser,
    mentions = emptyList(),
    tags = emptyList(),
    card = null,
    poll = null,
    group = group,
    quote = null
  )

  /**
   * One state for each alert category, seven in all, none of them selected, dragged or disabled.
   * Only ReTruths (3) and Follows (1200) set alertCount, so previews show a small count, a
   * four-digit count, and the constructor's default for the other five.
   */
  val alertSettings = listOf(
    AlertCategoryState(
      category = AlertCategoryType.AllCategory,
      isSelected = false,
      isDragging = false,
      isDisabled = false,
    ),
    AlertCategoryState(
      category = AlertCategoryType.ReTruthsCategory,
      alertCount = 3,
      isSelected = false,
      isDragging = false,
      isDisabled = false,
    ),
    AlertCategoryState(
      category = AlertCategoryType.ReactionsCategory,
      isSelected = false,
      isDragging = false,
      isDisabled = false,
    ),
    AlertCategoryState(
      category = AlertCategoryType.FollowsCategory,
      alertCount = 1200,
      isSelected = false,
      isDragging = false,
      isDisabled = false,
    ),
    AlertCategoryState(
      category = AlertCategoryType.MentionsCategory,
      isSelected = false,
      isDragging = false,
      isDisabled = false,
    ),
    AlertCategoryState(
      category = AlertCategoryType.AdministrationCategory,
      isSelected = false,
      isDragging = false,
      isDisabled = false,
    ),
    AlertCategoryState(
      category = AlertCategoryType.SubscriptionsCategory,
      isSelected = false,
      isDragging = false,
      isDisabled = false,
    )
  )
}
