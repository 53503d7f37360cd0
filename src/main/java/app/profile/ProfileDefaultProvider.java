/*
 * A Function0 returning one of three regex values from UserProfileScreenHost: kind 0 gives the
 * replies pattern, kind 1 the replies regex, and any other kind the favorites regex.
 */
package app.profile;

import functions.Function0;

public final class ProfileDefaultProvider implements Function0 {
    public final int kind;

    
    public ProfileDefaultProvider(int i) {
        this.kind = i;
    }
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserProfileScreenHost.getRepliesPatternRegex();
            case 1:
                return UserProfileScreenHost.getRepliesRegex();
            default:
                return UserProfileScreenHost.getFavoritesRegex();
        }
    }
}
