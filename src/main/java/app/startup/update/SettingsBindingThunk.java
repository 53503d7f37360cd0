/*
 * One two-argument callback class serves three targets, each with its own constructor that fixes
 * kind. The constructors fill the same five fields with different types, and invoke casts them
 * back according to kind, passing the Composer argument last. Kind 0 calls minAppUpdateContent, 1
 * calls newsFollowHeader, and 2 calls ItemCountProvider.render.
 */
package app.startup.update;

import functions.Function1;
import functions.Function2;
import functions.Function0;

import ui.Modifier;

import com.torletor.core.data.models.MinAppVersion;

import app.compose.lambdas2.NewsFollowHeaderKt;

import discover.DiscoverSearchUiState;
import discover.ItemCountProvider;

import items.ItemSource;

import java.util.Set;

import lang.Unit;

import runtime.ComposeHelpers;
import runtime.Composer;

public final class SettingsBindingThunk implements Function2 {
    public final int kind;
    public final Object version;
    public final boolean enabled;
    /**
     * First and second swap roles between constructors. For kind 1, first holds the Function0 and
     * second the Function1, and invoke passes second before first to match newsFollowHeader's
     * parameter order.
     */
    public final Object first;
    public final int index;
    public final Object second;

    public SettingsBindingThunk(MinAppVersion minAppVersion, boolean z, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.version = minAppVersion;
        this.enabled = z;
        this.first = function0;
        this.second = function02;
        this.index = i;
    }

    public SettingsBindingThunk(boolean z, Set set, Function1 function1, Function0 function0, int i) {
        this.kind = 1;
        this.enabled = z;
        this.version = set;
        this.second = function1;
        this.first = function0;
        this.index = i;
    }

    public SettingsBindingThunk(boolean z, ItemSource itemSource, Modifier modifier, DiscoverSearchUiState discoverSearchUiState, int i) {
        this.kind = 2;
        this.enabled = z;
        this.version = itemSource;
        this.first = modifier;
        this.second = discoverSearchUiState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        Object obj3 = this.version;
        boolean z = this.enabled;
        // The default branch covers kind 2 only, since the three constructors set kind to exactly
        // 0, 1 and 2.
        switch (i) {
            case 0:
                return UpdatePromptScreenKt.minAppUpdateContent((MinAppVersion) obj3, z, (Function0) obj2, (Function0) obj, this.index, (Composer) p0, (Integer) p1);
            case 1:
                return NewsFollowHeaderKt.newsFollowHeader(z, (Set) obj3, (Function1) obj, (Function0) obj2, this.index, (Composer) p0, (Integer) p1);
            default:
                ((Integer) p1).intValue();
                // Unlike the other branches, this one ignores the passed Integer and computes
                // flags from index with the low bit set. For example, index 4 becomes 5 before
                // updateChangedFlags.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.index | 1);
                ItemCountProvider.render(this.enabled, (ItemSource) this.version, (Modifier) this.first, (DiscoverSearchUiState) this.second, (Composer) p0, changedFlags);
                // Returns Unit.INSTANCE itself, because render's result is not forwarded.
                return Unit.INSTANCE;
        }
    }
}
