/*
 * Puts three one-argument callbacks behind Function1, picked by kind, reusing the untyped fields
 * context and callback. Kinds 0 and 1 treat them as the view model and a Mute action and pass the
 * argument as a NavHandler to onMuteConfirmed or onUnmuteConfirmed. Any other kind treats them as
 * a Context and a Function1 and passes the argument as a PreferencesPair to
 * buildPreferencesScreen.
 */
package app.editgroups;

import android.content.Context;

import app.groups.actions.GroupModerationAction;

import app.prefs.PreferencesPair;

import kotlin.jvm.functions.Function1;

import navigation.NavHandler;

public final class ContextCallbackLambda implements Function1 {

    public final int kind;

    public final Object context;

    public final Object callback;

    /**
     * The objects given as context_cb and callback_cb must match the types that kind i casts them
     * to in invoke, or the call throws ClassCastException.
     */
    public ContextCallbackLambda(int i, Object context_cb, Object callback_cb) {
        this.kind = i;
        this.context = context_cb;
        this.callback = callback_cb;
    }

    @Override
    public final Object invoke(Object cb) {
        switch (this.kind) {
            case 0:
                EditGroupsFeedViewModel slot_obj = (EditGroupsFeedViewModel) this.context;
                GroupModerationAction.Mute capturedgroupmoderationaction_mute = (GroupModerationAction.Mute) this.callback;
                return EditGroupsFeedViewModel.HandleMuteGroupIntent.onMuteConfirmed(slot_obj, capturedgroupmoderationaction_mute, (NavHandler) cb);
            case 1:
                EditGroupsFeedViewModel slot_obj2 = (EditGroupsFeedViewModel) this.context;
                GroupModerationAction.Mute capturedgroupmoderationaction_mute2 = (GroupModerationAction.Mute) this.callback;
                return EditGroupsFeedViewModel.HandleMuteGroupIntent.onUnmuteConfirmed(slot_obj2, capturedgroupmoderationaction_mute2, (NavHandler) cb);
            default:
                Context cb_cb2 = (Context) this.context;
                Function1 cb_cb = (Function1) this.callback;
                PreferencesPair topStart = (PreferencesPair) cb;
                return EditGroupsFeedScreen.buildPreferencesScreen(cb_cb2, cb_cb, topStart);
        }
    }
}
