/*
 * Renders a themed outlined text field as a composable column with three parts: an optional label
 * box, a basic text field for a String or a TextFieldValue inside a decoration box, and an
 * animated supporting-text area below it. invoke reads the theme and remembers an interaction
 * source, a focus flag and value-change callbacks. It derives the error and over-limit states from
 * the current text and passes them into the decorator and supporting-text lambdas. A shared Ref
 * carries the chosen leading icon into the decorator, which reads it only when the decoration
 * runs.
 */
package app.ui.textfield

import A.InteractionSources
import A6.FocusChangeLambda

import B8.ValueChangeLambda

import D0.ComposableLambdas

import Dg.BorderModifiers

import E0.ContentLambda

import G.MutableInteractionSource

import I.Arrangement
import I.BoxMeasurePolicies
import I.ColumnMeasurePolicies
import I.ColumnScopeInstance
import I.PaddingValues

import I0.Alignment
import I0.Modifier
import I0.ModifierMaterializer

import Ja.LabelIconLambda

import K8.ClearIconLambda

import P0.Color
import P0.SolidColor

import Q.RoundedCorners

import Q2.ThemeColors

import R.BasicTextFields
import R.KeyboardActions
import R.KeyboardOptions

import app.compose.ui.ModifierUtils

import f1.ComposeUiNode

import app.ui.prediction.Colors
import app.ui.prediction.LocalColors
import app.ui.prediction.LocalShapes
import app.ui.prediction.LocalTextStyle
import app.ui.prediction.LocalTypography
import app.ui.prediction.Shapes
import app.ui.prediction.TextFieldDefaults
import app.ui.prediction.Typography

import k0.StringResources

import kotlin.jvm.internal.Ref

import q1.TextStyle

import app.theme2.TruthAccentColors
import app.theme2.TruthColors
import app.theme2.TruthStatusColors
import app.theme2.TruthTypography

import s.ComposeHelpers

import v0.Composer
import v0.ComposerImpl
import v0.ComposerTracing
import v0.ComposeRuntime
import v0.MutableState
import v0.State

import v1.TextFieldValue
import v1.VisualTransformation

import x.EnterExitTransitions

/**
 * Holds every input for one render of the field, and each call to invoke recomposes the field from
 * them. value must be a String or a TextFieldValue; any other type throws before the text field is
 * emitted.
 */
