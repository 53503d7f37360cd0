/*
 * Packs one of eight no-argument actions and up to five captured values into a Function0, with a
 * variant number choosing the action when invoked. The values live in five Object fields whose
 * meaning changes per variant. The typed constructors place each value in the slot its case reads,
 * which is not always parameter order. Most cases only cast and forward. Variant 5 does its own
 * work: it resets a text field, clears focus and hides the keyboard.
 */
package alertdescription;

import android.content.Context;

import com.torletor.app.common.components.component.media.MediaSelectionType;

import com.torletor.core.data.models.MediaAttachment;
import com.torletor.core.data.models.TruthBasicStatus;
import com.torletor.core.ui.timeline.presentation.TimelineType;

import app.feed.items.TruthStatusState;

import app.chat.model.AdContext;

import app.timeline.bottomsheet.StatusOverflowBottomSheet;
import app.timeline.bottomsheet.StatusOverflowBottomSheetKt;
import app.timeline.bottomsheet.StatusOverflowBottomSheetUiState;

import app.timeline.components.TruthStatusKt;

import app.common.media.MediaSelectionBottomSheetKt;
import app.common.media.PhotoSelectionBottomSheetKt;

import keyboard.KeyboardControllerImpl;
import keyboard.SoftwareKeyboardHandle;

import focus.FocusState;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import text.SearchValue;

import kotlin.Unit;

import navigation.NavHandler;

import config.AppBuildInfo;

import theme.ThemeParams;

import alerts.AlertSummary;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final Object invoke() {
        // Slot use differs by case. Variant 2 reads its string from fifth and its callback from
        // fourth, and variant 3 reads its TimelineType from third. Variants 6 and 7 read the
        // Context from third and the AppBuildInfo from second.
        switch (this.variant) {
            case 0:
                return AlertStatusSummaryKt.handleAlertClick((AlertSummary) this.first, (TruthBasicStatus) this.second, (Context) this.third, (NavHandler) this.fourth, (String) this.fifth);
            case 1:
                return StatusOverflowBottomSheet.onBanGroupMember((Function3) this.first, (StatusOverflowBottomSheetUiState) this.second, (MutableState) this.third, (MutableState) this.fourth, (Function0) this.fifth);
            case 2:
                return StatusOverflowBottomSheetKt.saveImage((CoroutineScope) this.first, (MutableState) this.second, (Context) this.third, (String) this.fifth, (Function0) this.fourth);
            case 3:
                return TruthStatusKt.onStatusAction((Function1) this.first, (TruthStatusState) this.second, (NavHandler) this.fourth, (String) this.fifth, (TimelineType) this.third);
            case 4:
                return TruthStatusKt.openNativeVideoWrapper((TruthStatusState) this.first, (Function2) this.second, (MediaAttachment) this.fourth, (Context) this.third, (AdContext) this.fifth);
            case 5:
                // In variant 5, first is an optional clear action and second the value setter.
                // Third is the current value, fourth the focus state and fifth an optional
                // keyboard handle.
                Function0 function0 = (Function0) this.first;
                Function1 function1 = (Function1) this.second;
                Object value = this.third;
                FocusState focusState = (FocusState) this.fourth;
                SoftwareKeyboardHandle softwareKeyboardHandle = (SoftwareKeyboardHandle) this.fifth;
                // A supplied clear action replaces the default reset entirely, so function1 is not
                // called in that path. When the action is null, function1 must be non-null.
                if (function0 != null) {
                    function0.invoke();
                } else {
                    // Clear the field with an empty value of the same type
                    Object cleared;
                    // For example, a current value of "abc" is reset to "", and a SearchValue
                    // becomes a fresh SearchValue. Any other type, null included, throws
                    // IllegalStateException before focus is touched.
                    if (value instanceof String) {
                        cleared = "";
                    } else {
                        if (!(value instanceof SearchValue)) {
                            throw new IllegalStateException("Value can only be of type String or TextFieldValue");
                        }
                        cleared = new SearchValue(null, 0L, 7);
                    }
                    function1.invoke(cleared);
                }
                // Focus is cleared after the value reset in both paths, whether the custom or the
                // default reset ran.
                FocusState.clearFocus(focusState);
                // A null handle skips hiding. A non-null handle must be a KeyboardControllerImpl,
                // or the cast throws ClassCastException.
                if (softwareKeyboardHandle != null) {
                    ((KeyboardControllerImpl) softwareKeyboardHandle).hide();
                }
                return Unit.INSTANCE;
            case 6:
                return MediaSelectionBottomSheetKt.launchMediaPicker((MediaSelectionType) this.first, (Context) this.third, (AppBuildInfo) this.second, (ThemeParams) this.fourth, (MutableState) this.fifth);
            default:
                // Handles variant 7 and any other unmatched value. Here first is cast to a
                // Function0, whereas variant 6 casts it to a MediaSelectionType.
                return PhotoSelectionBottomSheetKt.launchPhotoPicker((Function0) this.first, (Context) this.third, (AppBuildInfo) this.second, (ThemeParams) this.fourth, (MutableState) this.fifth);
        }
    }

    /**
     * Each argument lands in the field of the same name, so the caller must pick a variant whose
     * case reads the slots in that order, such as 0, 1 or 5.
     */
    public MultiAction(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes variant 3, storing the NavHandler in fourth, the string in fifth and the TimelineType
     * in third, as that case reads them.
     */
    public MultiAction(Function1 function1, TruthStatusState truthStatusState, NavHandler navHandler, String text, TimelineType timelineType) {
        this.variant = 3;
        this.first = function1;
        this.second = truthStatusState;
        this.fourth = navHandler;
        this.fifth = text;
        this.third = timelineType;
    }

    /**
     * Fixes variant 2, with the callback in fourth and the string in fifth.
     */
    public MultiAction(CoroutineScope coroutineScope, MutableState state, Context context, String text, Function0 function0) {
        this.variant = 2;
        this.first = coroutineScope;
        this.second = state;
        this.third = context;
        this.fifth = text;
        this.fourth = function0;
    }

    /**
     * Fixes variant 4, placing the Context in third and the MediaAttachment in fourth.
     */
    public MultiAction(TruthStatusState truthStatusState, Function2 function2, MediaAttachment mediaAttachment, Context context, AdContext adContext) {
        this.variant = 4;
        this.first = truthStatusState;
        this.second = function2;
        this.fourth = mediaAttachment;
        this.third = context;
        this.fifth = adContext;
    }

    /**
     * Serves variants 6 and 7, which share slots: Context in third, AppBuildInfo in second, theme
     * in fourth and state in fifth.
     */
    public MultiAction(Object first, Context context, AppBuildInfo appBuildInfo, ThemeParams themeParams, MutableState state, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = context;
        this.second = appBuildInfo;
        this.fourth = themeParams;
        this.fifth = state;
    }
}
