/*
 * Captures loading state, a refresh flag, group data and callbacks, and replays them as a
 * three-argument scaffold body. Unlike GroupDetailFunction and GroupFeedFunction, it holds no
 * padding: the caller supplies PaddingValues as the first argument, together with a Composer and
 * an Integer. It forwards the padding first, then the captured values, to
 * GroupManageMembersScreen.ScreenScaffold.
 */
package app.groups.members;

import He.Function0;

import He.Function1;

import He.Function2;

import He.Function3;

import I.PaddingValues;

import com.torletor.core.common.ui.loadingstate.LoadingState;
import com.torletor.core.data.models.groups.TruthGroup;

import gd.NavHandler;

import v0.Composer;

public final class GroupPageFunction implements Function3 {

    public final LoadingState loadingState;
    public final Function0 header;
    public final boolean isRefreshing;
    public final TruthGroup group;
    public final java.util.List members;
    public final java.util.Map extras;
    public final String groupId;
    public final Function0 footer;
    public final Function1 itemBuilder;
    public final NavHandler actions;
    public final Function2 onSelect;

    /**
     * Parameters come in nearly the renderer's order, except that header precedes isRefreshing
     * here while ScreenScaffold takes isRefreshing before header.
     */
    public GroupPageFunction(
            LoadingState loadingState,
            Function0 header,
            boolean isRefreshing,
            TruthGroup group,
            java.util.List members,
            java.util.Map extras,
            String groupId,
            Function0 footer,
            Function1 itemBuilder,
            NavHandler actions,
            Function2 onSelect
    ) {
        this.loadingState = loadingState;
        this.header = header;
        this.isRefreshing = isRefreshing;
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The padding is the call's first argument, so the same instance can be rendered under
        // different padding without being rebuilt.
        return GroupManageMembersScreen.ScreenScaffold(paddingValues, this.loadingState, this.isRefreshing, this.header, this.group, this.members, this.extras, this.groupId, this.footer, this.itemBuilder, this.actions, this.onSelect, composer, intValue);
    }
}
