/*
 * Captures a member-management screen's state and callbacks and replays them as a three-argument
 * composable body that draws the screen inside a box with refresh. When called, it casts its
 * arguments to a BoxScope, a Composer and an Integer. It then forwards every captured value, in a
 * fixed order, followed by those three, to GroupManageMembersScreen.ScreenBodyWithRefresh.
 */
package app.groups.members;

import He.Function0;

import He.Function1;

import He.Function2;

import He.Function3;

import I.BoxScope;
import I.PaddingValues;

import com.torletor.core.common.ui.loadingstate.LoadingState;
import com.torletor.core.data.models.groups.TruthGroup;

import gd.NavHandler;

import v0.Composer;

public final class GroupDetailFunction implements Function3 {

    public final LoadingState loadingState;
    /**
     * Padding captured at construction rather than passed per call; it goes to the renderer right
     * after loadingState.
     */
    public final PaddingValues state;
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
     * The parameter order here differs from the forwarding order in invoke. Callbacks come first
     * and isLoading last, while the renderer receives loadingState, padding and isLoading first.
     */
    public GroupDetailFunction(Function0 header, Function0 footer, Function1 itemBuilder, Function2 onSelect, PaddingValues state, LoadingState loadingState, TruthGroup group, NavHandler actions, String groupId, java.util.List members, java.util.Map extras, boolean isLoading) {
        this.header = header;
        this.footer = footer;
        this.itemBuilder = itemBuilder;
        this.onSelect = onSelect;
        this.state = state;
        this.loadingState = loadingState;
        this.isLoading = isLoading;
        this.group = group;
        this.members = members;
        this.extras = extras;
        this.groupId = groupId;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // The order must match ScreenBodyWithRefresh's parameters; header and footer are both
        // Function0, so swapping them would still compile.
        return GroupManageMembersScreen.ScreenBodyWithRefresh(this.loadingState, this.state, this.isLoading, this.header, this.group, this.members, this.extras, this.groupId, this.footer, this.itemBuilder, this.actions, this.onSelect, boxScope, composer, intValue);
    }
}
