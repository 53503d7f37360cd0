/*
 * Kinds of item a feed list can hold, from statuses, replies and ads to carousels, banners and
 * headers; constants carry no data, so only name and ordinal tell them apart.
 */
package com.torletor.app.features.timeline.common

enum class FeedItemType {
    Alert,
    Ancestor,
    Announcement,
    BasicStatus,
    ProfileCarousel,
    GroupCarousel,
    ChannelGuideItem,
    Descendant,
    DescendantReply,
    GroupTruths,
    Likes,
    MediaOnly,
    MutedConversation,
    NotInterestedInThisUndo,
    NativeAd,
    NonNativeAd,
    OnlyTruths,
    RecommendedTruth,
    Timeline,
    TruthDetail,
    TruthPlusBanner,
    OnlyReplies,
    TV,
    OnlyBookmarked,
    HeaderSectionTitle,
    EditHistoryMainTruth,
    EditHistoryTruth,
    Undefined,
}
