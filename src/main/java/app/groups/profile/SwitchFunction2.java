/*
 * One stateless two-argument function class covers twenty-four targets. Some are fixed composable
 * bodies that take a Composer and an Integer; others are small handlers that take pairs such as a
 * String with a Boolean or a GroupTagType. kind picks the target, and invoke only casts p0 and p1
 * before forwarding them. The caller's arguments must match the case: passing a Composer to a
 * handler kind, or a String to a composable kind, fails at the cast.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.chat.model.AdContext;
import com.torletor.core.data.models.groups.GroupTagType;

// Order: 0 ComposableSingletonsGroupAboutTab.aboutTab; 1 ComposableSingletonsGroupAboutTab.emptyContent; 2 ComposableSingletonsGroupAboutTab.membersHeader; 3 ComposableSingletonsGroupMediaTab.mediaTab; 4 ComposableSingletonsGroupMembersList.membersListPlaceholder; 5 ComposableSingletonsGroupMembersList.membersListEmptyState; 6 ComposableSingletonsGroupMembersList.membersListFooter; 7 GroupProfileComposables.showTruthsTab; 8 GroupProfileComposables.onTagFilterChanged; 9 GroupProfileComposables.showTopicsTab; 10 GroupProfileComposables.onPostActionSelected; 11 GroupProfileComposables.onHashtagToggle; 12 GroupProfileComposables.onScrollPositionChanged; 13 GroupProfileComposables.onTagSelectedWithType; 14 GroupProfileComposables.showTopAppBar; 15 GroupProfileComposables.onPostAction; 16 GroupProfileComposables.onTagToggle; 17 GroupProfileComposables.onLayoutChanged; 18 GroupProfileSearchComposables.showSearchOverlay; 19 GroupProfileTopicsTabSingletons.GroupProfileTopicsTabContent; 20 GroupMediaTabKt.emptyStateEntry; 21 GroupMembersListKt.ignoreSearchValueEntry; 22 GroupTruthsTabKt.previewPlaceholder; 23 GroupTruthsTabKt.truthsIconPreview
public final class SwitchFunction2 implements Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 22 have their own case; any other value, including negative ones, calls
     * truthsIconPreview.
     */
    public final int kind;

    public SwitchFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // Kinds 0 to 7, 9, 14 and 18 to 20, plus the default, are composable bodies: p0 is a
            // Composer and p1 an Integer.
            case 0: return ComposableSingletonsGroupAboutTab.aboutTab((Composer) p0, (Integer) p1);
            case 1: return ComposableSingletonsGroupAboutTab.emptyContent((Composer) p0, (Integer) p1);
            case 2: return ComposableSingletonsGroupAboutTab.membersHeader((Composer) p0, (Integer) p1);
            case 3: return ComposableSingletonsGroupMediaTab.mediaTab((Composer) p0, (Integer) p1);
            case 4: return ComposableSingletonsGroupMembersList.membersListPlaceholder((Composer) p0, (Integer) p1);
            case 5: return ComposableSingletonsGroupMembersList.membersListEmptyState((Composer) p0, (Integer) p1);
            case 6: return ComposableSingletonsGroupMembersList.membersListFooter((Composer) p0, (Integer) p1);
            case 7: return GroupProfileComposables.showTruthsTab((Composer) p0, (Integer) p1);
            // Kinds 8 and 13 take a String and a GroupTagType, 10 and 15 an AdContext and a
            // String, and 11, 16 and 21 a String and a Boolean.
            case 8: return GroupProfileComposables.onTagFilterChanged((String) p0, (GroupTagType) p1);
            case 9: return GroupProfileComposables.showTopicsTab((Composer) p0, (Integer) p1);
            case 10: return GroupProfileComposables.onPostActionSelected((AdContext) p0, (String) p1);
            case 11: return GroupProfileComposables.onHashtagToggle((String) p0, (Boolean) p1);
            // Kinds 12, 17 and 22 receive two Integers, so p0 is not a Composer for them.
            case 12: return GroupProfileComposables.onScrollPositionChanged((Integer) p0, (Integer) p1);
            case 13: return GroupProfileComposables.onTagSelectedWithType((String) p0, (GroupTagType) p1);
            case 14: return GroupProfileComposables.showTopAppBar((Composer) p0, (Integer) p1);
            case 15: return GroupProfileComposables.onPostAction((AdContext) p0, (String) p1);
            case 16: return GroupProfileComposables.onTagToggle((String) p0, (Boolean) p1);
            case 17: return GroupProfileComposables.onLayoutChanged((Integer) p0, (Integer) p1);
            case 18: return GroupProfileSearchComposables.showSearchOverlay((Composer) p0, (Integer) p1);
            case 19: return GroupProfileTopicsTabSingletons.GroupProfileTopicsTabContent((Composer) p0, (Integer) p1);
            case 20: return GroupMediaTabKt.emptyStateEntry((Composer) p0, (Integer) p1);
            case 21: return GroupMembersListKt.ignoreSearchValueEntry((String) p0, (Boolean) p1);
            case 22: return GroupTruthsTabKt.previewPlaceholder((Integer) p0, (Integer) p1);
            default: return GroupTruthsTabKt.truthsIconPreview((Composer) p0, (Integer) p1);
        }
    }
}
