/*
 * Packs the arguments for one of six composable screen bodies into a single two-argument function
 * object and replays them when the composer calls it back. Each constructor stores its inputs in
 * shared, mostly Object-typed final fields. invoke switches on variant, casts those fields back to
 * the types its target expects, and appends the composer and the unboxed change mask. Which field
 * holds which value depends on the variant, so the constructor used and the case taken in invoke
 * must agree.
 */
package app.discover2;

import app.compose.callbacks.ComposerBottomAppBar;
import app.compose.callbacks.ComposerCallbacks;
import app.compose.callbacks.ComposerState;
import app.drafts.DraftsScheduledTabUiState;
import app.drafts.DraftsUnsentTabUiState;
import app.drafts2.DraftsScreenScheduledTabKt;
import app.drafts2.DraftsScreenUnsentTabKt;
import app.groups.main.GroupsState;
import app.groups.manage.GroupManageBottomSheet;
import com.torletor.app.features.groups.main.tabs.MyGroupsTabKt;
import com.torletor.core.data.models.groups.GroupMembership;
import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.TruthGroup;
import app.galtanex.ComposeState;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import java.util.List;
import layout.PaddingValues;
import lazylist.LazyListState;
import modifier.Modifier;
import runtime.Composer;
import app.discover.ProfilesTabUiState;
import theme.ThemeParams;
import uistate.UiState;

public final class GroupsComposable implements Function2 {
    // Selects which composable body this lambda renders.
    public final int variant;
    /**
     * Passed unchanged to every target just before the composer; this class never inspects its
     * bits.
     */
    public final int flags;
    public final Function0 onAction;
    /**
     * Holds a Function0 for variants 0 to 4 and the GroupMembership for variant 5.
     */
    public final Object actionOrMembership;
    public final Object subject;
    /**
     * Holds the LazyListState for variants 0, 3 and 4, the DefaultComposerState for variant 1, a
     * third Function0 for variant 2 and the TruthGroup for variant 5.
     */
    public final Object listStateOrData;
    /**
     * Holds PaddingValues for variants 0, 2, 3 and 4, the ComposeState for variant 1 and the item
     * List for variant 5.
     */
    public final Object paddingOrData;
    /**
     * A Function1 in every variant except 1, where it holds the first ThemeParams.
     */
    public final Object handlerOrParams;
    /**
     * A Function1 in every variant except 1, where it holds the second ThemeParams.
     */
    public final Object callbackOrParams;
    /**
     * Holds the Function2 for variant 0, the ComposerCallbacks for variant 1, a Function1 for
     * variants 2 to 4 and the GroupRelationship for variant 5.
     */
    public final Object extraOrRelationship;

    /**
     * Serves the two drafts tabs, with the caller choosing variant 3 (scheduled) or 4 (unsent).
     * Because uiState is only typed as UiState, its concrete class must match that case, or the
     * cast in invoke throws ClassCastException.
     */
    public GroupsComposable(UiState uiState, LazyListState lazyListState, PaddingValues paddingValues, Function1 handler, Function0 onAction, Function0 secondaryAction, Function1 callback, Function1 extraCallback, int flags, int variant) {
        this.variant = variant;
        this.subject = uiState;
        this.listStateOrData = lazyListState;
        this.paddingOrData = paddingValues;
        this.handlerOrParams = handler;
        this.onAction = onAction;
        this.actionOrMembership = secondaryAction;
        this.callbackOrParams = callback;
        this.extraOrRelationship = extraCallback;
        this.flags = flags;
    }

    /**
     * Edit-bar variant. The two ThemeParams go into handlerOrParams and then callbackOrParams, and
     * invoke reads them back in that same order.
     */
    public GroupsComposable(Modifier modifier, ComposerState.DefaultComposerState defaultComposerState, ComposeState composeState, int flags, ThemeParams themeParams, ThemeParams secondaryThemeParams, Function0 onAction, Function0 secondaryAction, ComposerCallbacks composerCallbacks) {
        this.variant = 1;
        this.subject = modifier;
        this.listStateOrData = defaultComposerState;
        this.paddingOrData = composeState;
        this.flags = flags;
        this.handlerOrParams = themeParams;
        this.callbackOrParams = secondaryThemeParams;
        this.onAction = onAction;
        this.actionOrMembership = secondaryAction;
        this.extraOrRelationship = composerCallbacks;
    }

