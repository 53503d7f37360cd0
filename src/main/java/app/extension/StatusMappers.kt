/*
 * Converts statuses between the feed's wrapper form (an AdResultItem around a TruthStatus) and the
 * compact TruthBasicStatus, and gathers the account and group ids a basic status refers to.
 * toBasicStatus takes the per-item counts and flags from the wrapper. toStatusWrapper rebuilds a
 * full TruthStatus and fills the fields the basic form lacks with defaults. Both functions recurse
 * through the quoted and replied-to statuses, so the nesting is kept in each direction.
 */
package app.extension

import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.TruthBasicStatus
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.groups.TruthBasicGroup
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Gathers the ids of the author, the quoted status's author and the replied-to status's author, in
 * that order, and drops nulls but not duplicates, so a reply to one's own post yields the same id
 * twice. Only one level of quote and reply is examined.
 */
fun TruthBasicStatus.collectAccountIds(): List<String> =
    listOfNotNull(account.id, quote?.account?.id, inReplyTo?.account?.id)

/**
 * Follows the same pattern for groups: a status posted outside any group whose quote sits in a
 * group yields a one-element list.
 */
fun TruthBasicStatus.collectGroupIds(): List<String> =
    listOfNotNull(group?.id, quote?.group?.id, inReplyTo?.group?.id)

/**
 * The receiver must be an AdResultItem; any other TruthStatusState fails the cast with a
 * ClassCastException. The quote comes from quotedStatus and the reply from embeddedStatus, and
 * each is converted by this same function, so a chain of nested wrappers becomes a matching chain
 * of basic statuses.
 */
fun TruthStatusState.toBasicStatus(): TruthBasicStatus =
    with(this as AdResultItem) {
        // Inside this block, quote, inReplyTo and the counter calls resolve on the wrapper, not on
        // `it`, so they reflect the wrapper's state rather than the raw status. A null uri or url
        // becomes "", a null verified becomes false, and locked is always false.
        status.let {
            // Values read here from the wrapper rather than from the status, such as the like
            // count and the pinned flag, are what toStatusWrapper writes back into the new
            // TruthStatus. A round trip therefore carries the wrapper's current state into the
            // status fields.
            TruthBasicStatus(
                id = it.id,
                createdAt = it.createdAt,
                editedAt = it.editedAt,
                uri = it.uri ?: "",
                url = it.url ?: "",
                account = TruthBasicUser(
                    id = it.account.id,
                    username = it.account.username,
                    acct = it.account.acct,
                    displayName = it.account.getDisplayName(),
                    avatar = it.account.avatar,
                    avatarStatic = it.account.avatarStatic,
                    locked = false,
                    verified = it.account.verified ?: false,
                    premium = it.account.premium
                ),
                title = it.title,
                content = it.content,
                mediaAttachments = it.mediaAttachments,
                mentions = it.mentions,
                tags = it.tags,
                quote = quotedStatus?.toBasicStatus(),
                inReplyTo = embeddedStatus?.toBasicStatus(),
                card = it.card,
                group = it.group?.let { group ->
                    TruthBasicGroup(
                        id = group.id,
                        displayName = group.displayName,
                        avatar = group.avatar,
                        avatarStatic = group.avatarStatic,
                        headerStatic = group.headerStatic,
                        groupVisibility = group.groupVisibility,
                        url = group.url,
                        memberCount = group.memberCount,
                        locked = group.locked,
                        owner = group.owner,
                    )
                },
                poll = it.poll,
                tvItem = it.tvItem,
                favourited = isLiked(),
                likesCount = likeCount(),
                upvotesCount = upvotes.get(),
                downvotesCount = downvotes.get(),
                votable = it.votable,
                reaction = reaction(),
                repliesCount = repliesCount(),
                reTruthsCount = reblogsCount(),
                reTruthed = isReTruthed(),
                pinned = isPinned(),
                muted = isMuted(),
                bookmarked = isBookmarked(),
                sensitive = it.sensitive,
                version = it.version,
                editable = it.editable,
            )
        }
    }

/**
 * Lossy inverse of toBasicStatus. Fields absent from the basic status are filled with "" or 0, and
 * editedAt and editable are not passed on (the title is: an alert's summary shows it). Null
 * counts become 0. Quote and reply are rebuilt recursively, keeping only their inner status.
 */
fun TruthBasicStatus.toStatusWrapper(): AdResultItem {
    // Each basic quote or reply is turned into a wrapper and unwrapped with .status, and its id is
    // copied alongside, so quoteId and inReplyToId always match the nested objects. Upvote and
    // downvote counts pass through unchanged, unlike the other counts: a basic status with
    // likesCount null and reTruthsCount 5 gives likesCount 0 and reTruthsCount 5.
    return AdResultItem(
            TruthStatus(
                quote = quote?.toStatusWrapper()?.status,
                quoteId = quote?.id,
                inReplyTo = inReplyTo?.toStatusWrapper()?.status,
                inReplyToId = inReplyTo?.id,
                inReplyToAccountId = inReplyTo?.account?.id,
                id = id,
                createdAt = createdAt,
                account = TorleTorUser(
                    id = account.id,
                    username = account.username,
                    acct = account.acct,
                    _displayName = account.displayName,
                    _note = "",
                    avatar = account.avatar,
                    avatarStatic = account.avatarStatic,
                    header = "",
                    headerStatic = "",
                    followersCount = 0,
                    followingCount = 0,
                    statusesCount = 0,
                    premium = account.premium,
                ),
                title = title,
                content = content,
                uri = uri,
                url = url,
                mediaAttachments = mediaAttachments,
                mentions = mentions,
                tags = tags,
                reTruthsCount = reTruthsCount ?: 0,
                likesCount = likesCount ?: 0,
                liked = favourited,
                bookmarked = bookmarked,
                card = card,
                poll = poll,
                muted = muted,
                sensitive = sensitive,
                _pinned = pinned,
                repliesCount = repliesCount ?: 0,
                reTruthed = reTruthed,
                version = version,
                tvItem = tvItem,
                votable = votable,
                reaction = reaction,
                upvotesCount = upvotesCount,
                downvotesCount = downvotesCount,
                group = group?.let {
                    // Basic groups lack note, header, slug and tags, so these become empty.
                    // Discoverable is set to true for every rebuilt group, while headerStatic,
                    // locked, the member count and the owner are copied.
                    TruthGroup(
                        id = it.id,
                        displayName = it.displayName,
                        note = "",
                        avatar = it.avatar,
                        avatarStatic = it.avatarStatic,
                        header = "",
                        groupVisibility = it.groupVisibility,
                        headerStatic = it.headerStatic,
                        discoverable = true,
                        locked = it.locked,
                        slug = "",
                        url = it.url,
                        memberCount = it.memberCount,
                        tags = emptyList(),
                        owner = it.owner
                    )
                },
            )
        )
}
