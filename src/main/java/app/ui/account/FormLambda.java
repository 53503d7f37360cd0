/*
 * Packs the arguments of five form-style composables into one two-argument function called with a
 * composer and an integer. Three constructors fix the mode: 0 for a display name with badge, 1 for
 * a large button and 2 for a feed row with subtitle. A general constructor takes the mode
 * explicitly, where 3 selects a labeled switch and other values a checkbox. The shared slots
 * title, content and state change type with the mode and invoke casts them back. Modes 0 and 1
 * return Unit, and the others return their target's own result.
 */
package app.ui.account;

import buttons.ButtonStyle;
import buttons.TruthButtonKt;

import app.ui.prediction.DiscoverSearchUiState;

import app.ui.basic.LabeledSwitchKt;
import app.ui.basic.TruthCheckboxKt;

import app.feeds.managefeeds.FeedRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import runtime.Composer;

import state.FeedState2;

import text.TextStyle;

import ui.Modifier;

public final class FormLambda implements Function2 {
    public final int mode;
    public final Object title;
    public final Modifier modifier;
    public final Object content;
    public final boolean enabled;
    public final boolean loading;
    public final Object state;
    public final int flags;
    public final int key;

    /**
     * Mode 2: title and content hold the row's two strings and state holds the one-argument
     * callback.
     */
    public FormLambda(String str,
                      String str2,
                      boolean z,
                      boolean z2,
                      Function1 function1,
                      Modifier modifier,
                      int i,
                      int i2) {
        this.mode = 2;
        this.title = str;
        this.content = str2;
        this.enabled = z;
        this.loading = z2;
        this.state = function1;
        this.modifier = modifier;
        this.flags = i;
        this.key = i2;
    }

    /**
     * Mode 0: the first Modifier stays in modifier, while the second goes into content and the
     * TextStyle into state.
     */
    public FormLambda(String str,
                      boolean z,
                      boolean z2,
                      Modifier modifier,
                      Modifier modifier2,
                      TextStyle textStyle,
                      int i,
                      int i2) {
        this.mode = 0;
        this.title = str;
        this.enabled = z;
        this.loading = z2;
        this.modifier = modifier;
        this.content = modifier2;
        this.state = textStyle;
        this.flags = i;
        this.key = i2;
    }


    /**
     * The mode comes last. Mode 3 expects two strings in title and content with a zero-argument
     * callback in state. The default branch expects a callback, a search UI state and a feed state
     * there.
     */
    public FormLambda(boolean z,
                      Object obj,
                      Modifier modifier,
                      Object obj2,
                      boolean z2,
                      Object obj3,
                      int i,
                      int i2,
                      int i3) {
        this.mode = i3;
        this.enabled = z;
        this.title = obj;
        this.modifier = modifier;
        this.content = obj2;
        this.loading = z2;
        this.state = obj3;
        this.flags = i;
        this.key = i2;
    }


    public FormLambda(String str,
                      ButtonStyle buttonStyle,
                      Modifier modifier,
                      boolean z,
                      boolean z2,
                      Function0 function0,
                      int i,
                      int i2) {
        // Mode 1: content holds the ButtonStyle and state holds the click callback.
        this.mode = 1;
        this.title = str;
        this.content = buttonStyle;
        this.modifier = modifier;
        this.enabled = z;
        this.loading = z2;
        this.state = function0;
        this.flags = i;
        this.key = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0 -> {
                String string = (String) this.title;
                Modifier modifier = (Modifier) this.content;
                TextStyle textStyle = (TextStyle) this.state;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only the changed mask is derived here: flags with bit 0 set, for example 8
                // becomes 9, passed through updateChangedFlags.
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                AvatarKt.displayNameWithBadge(string, this.enabled, this.loading, this.modifier, modifier, textStyle, composer, changed, this.key);
                return Unit.INSTANCE;
            }
            case 1 -> {
                String string2 = (String) this.title;
                ButtonStyle style = (ButtonStyle) this.content;
                Function0 onClick = (Function0) this.state;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                TruthButtonKt.LargeButton(string2, style, this.modifier, this.enabled, this.loading, onClick, composer, changed, this.key);
                return Unit.INSTANCE;
            }
            case 2 -> {
                String string3 = (String) this.title;
                String string4 = (String) this.content;
                Function1 function1 = (Function1) this.state;
                // From here on, the raw flags and key and the unchanged integer argument are
                // forwarded, and the target computes its own masks.
                int intValue = ((Integer) obj2).intValue();
                return FeedRowKt.feedRowWithSubtitle(string3, string4, this.enabled, this.loading, function1, this.modifier, this.flags, this.key, (Composer) obj, intValue);
            }
            case 3 -> {
                String string5 = (String) this.title;
                String string6 = (String) this.content;
                Function0 function0 = (Function0) this.state;
                int intValue2 = ((Integer) obj2).intValue();
                // The switch takes enabled first and then title and content in separate positions,
                // so swapping obj and obj2 in the constructor swaps those two strings.
                return LabeledSwitchKt.labeledSwitchEntry(this.enabled, string5, this.modifier, string6, this.loading, function0, this.flags, this.key, (Composer) obj, intValue2);
            }
            default -> {
                Function1 function12 = (Function1) this.title;
                DiscoverSearchUiState uiState = (DiscoverSearchUiState) this.content;
                FeedState2 state = (FeedState2) this.state;
                int intValue3 = ((Integer) obj2).intValue();
                // Any mode other than 0 to 3 lands here, so title must hold a one-argument
                // callback and content a search UI state.
                return TruthCheckboxKt.TruthCheckBox(this.enabled, function12, this.modifier, uiState, this.loading, state, this.flags, this.key, (Composer) obj, intValue3);
            }
        }
    }
}