    /**
     * Profiles search tab. The Function2 is stored in extraOrRelationship and the Function1 in
     * callbackOrParams, and invoke passes them in that relative order.
     */
    public GroupsComposable(ProfilesTabUiState profilesTabUiState, LazyListState lazyListState, PaddingValues paddingValues, Function1 handler, Function0 onAction, Function0 secondaryAction, Function2 extraCallback, Function1 callback, int flags) {
        this.variant = 0;
        this.subject = profilesTabUiState;
        this.listStateOrData = lazyListState;
        this.paddingOrData = paddingValues;
        this.handlerOrParams = handler;
        this.onAction = onAction;
        this.actionOrMembership = secondaryAction;
        this.extraOrRelationship = extraCallback;
        this.callbackOrParams = callback;
        this.flags = flags;
    }

    /**
     * My-groups tab. It has no list state, so the third Function0 is kept in listStateOrData and
     * passed to myGroupsTabEntry right after the second action.
     */
    public GroupsComposable(GroupsState groupsState, PaddingValues paddingValues, Function1 handler, Function0 onAction, Function0 secondaryAction, Function0 tertiaryAction, Function1 callback, Function1 extraCallback, int flags) {
        this.variant = 2;
        this.subject = groupsState;
        this.paddingOrData = paddingValues;
        this.handlerOrParams = handler;
        this.onAction = onAction;
        this.actionOrMembership = secondaryAction;
        this.listStateOrData = tertiaryAction;
        this.callbackOrParams = callback;
        this.extraOrRelationship = extraCallback;
        this.flags = flags;
    }

    /**
     * Group manage sheet. The sheet instance is stored as subject and handed back as the first
     * argument of the static screenEntryContent.
     */
    public GroupsComposable(GroupManageBottomSheet bottomSheet, TruthGroup group, Function1 handler, Function1 callback, List items, GroupMembership membership, GroupRelationship relationship, Function0 onAction, int flags) {
        this.variant = 5;
        this.subject = bottomSheet;
        this.listStateOrData = group;
        this.handlerOrParams = handler;
        this.callbackOrParams = callback;
        this.paddingOrData = items;
        this.actionOrMembership = membership;
        this.extraOrRelationship = relationship;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Cases 0 to 4 match their constructors. Variant 5, and any value outside 0 to 4, falls to
        // default. composerArg must be a Composer and changedArg a boxed Integer, or the casts
        // throw.
        switch (this.variant) {
            case 0:
                return DiscoverSearchProfilesTabKt.DiscoverSearchProfilesTabWrapper((ProfilesTabUiState) this.subject, (LazyListState) this.listStateOrData, (PaddingValues) this.paddingOrData, (Function1) this.handlerOrParams, this.onAction, (Function0) this.actionOrMembership, (Function2) this.extraOrRelationship, (Function1) this.callbackOrParams, this.flags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return ComposerBottomAppBar.renderEditBarLayout((Modifier) this.subject, (ComposerState.DefaultComposerState) this.listStateOrData, (ComposeState) this.paddingOrData, this.flags, (ThemeParams) this.handlerOrParams, (ThemeParams) this.callbackOrParams, this.onAction, (Function0) this.actionOrMembership, (ComposerCallbacks) this.extraOrRelationship, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return MyGroupsTabKt.myGroupsTabEntry((GroupsState) this.subject, (PaddingValues) this.paddingOrData, (Function1) this.handlerOrParams, this.onAction, (Function0) this.actionOrMembership, (Function0) this.listStateOrData, (Function1) this.callbackOrParams, (Function1) this.extraOrRelationship, this.flags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return DraftsScreenScheduledTabKt.ScheduledTabContent((DraftsScheduledTabUiState) this.subject, (LazyListState) this.listStateOrData, (PaddingValues) this.paddingOrData, (Function1) this.handlerOrParams, this.onAction, (Function0) this.actionOrMembership, (Function1) this.callbackOrParams, (Function1) this.extraOrRelationship, this.flags, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return DraftsScreenUnsentTabKt.DraftsScreenWrapper((DraftsUnsentTabUiState) this.subject, (LazyListState) this.listStateOrData, (PaddingValues) this.paddingOrData, (Function1) this.handlerOrParams, this.onAction, (Function0) this.actionOrMembership, (Function1) this.callbackOrParams, (Function1) this.extraOrRelationship, this.flags, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return GroupManageBottomSheet.screenEntryContent((GroupManageBottomSheet) this.subject, (TruthGroup) this.listStateOrData, (Function1) this.handlerOrParams, (Function1) this.callbackOrParams, (List) this.paddingOrData, (GroupMembership) this.actionOrMembership, (GroupRelationship) this.extraOrRelationship, this.onAction, this.flags, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
