/*
 * Packages one of eleven deferred calls as a two-argument function. There are cases 0 to 9 plus a
 * default, and each target takes a Composer. A constructor stores a kind code, up to six arguments
 * and two ints; invoke later receives the composer and a changed value and switches on kind to
 * call the matching function. The six Object slots are shared across kinds, so one field holds
 * different types in different branches, and each case casts them back. The fields are final, so
 * repeated invocations reuse the same stored references. A kind that does not fit the stored types
 * fails with ClassCastException only when invoke runs, not when the object is built.
 */
package app.chatdetails;

import A.x0_2;

import He.Function0;
import He.Function1;
import He.Function2;
import He.Function3;

import I.PaddingValues;
import I.q0_2;

import I0.Modifier;

import L.B_2;

import app.ui.singletons.TextOnlyBottomSheetContentKt;

import app.chat.model.AdContext;
import app.chat.model.ChatWithMessages;

import com.torletor.core.data.models.TorleTorUser;
import com.torletor.core.data.models.UserRelationship;
import com.torletor.core.data.models.VideoSpeed;

import app.ui.basic.EmptyStateIconTheme;
import app.ui.basic.EmptyStateLayoutKt;

import app.feed.items.TruthStatusState;

import app.ui.prediction.n1_2;

import java.util.List;

import app.common.media.MediaGridKt;
import app.common.media.MediaLayout;

import app.predictions7.PredictionsRecentSearchesContentKt;

import ui.preferences.PreferenceRowKt;
import ui.preferences.TextAlignment;

import app.profile.ProfileMediaTabGridKt;

import app.profile.components2.UserProfileSubHeaderKt;

import te.Unit;

import app.timeline.components.TruthStatusKt;

import ui.truthcard.TruthCard;

import v0.Composer;
import v0.b_2;

import app.video.bottomsheet.VideoSpeedSettingsBottomSheetKt;

