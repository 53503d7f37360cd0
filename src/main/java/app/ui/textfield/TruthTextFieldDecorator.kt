/*
 * Acts as the decoration lambda for a text field in one of three modes selected by mode. Modes 0
 * and 1 come from the first constructor and wrap the inner text field in
 * TextFieldDefaults.outlinedTextFieldDecorationBox, reading the text from a String or from a
 * TextFieldValue respectively. In both, the leading icon is taken from a shared Ref at call time
 * and a border lambda is built around the outline modifier. Mode 2 comes from the second
 * constructor, which stores different callbacks and objects in the same untyped fields and
 * forwards them to FieldContents.fieldContent. The constructor used must match the casts in
 * invoke, or those casts throw.
 */
package app.ui.textfield

import D0.ComposableLambdas

import G.MutableInteractionSource

import I.ContentScope
import I.PaddingValues

import I0.Modifier

import K.FieldController

import app.drafts.FieldModel

import app.ui.prediction.TextFieldColors
import app.ui.prediction.TextFieldDefaults

import app.drafts2.FieldContents

import gg.CoroutineScope

import kotlin.jvm.internal.Ref

import v0.Composer
import v0.ComposerImpl
import v0.ComposerTracing

import v1.TextFieldValue
import v1.VisualTransformation

class TruthTextFieldDecorator : Function3<Any?, Any?, Any?, Any?> {
    /**
     * A value of 0 reads value as a String and 1 reads it as a TextFieldValue. Any other value
     * takes the forwarding branch, which is meant for the 2 set by the second constructor.
     */
    val mode: Int
    /**
     * These untyped fields hold different things depending on which constructor filled them, and
     * invoke casts them back according to mode.
     */
    val value: Any?
    val leadingIconRef: Any?
    val focused: Boolean
    val singleLine: Boolean
    val visualTransformation: Any?
    val interactionSource: Any?
    val isError: Boolean
    val label: Any?
    val placeholder: Function<*>?
    val colors: Any?
    val contentPadding: PaddingValues
    /**
     * Holds the outline Modifier in modes 0 and 1, and the onDismiss callback in mode 2.
     */
    val border: Any?

    constructor(
        value: Any?,
        leadingIconRef: Ref.ObjectRef<Any?>,
        focused: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        isError: Boolean,
        label: ((Composer, Int) -> Unit)?,
        placeholder: ((Composer, Int) -> Unit)?,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
        border: Modifier,
        mode: Int,
    ) {
        // Callers pass 0 for String values and 1 for TextFieldValue values; mode is stored without
        // checking.
        this.mode = mode
        this.value = value
        this.leadingIconRef = leadingIconRef
        this.focused = focused
        this.singleLine = singleLine
        this.visualTransformation = visualTransformation
        this.interactionSource = interactionSource
        this.isError = isError
        this.label = label
        this.placeholder = placeholder
        this.colors = colors
        this.contentPadding = contentPadding
        this.border = border
    }

