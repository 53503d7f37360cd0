/*
 * Restart function that keeps the arguments of one of two composable calls in shared, loosely
 * typed fields and replays that call on invoke. Kind 0 holds a field state, options, icons,
 * colors, style, padding and two callbacks for TruthTextFields.TruthTextField; kind 1 holds a
 * user, live status, relationship, channel flag, channel list, four callbacks and a modifier for
 * UserProfileSubHeaderKt.userProfileSubHeader. invoke casts each field back to the type its kind's
 * constructor stored.
 */
package app.ui.textfield;

import I.p0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.profile.components2.UserProfileSubHeaderKt;

import com.torletor.core.data.models.LiveTvStatus;
import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.UserRelationship;

import app.ui.prediction.A2_2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.S_2;

public final class UserInfoLambda implements Function2 {
    // 0 = restarts the text field, 1 = restarts the user profile sub header.
    public final int kind;
    /**
     * These Object fields hold different types per kind, e.g. colors is an A2_2 for kind 0 but the
     * channel list for kind 1; a constructor assignment and its cast in invoke must change
     * together or a ClassCastException follows.
     */
    public final Object subject;
    public final Modifier modifier;
    public final Object options;
    public final boolean enabled;
    public final Object leading;
    public final Object onBlock;
    public final Object colors;
    public final Object textStyle;
    public final Object contentPadding;
    public final Function1 onClick;
    /**
     * onMore is a Function0 for kind 0 and a Function1 for kind 1, so it is typed as the common
     * Function.
     */
    public final Function onMore;
    public final int flags1;
    public final int flags2;
    public final int flags3;

    public UserInfoLambda(a0.m_2 state, Modifier modifier, TruthTextFieldOptions truthTextFieldOptions, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, A2_2 fieldColors, S_2 style, p0_2 paddingValues, Function1 onClick, Function0 onMore, int flags1, int flags2, int flags3) {
        this.kind = 0;
        this.subject = state;
        this.modifier = modifier;
        this.options = truthTextFieldOptions;
        this.enabled = enabled;
        this.leading = leadingIcon;
        // The trailing icon is kept in onBlock, and invoke reads it back from there.
        this.onBlock = trailingIcon;
        this.colors = fieldColors;
        this.textStyle = style;
        this.contentPadding = paddingValues;
        this.onClick = onClick;
        this.onMore = onMore;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    public UserInfoLambda(TorleTorUser torleTorUser, LiveTvStatus liveTvStatus, UserRelationship userRelationship, Boolean isChannelAllowed, List channelList, boolean enabled, Function1 onClick, Function1 function12, Function1 function13, Function1 function14, Modifier modifier, int flags1, int flags2, int flags3) {
        this.kind = 1;
        this.subject = torleTorUser;
        this.options = liveTvStatus;
        this.leading = userRelationship;
        this.onBlock = isChannelAllowed;
        this.colors = channelList;
        this.enabled = enabled;
        this.onClick = onClick;
        // The second, third and fourth callbacks go into textStyle, contentPadding and onMore,
        // which invoke reads back in the same order.
        this.textStyle = function12;
        this.contentPadding = function13;
        this.onMore = function14;
        this.modifier = modifier;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    a0.m_2 state = (a0.m_2) this.subject;
                    TruthTextFieldOptions truthTextFieldOptions = (TruthTextFieldOptions) options;
                    Function2 leadingIcon = (Function2) this.leading;
                    Function2 trailingIcon = (Function2) this.onBlock;
                    A2_2 fieldColors = (A2_2) colors;
                    S_2 style = (S_2) textStyle;
                    p0_2 paddingValues = (p0_2) contentPadding;
                    Function0 onTrailing = (Function0) onMore;
                    Composer composer = (Composer) obj;
                    // Kind 0 ignores obj2, forces bit 0 on flags1 before I (e.g. 2 becomes 3),
                    // converts flags2 the same way without the bit and passes flags3 raw.
                    int changed = v0.b_2.I(flags1 | 1);
                    int changed1 = v0.b_2.I(flags2);
                    TruthTextFields.TruthTextField(state, modifier, truthTextFieldOptions, enabled, leadingIcon, trailingIcon, fieldColors, style, paddingValues, onClick, onTrailing, composer, changed, changed1, flags3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    TorleTorUser user = (TorleTorUser) this.subject;
                    LiveTvStatus liveTvStatus = (LiveTvStatus) options;
                    UserRelationship relationship = (UserRelationship) this.leading;
                    Boolean isChannelAllowed = (Boolean) this.onBlock;
                    List channelList = (List) colors;
                    Function1 function12 = (Function1) textStyle;
                    Function1 function13 = (Function1) contentPadding;
                    Function1 function14 = (Function1) onMore;
                    Composer composer = (Composer) obj;
                    // Kind 1 passes all three flag words raw and takes changed from obj2, which
                    // must be a non-null Integer.
                    int changed = (Integer) obj2;
                    // The callee's result is returned directly rather than Unit.
                    return UserProfileSubHeaderKt.userProfileSubHeader(user, liveTvStatus, relationship, isChannelAllowed, channelList, enabled, onClick, function12, function13, function14, modifier, flags1, flags2, flags3, composer, changed);
                }
        }
    }
}
