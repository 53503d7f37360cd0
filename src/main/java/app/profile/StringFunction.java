/*
 * A one-argument callback bound to a NavHandler. It treats its string argument as a search query
 * for kind 0, a mention for kind 1 and a hashtag for any other kind, and passes it with the
 * handler to the matching UserProfileScreenHost helper. A non-string argument throws on the cast.
 */
package app.profile;

import functions.Function1;

import routing.NavHandler;

public final class StringFunction implements Function1 {
    public final int kind;
    public final NavHandler source;

    
    public StringFunction(NavHandler navHandler, int i) {
        this.kind = i;
        this.source = navHandler;
    }
    @Override // functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String query = (String) value;
                return UserProfileScreenHost.sendSearch(this.source, query);
            case 1:
                String mention = (String) value;
                return UserProfileScreenHost.openMentionAction(this.source, mention);
            default:
                String hashtag = (String) value;
                return UserProfileScreenHost.openHashtag(this.source, hashtag);
        }
    }
}
