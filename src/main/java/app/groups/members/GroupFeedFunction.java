/*
 * Holds the same screen state and callbacks as GroupDetailFunction, with an identical constructor
 * parameter order, but exposes them as a two-argument composable that needs no scope. On invoke it
 * takes only a Composer and an Integer. It then passes the captured padding, loading state,
 * refresh flag, group data and callbacks, followed by those two, to
 * GroupManageMembersScreen.ScreenContent.
 */
package app.groups.members;

import He.Function0;

import He.Function1;

import He.Function2;

import I.PaddingValues;

import com.torletor.core.common.ui.loadingstate.LoadingState;
import com.torletor.core.data.models.groups.TruthGroup;

import gd.NavHandler;

import v0.Composer;

public final class GroupFeedFunction implements Function2 {

    public final PaddingValues state;
    public final LoadingState loadingState;
    public final boolean isLoading;
    public final Function0 header;
    public final TruthGroup group;
    public final java.util.List members;
    public final java.util.Map extras;
    public final String groupId;
    public final Function0 footer;
    public final Function1 itemBuilder;
    public final NavHandler actions;
    public final Function2 onSelect;

    /**
     * Callbacks and padding come first and isLoading comes last, while ScreenContent receives
     * padding, loadingState and isLoading first. Keep the field assignments and the call in invoke
     * consistent when changing either.
     */
    public GroupFeedFunction(
            Function0 header,
            Function0 footer,
            Function1 itemBuilder,
            Function2 onSelect,
            PaddingValues state,
            LoadingState loadingState,
            TruthGroup group,
            NavHandler actions,
            String groupId,
            java.util.List members,
            java.util.Map extras,
            boolean isLoading
    ) {
        this.state = state;
        this.loadingState = loadingState;
        this.isLoading = isLoading;
        this.header = header;
        this.group = group;
        this.members = members;
        this.extras = extras;
        this.groupId = groupId;
        this.footer = footer;
        this.itemBuilder = itemBuilder;
        this.actions = actions;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Header and footer are both Function0 and itemBuilder is a Function1, so this argument
        // order is checked only loosely by the types; a swap compiles but misroutes callbacks.
        return GroupManageMembersScreen.ScreenContent(this.state, this.loadingState, this.isLoading, this.header, this.group, this.members, this.extras, this.groupId, this.footer, this.itemBuilder, this.actions, this.onSelect, composer, intValue);
    }
}
