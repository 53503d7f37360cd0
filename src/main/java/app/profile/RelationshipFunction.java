/*
 * A Function3 for two profile layouts, chosen by the constructor used. The suspended form keeps
 * the suspended state, a callback and an action, and renders the suspended scaffold in a
 * ColumnScope. The profile form keeps the loaded profile, the relationship and a callback, and
 * renders the title action in a BoxScope. The relationship field therefore holds either a
 * UserRelationship or a Function1.
 */
package app.profile;

import functions.Function1;

import functions.Function3;

import layout.BoxScope;

import layout.ColumnScope;

import com.torletor.core.data.models.UserRelationship;

import runtime.Composer;

public final class RelationshipFunction implements Function3 {
    /**
     * 0 for the suspended constructor and 1 for the profile constructor; invoke treats every value
     * other than 0 as the profile form.
     */
    public final int kind;
    public final UserProfileState source;
    public final Function1 callback;
    /**
     * Untyped because its content depends on kind; invoke casts it back.
     */
    public final Object relationship;

    
    public RelationshipFunction(UserProfileState.Profile profile, UserRelationship userRelationship, Function1 callback) {
        this.kind = 1;
        this.source = profile;
        this.relationship = userRelationship;
        this.callback = callback;
    }
    public RelationshipFunction(UserProfileState.Suspended suspended, Function1 callback, Function1 onAction) {
        this.kind = 0;
        this.source = suspended;
        this.callback = callback;
        this.relationship = onAction;
    }
    @Override // functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                UserProfileState.Suspended state = (UserProfileState.Suspended) this.source;
                Function1 onAction = (Function1) this.relationship;
                ColumnScope $this$Scaffold = (ColumnScope) scope;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                return UserProfileScreenHost.showSuspendedScaffold(state, this.callback, onAction, $this$Scaffold, $composer, $changed);
            }
            default: {
                UserProfileState.Profile state = (UserProfileState.Profile) this.source;
                UserRelationship userRelationship = (UserRelationship) this.relationship;
                BoxScope $this$Box = (BoxScope) scope;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                return UserProfileScreenHost.showProfileTitleAction(state, userRelationship, this.callback, $this$Box, $composer, $changed);
            }
        }
    }
}
