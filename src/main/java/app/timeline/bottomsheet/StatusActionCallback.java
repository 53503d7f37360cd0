/*
 * Single-argument callback that takes a NavHandler and runs a block-user or mute-group action on a
 * StatusOverflowBottomSheetViewModel, passing along its two stored strings. Kind picks the plain
 * or retry variant of each action.
 */
package app.timeline.bottomsheet;

import functions.Function1;

import nav.NavHandler;

public final class StatusActionCallback implements Function1 {
    public final int kind;
    public final StatusOverflowBottomSheetViewModel owner;
    public final String key;
    public final String id;

    /**
     * str becomes key and str2 becomes id, and every callback receives key before id. Swapping
     * them at the call site swaps both string arguments.
     */
    public StatusActionCallback(StatusOverflowBottomSheetViewModel statusOverflowBottomSheetViewModel, String str, String str2, int i) {
        this.kind = i;
        this.owner = statusOverflowBottomSheetViewModel;
        this.key = str;
        this.id = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 is blockUserCallback, 1 is blockUserRetryCallback and 2 is muteGroupCallback. Any
        // other value goes to muteGroupCallbackRetry.
        switch (this.kind) {
            case 0: {
                String action = this.id;
                NavHandler navHandler = (NavHandler) obj;
                return BlockUserIntent.blockUserCallback(this.owner, this.key, action, navHandler);
            }
            case 1: {
                String action = this.id;
                NavHandler navHandler = (NavHandler) obj;
                return BlockUserIntent.blockUserRetryCallback(this.owner, this.key, action, navHandler);
            }
            case 2: {
                String action = this.id;
                NavHandler navHandler = (NavHandler) obj;
                return MuteGroupIntentCoroutine.muteGroupCallback(this.owner, this.key, action, navHandler);
            }
            default: {
                String action = this.id;
                NavHandler navHandler = (NavHandler) obj;
                return MuteGroupIntentCoroutine.muteGroupCallbackRetry(this.owner, this.key, action, navHandler);
            }
        }
    }
}
