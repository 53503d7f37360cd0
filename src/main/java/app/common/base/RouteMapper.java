/*
 * Binds a view model and a mute action so that invoke can hand both, together with the NavHandler
 * it receives, to a HandleMuteGroupIntentCoroutine callback. Kind 0 selects
 * applyMuteStateCallbackAlt and every other value selects applyMuteStateCallback. Both branches
 * receive the same three arguments, so kind alone decides the result.
 */
package app.common.base;

import He.k_2;
import app.groups.actions.GroupModerationAction;
import navigation.NavHandler;

public final class RouteMapper implements k_2 {
    public final LegacyTimelineViewModel owner;
    public final GroupModerationAction.Mute argument;
    // Selects which call invoke() forwards to
    public final int kind;

    public RouteMapper(LegacyTimelineViewModel owner, GroupModerationAction.Mute action, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = action;
    }

    @Override
    public final Object invoke(Object navHandlerObj) {
        int kind = this.kind;
        // For example, kind 1 or kind -1 falls to the default branch and calls
        // applyMuteStateCallback.
        switch (kind) {
            case 0: {
                GroupModerationAction.Mute action = this.argument;
                NavHandler navHandler = (NavHandler) navHandlerObj;
                return LegacyTimelineViewModel.HandleMuteGroupIntentCoroutine.applyMuteStateCallbackAlt(owner, action, navHandler);
            }
            default: {
                GroupModerationAction.Mute action = this.argument;
                NavHandler navHandler = (NavHandler) navHandlerObj;
                return LegacyTimelineViewModel.HandleMuteGroupIntentCoroutine.applyMuteStateCallback(owner, action, navHandler);
            }
        }
    }
}
