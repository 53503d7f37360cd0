/*
 * Captures a callback and a target, so a later no-argument call runs one of several tab actions or
 * dismisses a sheet. The first constructor stores a DiscoverSearchTabType with a caller-chosen
 * kind. The second stores a FocusManager and always uses kind 8, which invoke sends to
 * dismissSheet.
 */
package app.discover;

import functions.Function0;
import functions.Function1;

import focus.FocusManager;

import com.torletor.app.features.discover.tabs.DiscoverSearchTabType;

public final class DiscoverTabSupplier implements Function0 {

    public final int kind;
    public final Function1 callback;
    /**
     * Typed as Object because it holds either a DiscoverSearchTabType or a FocusManager; invoke
     * casts it according to kind.
     */
    public final Object target;

    public DiscoverTabSupplier(Function1 function1, DiscoverSearchTabType discoverSearchTabType, int i) {
        this.kind = i;
        this.callback = function1;
        this.target = discoverSearchTabType;
    }

    public DiscoverTabSupplier(FocusManager focusManager, Function1 function1) {
        // Kind 8 lies outside the tab cases 0 to 7, so instances built here always reach the
        // default branch of invoke.
        this.kind = 8;
        this.target = focusManager;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.callback;
        // Kinds 0 to 7 each pair the callback with the tab type for one DiscoverSearchContentKt
        // action. All other kinds use the default branch, which expects target to be a
        // FocusManager, and only the second constructor stores one.
        switch (this.kind) {
            case 0:
                return DiscoverSearchContentKt.onTabScrollBottom(function1, (DiscoverSearchTabType) this.target);
            case 1:
                return DiscoverSearchContentKt.onTabRefresh(function1, (DiscoverSearchTabType) this.target);
            case 2:
                return DiscoverSearchContentKt.onTabReselect(function1, (DiscoverSearchTabType) this.target);
            case 3:
                return DiscoverSearchContentKt.onTabSelect(function1, (DiscoverSearchTabType) this.target);
            case 4:
                return DiscoverSearchContentKt.onTabClose(function1, (DiscoverSearchTabType) this.target);
            case 5:
                return DiscoverSearchContentKt.onTabDismiss(function1, (DiscoverSearchTabType) this.target);
            case 6:
                return DiscoverSearchContentKt.onTabScrollTop(function1, (DiscoverSearchTabType) this.target);
            case 7:
                return DiscoverSearchContentKt.onTabClick(function1, (DiscoverSearchTabType) this.target);
            default: {
                return DiscoverScreen.dismissSheet((FocusManager) this.target, function1);
            }
        }
    }
}
