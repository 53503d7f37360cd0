package app.discover;

import functions.Function1;

import animation.UiStateScope;
import layout.PlacementScope;

import com.torletor.app.features.discover.UiStateOrContentKt;
import com.torletor.core.data.models.TorleTorUser;

public final class UserMapper implements Function1 {
    public final int kind;

    public UserMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument type depends on kind. Kind 0 expects a PlacementScope, kind 1 a
        // TorleTorUser, and any other value a UiStateScope.
        switch (this.kind) {
            case 0:
                return DiscoverTrendingContentKt.SlidingAvatarStackMeasurePolicy.placeEmptyLayout((PlacementScope) value);
            case 1:
                return DiscoverTrendingContentKt.formatUserLabel((TorleTorUser) value);
        }
        return UiStateOrContentKt.contentTransform((UiStateScope) value);
    }
}
