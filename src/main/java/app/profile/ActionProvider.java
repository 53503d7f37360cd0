/*
 * A Function0 that binds a callback and, on invoke, passes it to one UserProfileScreenHost tab or
 * action helper picked by kind. Kinds 0 to 7 map in order to the likes, truths, replies and media
 * helpers, two for each tab.
 */
package app.profile;

import functions.Function0;

import functions.Function1;

public final class ActionProvider implements Function0 {
    /**
     * Set once. An unmatched value does not throw; it falls through to invokeNull.
     */
    public final int kind;
    public final Function1 callback;

    
    public ActionProvider(Function1 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserProfileScreenHost.selectLikesTab(this.callback);
            case 1:
                return UserProfileScreenHost.showLikesTab(this.callback);
            case 2:
                return UserProfileScreenHost.showTruthsTab(this.callback);
            case 3:
                return UserProfileScreenHost.selectTruthsAction(this.callback);
            case 4:
                return UserProfileScreenHost.showRepliesAction(this.callback);
            case 5:
                return UserProfileScreenHost.showRepliesTab(this.callback);
            case 6:
                return UserProfileScreenHost.showMediaTab(this.callback);
            case 7:
                return UserProfileScreenHost.selectMediaAction(this.callback);
            default:
                return UserProfileScreenHost.invokeNull(this.callback);
        }
    }
}