    /**
     * Always sets mode 2 and reuses the decoration fields to store the FieldContents arguments.
     * invoke unpacks them with the same pairing, so the two must change together.
     */
    constructor(
        focused: Boolean,
        singleLine: Boolean,
        isError: Boolean,
        contentPadding: PaddingValues,
        onValueChange: (Any) -> Unit,
        fieldModel: FieldModel,
        fieldController: FieldController,
        onAction: () -> Unit,
        coroutineScope: CoroutineScope,
        onFocusChange: (Any) -> Unit,
        onTextChange: (Any) -> Unit,
        onDismiss: () -> Unit,
    ) {
        mode = 2
        this.focused = focused
        this.singleLine = singleLine
        this.isError = isError
        this.contentPadding = contentPadding
        // From here on, each argument goes into a field whose name reflects its use in modes 0 and
        // 1, not mode 2.
        value = onValueChange
        leadingIconRef = fieldModel
        visualTransformation = fieldController
        interactionSource = onAction
        label = coroutineScope
        placeholder = onFocusChange
        colors = onTextChange
        border = onDismiss
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val iconRef = leadingIconRef as Ref.ObjectRef<*>
                val transformation = visualTransformation as VisualTransformation
                val source = interactionSource as MutableInteractionSource
                val labelSlot = label as ((Composer, Int) -> Unit)?
                val placeholderSlot = placeholder as ((Composer, Int) -> Unit)?
                val fieldColors = colors as TextFieldColors
                val outline = border as Modifier
                val innerTextField = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left the innerTextField bits unset, they are filled from an
                // instance comparison: 4 if the lambda differs from last time, 2 if it is the
                // same.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2)
                }
                // shouldRun is false only when changed and 0x13 equals 18. changed = 0x12 gives
                // 18, which leaves the decision to shouldExecute with forceFlag 0. changed = 0x14
                // gives 0x10, so the body runs.
                val shouldRun = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<anonymous>.<anonymous> (TruthTextView.kt:568)")
                    }
                    val text = value as String
                    // The icon is read from the Ref here rather than at construction, so a
                    // replacement made after this decorator was built still applies.
                    val leadingIcon = iconRef.element as ((Composer, Int) -> Unit)?
                    val borderLambda = ComposableLambdas.rememberComposableLambda(-572859953, TruthTextFieldBorder(outline, 1, 0.toByte()), composerImpl)
                    // ((changed shl 3) and 0x70) moves the innerTextField bits up three places to
                    // the callee's second-argument position, then ors in a fixed 0x30000. For
                    // example, changed 4 becomes 0x20 or 0x30000 = 0x30020.
                    TextFieldDefaults.outlinedTextFieldDecorationBox(
                        text, innerTextField, focused, singleLine, transformation, source, isError, labelSlot, placeholderSlot, leadingIcon, null,
                        fieldColors, contentPadding, borderLambda, composerImpl, ((changed shl 3) and 0x70) or 0x30000
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    // Nothing relevant changed, so the previously emitted decoration box is kept.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val iconRef = leadingIconRef as Ref.ObjectRef<*>
                val transformation = visualTransformation as VisualTransformation
                val source = interactionSource as MutableInteractionSource
                val labelSlot = label as ((Composer, Int) -> Unit)?
                val placeholderSlot = placeholder as ((Composer, Int) -> Unit)?
                val fieldColors = colors as TextFieldColors
                val outline = border as Modifier
                val innerTextField = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2)
                }
                val shouldRun = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<anonymous>.<anonymous> (TruthTextView.kt:603)")
                    }
                    // Identical to mode 0 except that the text comes from the TextFieldValue's
                    // annotated string and a different border lambda key and argument are used.
                    val text = (value as TextFieldValue).annotatedString.text
                    val leadingIcon = iconRef.element as ((Composer, Int) -> Unit)?
                    val borderLambda = ComposableLambdas.rememberComposableLambda(-493362874, TruthTextFieldBorder(outline, 0, 0.toByte()), composerImpl)
                    TextFieldDefaults.outlinedTextFieldDecorationBox(
                        text, innerTextField, focused, singleLine, transformation, source, isError, labelSlot, placeholderSlot, leadingIcon, null,
                        fieldColors, contentPadding, borderLambda, composerImpl, ((changed shl 3) and 0x70) or 0x30000
                    )
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Unpacks the stored fields with the pairing the second constructor used. Here p1
                // is a ContentScope rather than an inner text field lambda, and fieldContent's own
                // result is returned instead of Unit.
                val onValueChange = value as (Any) -> Unit
                val fieldModel = leadingIconRef as FieldModel
                val fieldController = visualTransformation as FieldController
                val onAction = interactionSource as () -> Unit
                val coroutineScope = label as CoroutineScope
                val onFocusChange = placeholder as (Any) -> Unit
                val onTextChange = colors as (Any) -> Unit
                val onDismiss = border as () -> Unit
                val scope = p1 as ContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                return FieldContents.fieldContent(
                    focused, singleLine, isError, contentPadding, onValueChange, fieldModel, fieldController, onAction,
                    coroutineScope, onFocusChange, onTextChange, onDismiss, scope, composer, changed
                )
            }
        }
    }
}
