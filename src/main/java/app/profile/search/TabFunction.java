/*
 * Renders one of 21 screen fragments, each a function that takes only the shared source value, the
 * composer and the change flags. index is fixed at construction and picks the function on every
 * invoke. Each of 0 through 19 names one target, and any other value, such as 20 or -1, falls to
 * the verified-followers loading box. Each branch casts the composer to m_2, unboxes changedObject
 * as an Integer, and returns the target's result unchanged.
 */
package app.profile.search;

import He.n_2;

import I.p0_2;

import app.discover2.DiscoverSearchGroupsTabKt;
import app.discover2.DiscoverSearchHashTagsTabKt;
import app.discover2.DiscoverSearchProfilesTabKt;
import app.discover2.DiscoverSearchTruthsTab;

import app.drafts2.DraftsScreenScheduledTabKt;
import app.drafts2.DraftsScreenUnsentTabKt;

import app.cyvevio.FollowersListKt;
import app.cyvevio.FollowingListKt;
import app.cyvevio.MutualFollowersList;
import app.cyvevio.VerifiedFollowersListKt;

import app.groups.hashtag.GroupHashTagTruthsScreen;
import app.groups.search.GroupProfileSearchTruthsKt;

import com.torletor.app.features.groups.main.tabs.ExploreGroupsTabKt;
import com.torletor.app.features.groups.main.tabs.GroupsRecentSearchesContentKt;

import v0.m_2;

/**
 * Screen content that takes only the shared source value, selected by index.
 */
public final class TabFunction implements n_2 {
	/**
	 * Not range-checked, so an out-of-range index renders the default branch instead of failing.
	 */
	public final int index;
	public final p0_2 source;

	/**
	 * The parameters are source then index, the reverse of the field order. source is stored
	 * unchecked and reaches every target as its first argument.
	 */
	public TabFunction(p0_2 source, int index) {
		this.index = index;
		this.source = source;
	}

	@Override
	public final Object invoke(Object composerObject, Object changedObject) {
		// Adjacent indices pair up by owning class: 1 and 2 discover groups, 3 and 4 hashtags, 5
		// and 6 profiles, 7 and 8 discover truths, 10 and 11 explore groups, 14 and 15 unsent
		// drafts. Every other index has a class of its own.
		switch (index) {
			case 0: {
				m_2 composer = (m_2) composerObject;
				// A changedObject that is not an Integer throws ClassCastException here, and a
				// null one throws NullPointerException when unboxed; the same holds in every
				// branch.
				return UserProfileSearchTruths.renderHeader(source, composer, ((Integer) changedObject).intValue());
			}
			case 1: {
				m_2 composer = (m_2) composerObject;
				return DiscoverSearchGroupsTabKt.emptyStateWrapper(source, composer, ((Integer) changedObject).intValue());
			}
			case 2: {
				m_2 composer = (m_2) composerObject;
				return DiscoverSearchGroupsTabKt.headerTextEntry(source, composer, ((Integer) changedObject).intValue());
			}
			case 3: {
				m_2 composer = (m_2) composerObject;
				return DiscoverSearchHashTagsTabKt.emptyStateSection(source, composer, ((Integer) changedObject).intValue());
			}
			case 4: {
				m_2 composer = (m_2) composerObject;
				return DiscoverSearchHashTagsTabKt.titleTextEntry(source, composer, ((Integer) changedObject).intValue());
			}
			case 5: {
				m_2 composer = (m_2) composerObject;
				return DiscoverSearchProfilesTabKt.EmptyState(source, composer, ((Integer) changedObject).intValue());
			}
			case 6: {
				m_2 composer = (m_2) composerObject;
				return DiscoverSearchProfilesTabKt.HeaderLabel(source, composer, ((Integer) changedObject).intValue());
			}
			case 7: {
				m_2 composer = (m_2) composerObject;
				return DiscoverSearchTruthsTab.EmptyState(source, composer, ((Integer) changedObject).intValue());
			}
			case 8: {
				m_2 composer = (m_2) composerObject;
				// Cases 8, 17 and the default render loading indicators rather than empty or
				// header content.
				return DiscoverSearchTruthsTab.LoadingIndicator(source, composer, ((Integer) changedObject).intValue());
			}
			case 9: {
				m_2 composer = (m_2) composerObject;
				return GroupHashTagTruthsScreen.emptyState(source, composer, ((Integer) changedObject).intValue());
			}
			case 10: {
				m_2 composer = (m_2) composerObject;
				return ExploreGroupsTabKt.renderEmptyIcon(source, composer, ((Integer) changedObject).intValue());
			}
			case 11: {
				m_2 composer = (m_2) composerObject;
				return ExploreGroupsTabKt.renderEmptyText(source, composer, ((Integer) changedObject).intValue());
			}
			case 12: {
				m_2 composer = (m_2) composerObject;
				return GroupsRecentSearchesContentKt.noSearchesMessageEntry(source, composer, ((Integer) changedObject).intValue());
			}
			case 13: {
				m_2 composer = (m_2) composerObject;
				return DraftsScreenScheduledTabKt.emptyLabel(source, composer, ((Integer) changedObject).intValue());
			}
			case 14: {
				m_2 composer = (m_2) composerObject;
				return DraftsScreenUnsentTabKt.InfoBanner(source, composer, ((Integer) changedObject).intValue());
			}
			case 15: {
				m_2 composer = (m_2) composerObject;
				return DraftsScreenUnsentTabKt.EmptyState(source, composer, ((Integer) changedObject).intValue());
			}
			case 16: {
				m_2 composer = (m_2) composerObject;
				return GroupProfileSearchTruthsKt.emptyState(source, composer, ((Integer) changedObject).intValue());
			}
			case 17: {
				m_2 composer = (m_2) composerObject;
				return FollowersListKt.LoadingIndicatorBox(source, composer, ((Integer) changedObject).intValue());
			}
			case 18: {
				m_2 composer = (m_2) composerObject;
				return FollowingListKt.emptyState(source, composer, ((Integer) changedObject).intValue());
			}
			case 19: {
				m_2 composer = (m_2) composerObject;
				return MutualFollowersList.emptyState(source, composer, ((Integer) changedObject).intValue());
			}
			// Reached for index 20 and for every value outside 0 to 19, negatives included.
			default: {
				m_2 composer = (m_2) composerObject;
				return VerifiedFollowersListKt.loadingIndicatorBox(source, composer, ((Integer) changedObject).intValue());
			}
		}
	}
}