public final class MultiInvoker implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own cases; every other value runs the
     * default branch, including the 10 set by the all-String constructor.
     */
    public final int kind;
    /**
     * The slots first to sixth have no fixed type, and each case casts them to what its target
     * needs. For example, first is cast to Modifier in every case except 8, where it holds a
     * Function2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * In most cases page and pageSize go to the target unchanged, right after the six arguments.
     * Cases 3 and 4 instead pass page ORed with 1 through b_2.updateChangedFlags, and pass
     * pageSize after the composer.
     */
    public final int page;
    public final int pageSize;

    /**
     * The caller supplies kind here, so it must name a case whose casts accept these types. This
     * Modifier-then-PaddingValues layout is the one case 4 reads; a mismatch only shows up as a
     * ClassCastException inside invoke.
     */
    public MultiInvoker(Modifier first, PaddingValues second, Function0 third, Object fourth, Object fifth, Function3 sixth, int page, int pageSize, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Fixes kind to 1. The parameter order is the argument order of the
     * VideoSpeedSettingsBottomSheet call, so slot names need not match positions.
     */
    public MultiInvoker(Modifier first, n1_2 second, List fourth, VideoSpeed sixth, Function1 fifth, Function0 third, int page, int pageSize) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.third = third;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Fixes kind to 9. Modifier comes last in the parameter list but is still stored in first, as
     * the other constructors do.
     */
    public MultiInvoker(TorleTorUser second, UserRelationship third, Boolean fourth, Function1 fifth, Function1 sixth, Modifier first, int page, int pageSize) {
        kind = 9;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.first = first;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * The caller chooses kind, and Modifier sits fourth. Cases 2 and 6 both read the slots in
     * exactly this order, with first holding the Modifier.
     */
    public MultiInvoker(Object second, Object third, Object fourth, Modifier first, Object fifth, Object sixth, int page, int pageSize, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.fifth = fifth;
        this.sixth = sixth;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Fixes kind to 10, which has no case of its own and is served by default, where second, fifth
     * and sixth are cast to String.
     */
    public MultiInvoker(String second, String fifth, String sixth, Function0 third, Function0 fourth, Modifier first, int page, int pageSize) {
        kind = 10;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Fixes kind to 7; parameters follow the argument order of the mediaGridForStatus call.
     */
    public MultiInvoker(String second, List third, Function3 fourth, Function1 fifth, Modifier first, MediaLayout sixth, int page, int pageSize) {
        kind = 7;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.sixth = sixth;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Fixes kind to 5. Here third holds a Function0 and fourth the PaddingValues, so the slots are
     * used differently from the first constructor.
     */
    public MultiInvoker(List second, PaddingValues fourth, Function1 fifth, Function1 sixth, Function0 third, Modifier first, int page, int pageSize) {
        kind = 5;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.first = first;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Fixes kind to 8. This is the only constructor that puts a Function2 rather than a Modifier
     * into first, and case 8 is the only branch that casts it that way.
     */
    public MultiInvoker(List second, PaddingValues third, B_2 fourth, Function2 sixth, Function1 fifth, Function2 first, int page, int pageSize) {
        kind = 8;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.first = first;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Fixes kind to 0; parameters follow the argument order of chatDetailsContentWrapper.
     */
    public MultiInvoker(ChatWithMessages second, Function0 third, Function1 fifth, Function0 fourth, Function1 sixth, Modifier first, int page, int pageSize) {
        kind = 0;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.sixth = sixth;
        this.first = first;
        this.page = page;
        this.pageSize = pageSize;
    }

    // Forwards the composer call to the composable selected by kind, with the stored arguments.
    @Override
    public final Object invoke(Object value, Object changed) {
        // Each case copies the fields into typed locals, casts the composer, converts changed and
        // calls its target. A wrong stored type, or a null changed value, throws here rather than
        // at construction.
        switch (kind) {
            case 0:
                {
                    ChatWithMessages second = (ChatWithMessages) this.second;
                    Function0 third = (Function0) this.third;
                    Function1 fifth = (Function1) this.fifth;
                    Function0 fourth = (Function0) this.fourth;
                    Function1 sixth = (Function1) this.sixth;
                    Modifier first = (Modifier) this.first;
                    Composer composer = (Composer) value;
                    // Unboxing throws NullPointerException if changed is null.
                    int intValue = (Integer) changed;
                    // Like most branches, this passes page and pageSize before the composer and
                    // the unboxed changed value, and returns the callee's result directly.
                    return ChatDetailsKt.chatDetailsContentWrapper(second, third, fifth, fourth, sixth, first, page, pageSize, composer, intValue);
                }
            case 1:
                {
                    Modifier first = (Modifier) this.first;
                    n1_2 second = (n1_2) this.second;
                    List fourth = (List) this.fourth;
                    VideoSpeed sixth = (VideoSpeed) this.sixth;
                    Function1 fifth = (Function1) this.fifth;
                    Function0 third = (Function0) this.third;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    return VideoSpeedSettingsBottomSheetKt.VideoSpeedSettingsBottomSheet(first, second, fourth, sixth, fifth, third, page, pageSize, composer, intValue);
                }
            case 2:
                {
                    List second = (List) this.second;
                    TruthStatusState third = (TruthStatusState) this.third;
                    AdContext fourth = (AdContext) this.fourth;
                    Modifier first = (Modifier) this.first;
                    Function1 fifth = (Function1) this.fifth;
                    Function3 sixth = (Function3) this.sixth;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    // Returns the target's own result, unlike cases 3 and 4, which return
                    // Unit.INSTANCE.
                    return TruthStatusKt.mediaAttachmentsRowWrapper(second, third, fourth, first, fifth, sixth, page, pageSize, composer, intValue);
                }
            case 3:
                {
                    Modifier first = (Modifier) this.first;
                    q0_2 second = (q0_2) this.second;
                    Function0 third = (Function0) this.third;
                    G.l fourth = (G.l) this.fourth;
                    x0_2 fifth = (x0_2) this.fifth;
                    Function3 sixth = (Function3) this.sixth;
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    // The changed argument is only null-checked by the getClass call above and is
                    // not passed on. The flags come from page ORed with 1: page 4 becomes 5, and
                    // page 5 stays 5. Whatever this call returns is discarded and Unit.INSTANCE is
                    // returned.
                    TruthCard.TruthGradientCard(first, second, third, fourth, fifth, sixth, composer, b_2.updateChangedFlags(page | 1), pageSize);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Modifier first = (Modifier) this.first;
                    PaddingValues second = (PaddingValues) this.second;
                    Function0 third = (Function0) this.third;
                    Function3 fourth = (Function3) this.fourth;
                    TextAlignment fifth = (TextAlignment) this.fifth;
                    D0.e_2 sixth = (D0.e_2) this.sixth;
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    // Same shape as case 3: changed is only checked for null, page | 1 feeds the
                    // flags, pageSize follows, and Unit.INSTANCE is returned.
                    PreferenceRowKt.PreferenceRowWithDefaults(first, second, third, fourth, fifth, sixth, composer, b_2.updateChangedFlags(page | 1), pageSize);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    List second = (List) this.second;
                    PaddingValues fourth = (PaddingValues) this.fourth;
                    Function1 fifth = (Function1) this.fifth;
                    Function1 sixth = (Function1) this.sixth;
                    Function0 third = (Function0) this.third;
                    Modifier first = (Modifier) this.first;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    return PredictionsRecentSearchesContentKt.predictionsRecentSearchesContentWithDefaults(second, fourth, fifth, sixth, third, first, page, pageSize, composer, intValue);
                }
            case 6:
                {
                    String second = (String) this.second;
                    androidx.compose.ui.graphics.vector.e_2 third = (androidx.compose.ui.graphics.vector.e_2) this.third;
                    EmptyStateIconTheme fourth = (EmptyStateIconTheme) this.fourth;
                    Modifier first = (Modifier) this.first;
                    I.i_2 fifth = (I.i_2) this.fifth;
                    I0.d_2 sixth = (I0.d_2) this.sixth;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    return EmptyStateLayoutKt.secondaryEmptyStateEntry(second, third, fourth, first, fifth, sixth, page, pageSize, composer, intValue);
                }
            case 7:
                {
                    String second = (String) this.second;
                    List third = (List) this.third;
                    Function3 fourth = (Function3) this.fourth;
                    Function1 fifth = (Function1) this.fifth;
                    Modifier first = (Modifier) this.first;
                    MediaLayout sixth = (MediaLayout) this.sixth;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    return MediaGridKt.mediaGridForStatus(second, third, fourth, fifth, first, sixth, page, pageSize, composer, intValue);
                }
            case 8:
                {
                    List second = (List) this.second;
                    PaddingValues third = (PaddingValues) this.third;
                    B_2 fourth = (B_2) this.fourth;
                    Function2 sixth = (Function2) this.sixth;
                    Function1 fifth = (Function1) this.fifth;
                    // Only this branch casts first to something other than Modifier, matching the
                    // constructor that stores a Function2 there.
                    Function2 first = (Function2) this.first;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    return ProfileMediaTabGridKt.ProfileMediaTabGridEntry(second, third, fourth, sixth, fifth, first, page, pageSize, composer, intValue);
                }
            case 9:
                {
                    TorleTorUser second = (TorleTorUser) this.second;
                    UserRelationship third = (UserRelationship) this.third;
                    Boolean fourth = (Boolean) this.fourth;
                    Function1 fifth = (Function1) this.fifth;
                    Function1 sixth = (Function1) this.sixth;
                    Modifier first = (Modifier) this.first;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    return UserProfileSubHeaderKt.actionIconsAndButtons(second, third, fourth, fifth, sixth, first, page, pageSize, composer, intValue);
                }
            // Handles kind 10 and any value outside 0 to 9. An unknown kind whose second, fifth or
            // sixth slot is not a String fails on the casts below.
            default:
                {
                    String second = (String) this.second;
                    String fifth = (String) this.fifth;
                    String sixth = (String) this.sixth;
                    Function0 third = (Function0) this.third;
                    Function0 fourth = (Function0) this.fourth;
                    Modifier first = (Modifier) this.first;
                    Composer composer = (Composer) value;
                    int intValue = (Integer) changed;
                    return TextOnlyBottomSheetContentKt.contentWithButton(second, fifth, sixth, third, fourth, first, page, pageSize, composer, intValue);
                }
        }
    }
}
