package dralerio;

import He.k_2;
import com.torletor.core.data.models.TorleTorUser;

public final class UserMapper implements k_2 {
    @Override
    public final Object invoke(Object socialUserObj) {
        // Keys each TorleTorUser via userKey; other argument types throw ClassCastException.
        return DraleRioScreen.userKey((TorleTorUser) socialUserObj);
    }
}
