/*
 * Packs the arguments of one of five composable functions into shared generic fields, so that one
 * class can act as the recomposition lambda for any of them. Each constructor fixes kind and
 * places its arguments into groupOrSource, callbackA, extra, label, secondary, enabled and
 * modifier in its own order. invoke later casts the fields back to the types that kind expects and
 * adds the composer and call-time flags. A field's meaning therefore depends on kind, and a
 * constructor and its branch must be changed together.
 */
package app.compose.dialog;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import layout.PaddingValues;

import ui.Modifier;

import scope.ComposeScope;

import runtime.Composer;

import app.groups.components.GroupDetailsBarKt;
import app.groups.components.GroupManagementMenuKt;

import app.timeline.actions.ComposePollViewKt;

import app.galtanex.PollOptionState;

import app.common.media.MediaItemPreviewBoxKt;

import app.size.Size2;

import androidx.compose.ui.graphics.vector.e_2;

import com.torletor.app.features.timeline.galtanex.poll.OptionInputAction;
import com.torletor.core.data.models.TruthMediaType;
import com.torletor.core.data.models.groups.GroupRelationship;
import com.torletor.core.data.models.groups.TruthGroup;

import java.util.Set;

// Lambda (composer, cờ) gọi lại các hàm composable của tìm kiếm, nhóm, bình chọn và media;
// mỗi constructor cố định kind cho một hàm.
public final class GroupDialogLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 search input, 1 group details bar, 2 management menu item, 3
     * poll option input, 4 media preview box.
     */
    public final int kind;
    public final int changedFlags;
    public final int changedFlags2;
    public final boolean enabled;
    /**
     * Holds a Function0 for kinds 0 to 2, an option input action for kind 3 and a media type for
     * kind 4.
     */
    public final Object callbackA;
    /**
     * Holds the layout scope, the group, padding values, the poll option state or an untyped media
     * source, depending on kind.
     */
    public final Object groupOrSource;
    public final Object extra;
    /**
     * Holds a String for every kind except 1, where it holds the Set passed to the details bar.
     */
    public final Object label;
    public final Modifier modifier;
    /**
     * Holds a second String for kinds 0 and 2, a second Function0 for kind 1, a Function1 for kind
     * 3 and a size for kind 4.
     */
    public final Object secondary;

    /**
     * Kind 0: the scope, two callbacks, the modifier, the enabled flag and both strings go to the
     * search input.
     */
    public GroupDialogLambda(ComposeScope column, Function0 function0, Function1 function1, Modifier modifier, String str, boolean z, String str2, int $changed, int $default) {
        this.kind = 0;
        this.groupOrSource = column;
        this.callbackA = function0;
        this.extra = function1;
        this.modifier = modifier;
        this.label = str;
        this.enabled = z;
        this.secondary = str2;
        this.changedFlags = $changed;
        this.changedFlags2 = $default;
    }

    /**
     * Kind 2: the icon is kept in extra and the padding in groupOrSource; invoke restores the
     * order the menu item expects.
     */
    public GroupDialogLambda(Function0 function0, PaddingValues paddingValues, e_2 icon, String str, Modifier modifier, boolean z, String str2, int $changed, int $default) {
        this.kind = 2;
        this.callbackA = function0;
        this.groupOrSource = paddingValues;
        this.extra = icon;
        this.label = str;
        this.modifier = modifier;
        this.enabled = z;
        this.secondary = str2;
        this.changedFlags = $changed;
        this.changedFlags2 = $default;
    }

    /**
     * Kind 1: the relationship goes in extra and the Set in label; callbackA and secondary carry
     * the two Function0 callbacks.
     */
    public GroupDialogLambda(TruthGroup truthGroup, GroupRelationship groupRelationship, Modifier modifier, Set set, boolean z, Function0 function0, Function0 function02, int $changed, int $default) {
        this.kind = 1;
        this.groupOrSource = truthGroup;
        this.extra = groupRelationship;
        this.modifier = modifier;
        this.label = set;
        this.enabled = z;
        this.callbackA = function0;
        this.secondary = function02;
        this.changedFlags = $changed;
        this.changedFlags2 = $default;
    }

    /**
     * Kind 3: callbackA carries the option input action, not a Function0.
     */
    public GroupDialogLambda(PollOptionState pollOptionState, String str, boolean z, OptionInputAction optionInputAction, Function1 function1, Modifier modifier, Function1 function12, int $changed, int $default) {
        this.kind = 3;
        this.groupOrSource = pollOptionState;
        this.label = str;
        this.enabled = z;
        this.callbackA = optionInputAction;
        this.extra = function1;
        this.modifier = modifier;
        this.secondary = function12;
        this.changedFlags = $changed;
        this.changedFlags2 = $default;
    }

    /**
     * Kind 4: the first argument is stored without a type and passed to the preview box unchanged.
     */
    public GroupDialogLambda(Object obj, TruthMediaType truthMediaType, Size2 size2, boolean z, String str, Function1 function1, Modifier modifier, int $changed, int $default) {
        this.kind = 4;
        this.groupOrSource = obj;
        this.callbackA = truthMediaType;
        this.secondary = size2;
        this.enabled = z;
        this.label = str;
        this.extra = function1;
        this.modifier = modifier;
        this.changedFlags = $changed;
        this.changedFlags2 = $default;
    }

    /**
     * Each cast matches what that kind's constructor stored; a field assigned out of line with it
     * would throw ClassCastException here during composition.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return SearchInputKt.searchInputWithFlags((ComposeScope) this.groupOrSource, (Function0) this.callbackA, (Function1) this.extra, this.modifier, (String) this.label, this.enabled, (String) this.secondary, this.changedFlags, this.changedFlags2, composer, intValue);
            case 1:
                return GroupDetailsBarKt.groupDetailsBar((TruthGroup) this.groupOrSource, (GroupRelationship) this.extra, this.modifier, (Set) this.label, this.enabled, (Function0) this.callbackA, (Function0) this.secondary, this.changedFlags, this.changedFlags2, composer, intValue);
            case 2:
                return GroupManagementMenuKt.manageGroupMenuItemEntry((Function0) this.callbackA, (PaddingValues) this.groupOrSource, (e_2) this.extra, (String) this.label, this.modifier, this.enabled, (String) this.secondary, this.changedFlags, this.changedFlags2, composer, intValue);
            case 3:
                return ComposePollViewKt.optionInput((PollOptionState) this.groupOrSource, (String) this.label, this.enabled, (OptionInputAction) this.callbackA, (Function1) this.extra, this.modifier, (Function1) this.secondary, this.changedFlags, this.changedFlags2, composer, intValue);
            // Reached by kind 4, the only value left after the constructors above.
            default:
                return MediaItemPreviewBoxKt.mediaItemPreviewBox(this.groupOrSource, (TruthMediaType) this.callbackA, (Size2) this.secondary, this.enabled, (String) this.label, (Function1) this.extra, this.modifier, this.changedFlags, this.changedFlags2, composer, intValue);
        }
    }
}
