/*
 * A stateless Function2 that casts both arguments to TorleTorUser and returns
 * ListenForChanges.areSameUser for that pair.
 */
package app.preferences2;

import kotlin.jvm.functions.Function2;

import com.torletor.core.data.models.TorleTorUser;

public final class UserComparator implements Function2 {
    public UserComparator() {
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        return PreferencesManagerImpl.ListenForChanges.areSameUser((TorleTorUser) p1, (TorleTorUser) p2);
    }
}
