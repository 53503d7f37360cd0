/*
 * A Function0 that stores one untyped value and passes it to a clearing or running helper picked
 * by kind. Kinds 0 to 3 cast the value to ComposeThemeState and clear the profile, selected-group,
 * selected-item or media-grid state. Any other kind casts it to Function0 and runs it through
 * ProfileMediaTabGridKt.runAction.
 */
package app.profile;

import functions.Function0;

import runtime.ComposeThemeState;

public final class ValueProvider implements Function0 {
    public final int kind;
    public final Object value;

    
    public ValueProvider(Object value, int i) {
        this.kind = i;
        this.value = value;
    }
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserProfileScreenHost.clearProfileState((ComposeThemeState) this.value);
            case 1:
                return UserProfileSearchScreenKt.clearSelectedGroupEntry((ComposeThemeState) this.value);
            case 2:
                return UserProfileSearchScreenKt.clearSelectedItemEntry((ComposeThemeState) this.value);
            case 3:
                return ProfileMediaTabGridKt.clearState((ComposeThemeState) this.value);
            default:
                Function0 action = (Function0) this.value;
                return ProfileMediaTabGridKt.runAction(action);
        }
    }
}
