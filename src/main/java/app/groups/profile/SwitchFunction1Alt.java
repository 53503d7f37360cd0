/*
 * Routes a single argument to one of thirty targets chosen by kind, covering navigation option
 * blocks, a pair handler and many timeline intent handlers. Instances hold no state besides kind,
 * so the same kind always reaches the same target. invoke casts the argument to the type its case
 * expects. The code that creates an instance and the code that calls it must agree on both kind
 * and argument type, or the call fails with ClassCastException.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import com.torletor.core.data.models.groups.TruthGroup;
import com.torletor.core.ui.timeline.intent.TruthIntent.AdClicked;
import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark;
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote;
import uievent.FeedUpdateEvent;
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow;
import com.torletor.core.ui.timeline.intent.TruthIntent.Like;
import com.torletor.core.ui.timeline.intent.TruthIntent.MuteConversation;
import com.torletor.core.ui.timeline.intent.TruthIntent.NotInterestedInThisItem;
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply;
import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll;
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote;
import app.groups.actions.GroupModerationAction.ToggleAdminRole;
import kotlin.Pair;

// Order: 0 GroupProfileScreen.GroupProfileRouteAction.navigateToGroup; 1 GroupProfileScreen.GroupProfileRouteAction.markDismissed; 2 GroupProfileSearchScreen.showIgnoreEvent; 3 GroupProfileComposables.onSearchText; 4 GroupProfileComposables.onRefreshRequested; 5 GroupProfileComposables.onFilterSelectedExtra; 6 GroupProfileComposables.onBookmarkClick; 7 GroupProfileComposables.onSearchSubmit; 8 GroupProfileComposables.onImageSelected; 9 GroupProfileComposables.onMemberClick; 10 GroupProfileComposables.onOptionSelected; 11 GroupProfileComposables.onStatusSelected; 12 GroupProfileComposables.onAvatarChanged; 13 GroupProfileComposables.onTopicSelected; 14 GroupProfileComposables.onPostClick; 15 GroupProfileComposables.onMemberRemoved; 16 GroupProfileComposables.onReplySubmit; 17 GroupProfileComposables.onTagAdded; 18 GroupProfileComposables.onGroupRefreshed; 19 GroupProfileComposables.onVisibilityToggle; 20 GroupProfileComposables.onHashtagClick; 21 GroupProfileComposables.onRefreshDone; 22 GroupProfileComposables.onSortOrderSelected; 23 GroupProfileComposables.onSortOrderChanged; 24 GroupProfileComposables.onFilterSelected; 25 GroupProfileComposables.onCommentClick; 26 GroupProfileComposables.onMemberRemovedExtra; 27 GroupProfileComposables.onCategoryChanged; 28 GroupProfileComposables.onStatusClick; 29 GroupProfileComposables.onSubmit
public final class SwitchFunction1Alt implements Function1<Object, Object> {
    /**
     * Values 0 to 28 have their own case; 29 and every unmatched value, negative or larger, call
     * onSubmit.
     */
    public final int kind;

    public SwitchFunction1Alt(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            // Kinds 0 and 1 take androidx navigation builders rather than events: a
            // NavOptionsBuilder and a PopUpToBuilder.
            case 0: return GroupProfileScreen.GroupProfileRouteAction.navigateToGroup((NavOptionsBuilder) p0);
            case 1: return GroupProfileScreen.GroupProfileRouteAction.markDismissed((PopUpToBuilder) p0);
            // The argument is cast to the raw kotlin Pair, so its component types are not checked
            // here.
            case 2: return GroupProfileSearchScreen.showIgnoreEvent((Pair) p0);
            case 3: return GroupProfileComposables.onSearchText((String) p0);
            // Kinds 4 to 12 and 21 to 29 take the same run of intent types (Reply, Like, Bookmark,
            // Upvote, Downvote, VotePoll, MuteConversation, NotInterestedInThisItem, AdClicked)
            // but call different targets, so two kinds with the same argument type are not
            // interchangeable.
            case 4: return GroupProfileComposables.onRefreshRequested((Reply) p0);
            case 5: return GroupProfileComposables.onFilterSelectedExtra((Like) p0);
            case 6: return GroupProfileComposables.onBookmarkClick((Bookmark) p0);
            case 7: return GroupProfileComposables.onSearchSubmit((Upvote) p0);
            case 8: return GroupProfileComposables.onImageSelected((Downvote) p0);
            case 9: return GroupProfileComposables.onMemberClick((VotePoll) p0);
            case 10: return GroupProfileComposables.onOptionSelected((MuteConversation) p0);
            case 11: return GroupProfileComposables.onStatusSelected((NotInterestedInThisItem) p0);
            case 12: return GroupProfileComposables.onAvatarChanged((AdClicked) p0);
            // Kinds 3, 13, 17 and 20 all accept a String, so the argument type alone cannot tell
            // them apart.
            case 13: return GroupProfileComposables.onTopicSelected((String) p0);
            // Kinds 14 to 19 take Follow, FeedUpdateEvent, ToggleAdminRole, String, TruthGroup and
            // Boolean in turn.
            case 14: return GroupProfileComposables.onPostClick((Follow) p0);
            case 15: return GroupProfileComposables.onMemberRemoved((FeedUpdateEvent) p0);
            case 16: return GroupProfileComposables.onReplySubmit((ToggleAdminRole) p0);
            case 17: return GroupProfileComposables.onTagAdded((String) p0);
            case 18: return GroupProfileComposables.onGroupRefreshed((TruthGroup) p0);
            case 19: return GroupProfileComposables.onVisibilityToggle((Boolean) p0);
            case 20: return GroupProfileComposables.onHashtagClick((String) p0);
            case 21: return GroupProfileComposables.onRefreshDone((Reply) p0);
            case 22: return GroupProfileComposables.onSortOrderSelected((Like) p0);
            case 23: return GroupProfileComposables.onSortOrderChanged((Bookmark) p0);
            case 24: return GroupProfileComposables.onFilterSelected((Upvote) p0);
            case 25: return GroupProfileComposables.onCommentClick((Downvote) p0);
            case 26: return GroupProfileComposables.onMemberRemovedExtra((VotePoll) p0);
            case 27: return GroupProfileComposables.onCategoryChanged((MuteConversation) p0);
            case 28: return GroupProfileComposables.onStatusClick((NotInterestedInThisItem) p0);
            default: return GroupProfileComposables.onSubmit((AdClicked) p0);
        }
    }
}
