/*
 * Checks each TorleTorUser given to invoke against the stored member-updated event through
 * BannedMemberUpdateCollector.isSameAccount, and returns that result.
 */
package dralerio;

import app.data.GroupEvent;
import He.k_2;
import com.torletor.core.data.models.TorleTorUser;

public final class UserMapperWrapper implements k_2 {

    /**
     * Declared as GroupEvent, but the constructor accepts only a GroupEvent.MemberUpdated, and
     * this final field is set nowhere else.
     */
    public final GroupEvent filter;

    public UserMapperWrapper(GroupEvent.MemberUpdated filter) {
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object socialUserObj) {
        return BannedMemberUpdateCollector.isSameAccount(this.filter, (TorleTorUser) socialUserObj);
    }
}
