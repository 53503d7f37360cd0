/*
 * Restart function that captures every argument of one TruthTextFields.truthTextFieldWithValue
 * call so the composer can replay it later with a new Composer. The constructor only stores values
 * and invoke passes them back in the same order, so the captured arguments never change between
 * replays. Before the call the first three flag words go through v0.b_2.I, the first with bit 0
 * set, and the fourth is passed raw.
 */
package app.ui.textfield;

import I.p0_2;

import R.n0_2;
import R.o0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.S_2;

import v1.E_2;

public final class TextFieldContentLambda implements Function2 {
    /**
     * value is kept as Object and forwarded without a cast.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean isError;
    public final boolean singleLine;
    public final boolean clearable;
    public final boolean showCounter;
    public final boolean readOnly;
    public final boolean autoFocus;
    /**
     * The four Function2 slot values are only forwarded, never invoked here.
     */
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final S_2 textStyle;
    public final o0_2 keyboardOptions;
    public final n0_2 keyboardActions;
    public final E_2 visualTransformation;
    public final p0_2 contentPadding;
    public final boolean hasSupportingText;
    /**
     * maxLength is a boxed Integer and may be null; it is forwarded as is.
     */
    public final Integer maxLength;
    public final boolean hasLabel;
    public final boolean hasPlaceholder;
    public final String label;
    public final String placeholder;
    public final long animationDuration;
    public final float cornerRadius;
    public final Function0 onTrailingIconClick;
    public final Function0 onLabelClick;
    public final Function1 onFocusChanged;
    /**
     * Flag words captured at construction; they are final, so every replay reuses the same ones.
     */
    public final int flags1;
    public final int flags2;
    public final int flags3;
    public final int flags4;

    /**
     * The constructor does no checks, so null or out-of-range values reach the target unchanged.
     */
    public TextFieldContentLambda(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean isError, boolean singleLine, boolean clearable, boolean showCounter, boolean readOnly, boolean autoFocus, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, S_2 textStyle, o0_2 keyboardOptions, n0_2 keyboardActions, E_2 visualTransformation, p0_2 contentPadding, boolean hasSupportingText, Integer maxLength, boolean hasLabel, boolean hasPlaceholder, String label, String placeholder, long animationDuration, float cornerRadius, Function0 onTrailingIconClick, Function0 onLabelClick, Function1 onFocusChanged, int flags1, int flags2, int flags3, int flags4) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.isError = isError;
        this.singleLine = singleLine;
        this.clearable = clearable;
        this.showCounter = showCounter;
        this.readOnly = readOnly;
        this.autoFocus = autoFocus;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.contentPadding = contentPadding;
        this.hasSupportingText = hasSupportingText;
        this.maxLength = maxLength;
        this.hasLabel = hasLabel;
        this.hasPlaceholder = hasPlaceholder;
        this.label = label;
        this.placeholder = placeholder;
        this.animationDuration = animationDuration;
        this.cornerRadius = cornerRadius;
        this.onTrailingIconClick = onTrailingIconClick;
        this.onLabelClick = onLabelClick;
        this.onFocusChanged = onFocusChanged;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
        this.flags4 = flags4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the first word has bit 0 forced on before conversion, e.g. 4 becomes 5, while 5
        // stays 5.
        int changed = v0.b_2.I(flags1 | 1);
        int changed1 = v0.b_2.I(flags2);
        int changed2 = v0.b_2.I(flags3);
        // Argument order must match the target's parameter list exactly; the many neighbouring
        // booleans and Function2 values would still compile if swapped but would feed the wrong
        // settings.
        TruthTextFields.truthTextFieldWithValue(value, onValueChange, this.modifier, enabled, isError, singleLine, clearable, this.showCounter, readOnly, this.autoFocus, leadingIcon, trailingIcon, prefix, suffix, textStyle, keyboardOptions, keyboardActions, visualTransformation, contentPadding, hasSupportingText, maxLength, hasLabel, hasPlaceholder, label, placeholder, animationDuration, cornerRadius, onTrailingIconClick, onLabelClick, onFocusChanged, composer, changed, changed1, changed2, flags4);
        return Unit.INSTANCE;
    }
}
