/*
 * One stateless one-argument function class serves eleven targets across the group profile tabs,
 * from event handlers to transition specs and a key function, with kind choosing the target.
 * invoke casts its single argument to that target's type and returns whatever the target returns.
 * Each instance must therefore receive only values of the type its kind expects.
 */
package app.groups.profile;

import kotlin.jvm.functions.Function1;

import androidx.compose.animation.AnimatedContentTransitionScope;
import uievent.FeedUpdateEvent;
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow;
import app.groups.actions.GroupModerationAction.ToggleAdminRole;
import com.torletor.core.data.models.groups.TruthGroup;
import com.torletor.core.data.models.groups.TruthGroupTag;

// Order: 0 GroupProfileComposables.onTopicClick; 1 GroupProfileComposables.onReactionClick; 2 GroupProfileComposables.onMemberChanged; 3 GroupProfileComposables.onCommentSubmit; 4 GroupProfileComposables.onUsernameClick; 5 GroupProfileComposables.onGroupSelected; 6 GroupProfileComposables.onToggleSelected; 7 GroupMediaTabKt.uiStateOrContentSpec; 8 GroupMembersListKt.membersListTransitionSpecEntry; 9 GroupProfileTopicsTabKt.tagKey; 10 GroupTruthsTabKt.uiStateOrContentSpec
public final class SwitchFunction1 implements Function1<Object, Object> {
    public final int kind;

    public SwitchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only kind is read, so two instances with the same kind behave alike; any kind outside 0
        // to 9 ends at the default branch.
        switch (kind) {
            case 0: return GroupProfileComposables.onTopicClick((String) p0);
            case 1: return GroupProfileComposables.onReactionClick((Follow) p0);
            case 2: return GroupProfileComposables.onMemberChanged((FeedUpdateEvent) p0);
            case 3: return GroupProfileComposables.onCommentSubmit((ToggleAdminRole) p0);
            case 4: return GroupProfileComposables.onUsernameClick((String) p0);
            case 5: return GroupProfileComposables.onGroupSelected((TruthGroup) p0);
            case 6: return GroupProfileComposables.onToggleSelected((Boolean) p0);
            // Kinds 7, 8 and 10 receive an AnimatedContentTransitionScope; the media and truths
            // tabs each have their own target named uiStateOrContentSpec.
            case 7: return GroupMediaTabKt.uiStateOrContentSpec((AnimatedContentTransitionScope) p0);
            case 8: return GroupMembersListKt.membersListTransitionSpecEntry((AnimatedContentTransitionScope) p0);
            case 9: return GroupProfileTopicsTabKt.tagKey((TruthGroupTag) p0);
            default: return GroupTruthsTabKt.uiStateOrContentSpec((AnimatedContentTransitionScope) p0);
        }
    }
}
