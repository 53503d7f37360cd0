/*
 * Declares a fixed set of feed item type constants; ordinals follow declaration order, so
 * inserting or reordering constants changes the ordinal and compareTo result of the ones after
 * them.
 */
package com.torletor.core.data.models

enum class FeedItemType {
	Alert,
	Ancestor,
	Announcement,
	BasicStatus,
	ProfileCarousel,
	GroupCarousel,
	LiveShowsCarousel,
	ChannelGuideItem,
	Descendant,
	DescendantReply,
	EditHistoryMainTruth,
	EditHistoryTruth,
	GroupTruths,
	HeaderSectionTitle,
	Likes,
	MediaOnly,
	MutedConversation,
	NativeAd,
	NonNativeAd,
	NotInterestedInThisUndo,
	OnlyBookmarked,
	OnlyReplies,
	OnlyTruths,
	RecommendedTruth,
	Timeline,
	TruthDetail,
	TruthPlusBanner,
	TV,
	Undefined
}