class TruthTextFieldContent(
    val showOutline: Boolean,
    val modifier: Modifier,
    val leadingIcon: ((Composer, Int) -> Unit)?,
    val enabled: Boolean,
    val containerColor: Long,
    val textStyle: TextStyle,
    val horizontalPadding: Float,
    val contentPadding: Boolean,
    val focused: Boolean,
    val value: Any,
    val maxChars: Int?,
    val showClear: Boolean,
    val placeholder: String?,
    val showPlaceholder: Boolean,
    val placeholderContent: ((Composer, Int) -> Unit)?,
    val showLabel: Boolean,
    val showLabelOnFocus: Boolean,
    val onValueChangeCallback: (Any) -> Unit,
    val textFieldKeyboardOptions: KeyboardOptions,
    val textFieldKeyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val outputTransformation: VisualTransformation,
    val onTextLayout: (Any) -> Unit,
    val supportingText: String?,
    val leadingContent: (() -> Unit)?,
    val trailingContent: (() -> Unit)?,
    val decorationContent: ((Composer, Int) -> Unit)?,
    val labelContent: ((Composer, Int) -> Unit)?,
    val interactionSource: PaddingValues,
    val clearFocusOnKeyboardDismiss: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // shouldRun is false only when the low two bits of changed equal 2. For changed = 6, 6 and
        // 3 = 2, so the decision falls to shouldExecute with forceFlag 0. When it declines,
        // skipToGroupEnd at the bottom keeps the earlier output.
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous> (TruthTextView.kt:423)")
            }
            val animate = showOutline
            val baseModifier = modifier
            // With showOutline set, the column modifier gets an extra androidx.compose.animation
            // call, and the background modifier later gets the same call. Otherwise both are used
            // unchanged.
            val columnModifier = if (animate) androidx.compose.animation.c_2.a(baseModifier, null, 3) else baseModifier
            val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
            val compositeKeyHash = ComposeRuntime.currentCompositeKeyHash(composerImpl).hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materializedColumnModifier = ModifierMaterializer.materialize(columnModifier, composerImpl)
            val nodeConstructor = ComposeUiNode.Constructor
            // Node emission follows a fixed order. The reusable node is started, then created on
            // first insertion or reused afterwards. Measure policy, composition locals, key hash
            // and modifier are applied next, and end(true) near the end of invoke closes this
            // column node.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            ComposeRuntime.applyUpdate(setMeasurePolicy, columnPolicy, composerImpl)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            ComposeRuntime.applyUpdate(setLocals, localMap, composerImpl)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is rewritten only when the node is new or the remembered hash differs,
            // so an unchanged hash costs no update on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            ComposeRuntime.applyUpdate(setModifier, materializedColumnModifier, composerImpl)
            val plainModifier = Modifier
            val label = leadingIcon
            // A non-null leadingIcon is drawn before the text field in its own padded box under a
            // label text style. When it is null, an empty replace group is opened so both branches
            // reach the shared end(false) below.
            if (label != null) {
                composerImpl.startReplaceGroup(776473268)
                val labelModifier = androidx.compose.foundation.layout.a_2.o(plainModifier, 0.0f, 8f, 1)
                val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
                val labelKeyHash = ComposeRuntime.currentCompositeKeyHash(composerImpl).hashCode()
                val labelLocalMap = composerImpl.currentCompositionLocalMap()
                val materializedLabelModifier = ModifierMaterializer.materialize(labelModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.applyUpdate(setMeasurePolicy, boxPolicy, composerImpl)
                ComposeRuntime.applyUpdate(setLocals, labelLocalMap, composerImpl)
                if (composerImpl.inserting || composerImpl.rememberedValue() != labelKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(labelKeyHash, composerImpl, labelKeyHash, setKeyHash)
                }
                ComposeRuntime.applyUpdate(setModifier, materializedLabelModifier, composerImpl)
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-typography> (MaterialTheme.kt:105)")
                }
                val typography = composerImpl.consume(LocalTypography) as Typography
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
                // The label text uses the typography's label style, recoloured with the light or
                // dark label colour, and the leadingIcon content reads it through LocalTextStyle.
                val labelStyle = TextStyle.copyDefault(
                    TruthTypography.label(typography),
                    ThemeColors.themedColor(TruthColors.labelLight, TruthColors.labelDark, composerImpl),
                    0L, null, null, 0L, 0, 0L, null, null, 16777214
                )
                ComposeRuntime.compositionLocalProvider(
                    LocalTextStyle.provides(labelStyle),
                    ComposableLambdas.rememberComposableLambda(1823635474, ContentLambda(1, label), composerImpl),
                    composerImpl,
                    56
                )
                // Closes the label box node only; the replace group opened at the start of this
                // branch is closed just below.
                composerImpl.end(true)
            } else {
                composerImpl.startReplaceGroup(757545071)
            }
            // Closes whichever replace group the branch above opened, so the group structure
            // matches whether or not a label was drawn.
            composerImpl.end(false)
            // The remembered slots here are read in the order they appear in invoke. Adding,
            // removing or reordering a remember step shifts which slot each later read returns.
            val rememberedSource = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // The interaction source is created once and then reused. The text field and its
            // decoration box therefore share one source across recompositions.
            val fieldInteractionSource = (if (rememberedSource == empty) InteractionSources.createAndRemember(composerImpl) else rememberedSource) as MutableInteractionSource
            var rememberedFocus = composerImpl.rememberedValue()
            if (rememberedFocus == empty) {
                // The focus flag starts false and survives recomposition. It decides the outline
                // brush and whether the clear icon may appear.
                rememberedFocus = ComposeRuntime.mutableStateOf(false)
                composerImpl.updateRememberedValue(rememberedFocus)
            }
            val isFocused = rememberedFocus as MutableState<*>
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
            }
            val colors = composerImpl.consume(LocalColors) as Colors
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
            val textColor = colors.onSurface
            val backgroundColor: Long
            // Enabled fields get a transparent background. Disabled ones take a themed colour
            // chosen from transparent and TruthColors.darkBackground.
            if (enabled) {
                composerImpl.startReplaceGroup(777228118)
                composerImpl.end(false)
                backgroundColor = Color.Transparent
            } else {
                composerImpl.startReplaceGroup(777291761)
                backgroundColor = ThemeColors.themedColor(Color.Transparent, TruthColors.darkBackground, composerImpl)
                composerImpl.end(false)
            }
            // fieldColors combines onSurface for text, the background above and containerColor. It
            // feeds the text colour fallback, the field background and both decorators.
            val fieldColors = TextFieldDefaults.outlinedTextFieldColors(textColor, backgroundColor, containerColor, composerImpl, 2096634)
            composerImpl.startReplaceGroup(1410553853)
            val style = textStyle
            val styleColor = style.color
            val textEnabled = focused
            // 16L is the unspecified color; fall back to the field's text color
            val resolvedTextColor = if (styleColor != 16L) styleColor else (fieldColors.textColor(textEnabled, composerImpl, 0).value as Color).value
            composerImpl.end(false)
            // Merging puts the resolved colour over textStyle, so entered text always has a
            // concrete colour even when the caller's style left it unspecified.
            val mergedStyle = style.merge(TextStyle(resolvedTextColor, 0L, null, null, 0L, null, 0, 0, 0L, null, 16777214))
            composerImpl.startReplaceGroup(1410559970)
            val accentLight = TruthAccentColors.light
            val accentDark = TruthAccentColors.dark
            // The cursor brush uses the accent colour for the current theme. The same accent pair
            // later builds the outline brush for the focused state.
            val cursorBrush = ThemeColors.themed(SolidColor(accentLight), SolidColor(accentDark), composerImpl) as SolidColor
            composerImpl.end(false)
            val fieldModifier = ModifierUtils.conditional(
                androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.b(plainModifier, 0.0f, horizontalPadding, 1),
                    1.0f
                ),
                contentPadding
            )
            val fieldBackground = (fieldColors.backgroundColor(composerImpl, 0).value as Color).value
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("androidx.compose.material.MaterialTheme.<get-shapes> (MaterialTheme.kt:109)")
            }
            val shapes = composerImpl.consume(LocalShapes) as Shapes
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
            // The field background comes from fieldColors and is clipped to the theme's large
            // shape. The animation modifier is chained only when showOutline is set.
            val backgroundModifier = androidx.compose.foundation.a_2.b(fieldModifier, fieldBackground, shapes.large)
                .then(if (animate) androidx.compose.animation.c_2.a(plainModifier, null, 3) else plainModifier)
            var focusCallback = composerImpl.rememberedValue()
            if (focusCallback == empty) {
                // FocusChangeLambda is built once around the remembered focus state. The focus
                // modifier therefore keeps the same callback instance across recompositions.
                focusCallback = FocusChangeLambda(isFocused, 7)
                composerImpl.updateRememberedValue(focusCallback)
            }
            val focusModifier = androidx.compose.ui.focus.a_2.b(backgroundModifier, focusCallback as Function1<Any?, Unit>)
            val currentValue = value
            val isString = currentValue is String
            val text: String
            // For a TextFieldValue, the plain text of its annotated string is used. That text
            // drives the character limit, the icon choice and the supporting text.
            if (isString) {
                text = currentValue as String
            } else {
                if (currentValue !is TextFieldValue) {
                    throw IllegalStateException("Value can only be of type String or TextFieldValue")
                }
                text = currentValue.annotatedString.text
            }
            val focusState: State<*> = isFocused
            val limit = maxChars
            val overLimit: Boolean
            // overLimit is true only when the text is longer than maxChars. With maxChars 10, 12
            // characters give 12 - 10 = 2 > 0, which is over the limit, while exactly 10 give 0,
            // which is not. A null maxChars never limits.
            if (limit != null && text.length - limit > 0) {
                overLimit = true
            } else {
                overLimit = false
            }
            val clear = showClear
            // The non-short-circuit or runs every changed call on each pass, which keeps the
            // comparisons in step. The flag is recomputed only on first run or when showClear,
            // overLimit or placeholder changed. It is true if any of them is set, so a non-null
            // placeholder alone marks the field as in error.
            val errorInputsChanged = composerImpl.changedBoolean(clear) or composerImpl.changedBoolean(overLimit)
            val errorText = placeholder
            val shouldRecompute = errorInputsChanged or composerImpl.changed(errorText)
            var rememberedError = composerImpl.rememberedValue()
            if (shouldRecompute || rememberedError == empty) {
                rememberedError = clear || overLimit || errorText != null
                composerImpl.updateRememberedValue(rememberedError)
            }
            val isError = rememberedError as Boolean
            val focusedBrush = SolidColor(ThemeColors.themedColor(accentLight, accentDark, composerImpl))
            var outlineBrush = SolidColor(TruthStatusColors.error)
            val outlineModifier: Modifier
            // When showPlaceholder is true, a width-2f border with corner size 16 is drawn. Its
            // brush is the error colour when isError, the accent when focused, and otherwise the
            // themed outline colour. When showPlaceholder is false, the outline modifier stays
            // plain.
            if (!showPlaceholder) {
                composerImpl.startReplaceGroup(1410608763)
                composerImpl.end(false)
                outlineModifier = plainModifier
            } else {
                composerImpl.startReplaceGroup(1410610288)
                val outlineWidth = 2f
                if (isError) {
                    composerImpl.startReplaceGroup(1410614685)
                    composerImpl.end(false)
                } else if (focusState.value as Boolean) {
                    composerImpl.startReplaceGroup(1410616192)
                    composerImpl.end(false)
                    outlineBrush = focusedBrush
                } else {
                    composerImpl.startReplaceGroup(1410617724)
                    outlineBrush = SolidColor(ThemeColors.themedColor(TruthColors.outlineLight, TruthColors.darkBackground, composerImpl))
                    composerImpl.end(false)
                }
                outlineModifier = BorderModifiers.border(plainModifier, outlineWidth, outlineBrush, RoundedCorners.roundedCornerShape(16))
                composerImpl.end(false)
            }
            // This localized description is handed only to the clear icon content.
            val clearDescription = StringResources.stringResource(composerImpl, 2131886310)
            // The Ref starts out holding placeholderContent and may be replaced below. The
            // decorators read its element when the decoration runs, so they see the final choice
            // made for this composition.
            val leadingIconRef = Ref.ObjectRef<Any?>()
            leadingIconRef.element = placeholderContent
            val labelIconShown = showLabel
            val onChange = onValueChangeCallback
            // showLabel takes priority and installs LabelIconLambda built from leadingContent and
            // the text. Otherwise ClearIconLambda is installed only when the text is non-empty,
            // showLabelOnFocus is set and the field is focused. For example, text "ab" while
            // focused with the flag on shows it, while empty text keeps placeholderContent.
            if (labelIconShown) {
                composerImpl.startReplaceGroup(779822167)
                leadingIconRef.element = ComposableLambdas.rememberComposableLambda(1841640528, LabelIconLambda(1, leadingContent, text), composerImpl)
                composerImpl.end(false)
            } else {
                if (text.length > 0 && showLabelOnFocus && (focusState.value as Boolean)) {
                    composerImpl.startReplaceGroup(780386119)
                    leadingIconRef.element = ComposableLambdas.rememberComposableLambda(
                        1095871239,
                        ClearIconLambda(focusedBrush, trailingContent, currentValue, onChange, clearDescription, 2),
                        composerImpl
                    )
                } else {
                    composerImpl.startReplaceGroup(757545071)
                }
                // Closes the group opened by either inner branch of the no-label path.
                composerImpl.end(false)
            }
            val keyboardOptions = textFieldKeyboardOptions
            val keyboardActions = textFieldKeyboardActions
            val isSingleLine = singleLine
            val transformation = outputTransformation
            val layoutCallback = onTextLayout
            val labelSlot = decorationContent
            val placeholderSlot = labelContent
            val padding = interactionSource
            // String values go to basicTextField with a mode 0 decorator, and TextFieldValue
            // values go to basicTextFieldValue with a mode 1 decorator. Each path reads the text
            // the matching way and gets its own remembered value callback.
            if (isString) {
                composerImpl.startReplaceGroup(781688398)
                val stringValue = currentValue as String
                val callbackChanged = composerImpl.changed(onChange)
                var valueCallback = composerImpl.rememberedValue()
                // The value callback is rebuilt only when onChange differs from the last
                // composition, so the text field otherwise receives the same instance.
                if (callbackChanged || valueCallback == empty) {
                    valueCallback = ValueChangeLambda(onChange, 7)
                    composerImpl.updateRememberedValue(valueCallback)
                }
                val decoration = ComposableLambdas.rememberComposableLambda(
                    -1786188441,
                    TruthTextFieldDecorator(currentValue, leadingIconRef, textEnabled, isSingleLine, transformation, fieldInteractionSource, isError, labelSlot, placeholderSlot, fieldColors, padding, outlineModifier, 0),
                    composerImpl
                )
                // focused is passed in the slot after focusModifier, the same flag used for the
                // text colour fallback and handed to the decorator.
                BasicTextFields.basicTextField(
                    stringValue, valueCallback as Function1<Any?, Unit>, focusModifier, textEnabled, mergedStyle, keyboardOptions, keyboardActions, isSingleLine, 0, 0,
                    transformation, layoutCallback, fieldInteractionSource, cursorBrush, decoration, composerImpl, 0, 199680, 1552
                )
                composerImpl.end(false)
            } else {
                if (currentValue !is TextFieldValue) {
                    composerImpl.startReplaceGroup(1410798291)
                    composerImpl.end(false)
                    error("Unsupported type: ${currentValue::class.simpleName}")
                }
                composerImpl.startReplaceGroup(783410665)
                val fieldValue = currentValue as TextFieldValue
                val callbackChanged = composerImpl.changed(onChange)
                var valueCallback = composerImpl.rememberedValue()
                // Same rebuild rule as the String path, with a separate ValueChangeLambda variant
                // suited to TextFieldValue updates.
                if (callbackChanged || valueCallback == empty) {
                    valueCallback = ValueChangeLambda(onChange, 8)
                    composerImpl.updateRememberedValue(valueCallback)
                }
                BasicTextFields.basicTextFieldValue(
                    fieldValue, valueCallback as Function1<Any?, Unit>, focusModifier, textEnabled, mergedStyle, keyboardOptions, keyboardActions, isSingleLine, 0, 0,
                    transformation, layoutCallback, fieldInteractionSource, cursorBrush,
                    ComposableLambdas.rememberComposableLambda(
                        1729064670,
                        TruthTextFieldDecorator(currentValue, leadingIconRef, textEnabled, isSingleLine, transformation, fieldInteractionSource, isError, labelSlot, placeholderSlot, fieldColors, padding, outlineModifier, 1),
                        composerImpl
                    ),
                    composerImpl, 0, 199680, 1552
                )
                composerImpl.end(false)
            }
            val supporting = supportingText
            // Supporting text is shown when placeholder or supportingText has non-whitespace
            // content, or when the text is over the limit. For example, a blank placeholder, a
            // null supportingText and 5 of 10 characters hide it.
            val showSupporting = errorText != null && !errorText.isBlank() || supporting != null && !supporting.isBlank() || overLimit
            // The area fades and expands vertically when it appears, and fades and shrinks
            // vertically when it hides, so the column height changes smoothly.
            val enter = EnterExitTransitions.fadeIn(null, 3).plus(EnterExitTransitions.expandVertically(null, null, 15))
            val exit = EnterExitTransitions.fadeOut(null, 3).plus(EnterExitTransitions.shrinkVertically(null, null, 15))
            // The supporting content receives the limit state and counts,
            // clearFocusOnKeyboardDismiss, and both message strings, so it can decide its own
            // text.
            val supportingContent = ComposableLambdas.rememberComposableLambda(
                1946138107,
                TruthTextFieldSupportingText(overLimit, text, limit, clearFocusOnKeyboardDismiss, errorText, supporting),
                composerImpl
            )
            androidx.compose.animation.b_2.b(ColumnScopeInstance, showSupporting, null, enter, exit, null, supportingContent, composerImpl, 1600518, 18)
            // Closes the column node opened at the top of invoke.
            composerImpl.end(true)
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            // Nothing relevant changed, so the previously emitted column is kept as it is.
            composerImpl.skipToGroupEnd()
        }
    }
}
