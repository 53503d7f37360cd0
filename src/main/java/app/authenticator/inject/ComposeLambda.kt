/*
 * A single two-argument function object stands in for several composable or layout lambdas. An
 * integer kind selects the body that runs, and five untyped slots hold the values that body
 * captured. Each secondary constructor fixes the kind and places its arguments into slots,
 * sometimes out of parameter order, and invoke casts the slots back in the matching order for that
 * kind. Kinds 0 through 9 treat the first argument as a Composer and the second as changed flags.
 * Any other kind reaches the final branch, which treats the arguments as Density and Constraints
 * and returns a measure result. Kinds 1, 2, 3 and 7 emit their UI inline, while the other kinds
 * forward to a named function.
 */
package app.authenticator.inject

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.graphics.vector.ImageVector
import app.account.CreateAccountState
import app.actions.ActionLambda
import app.callbacks.CategoryClickLambda
import app.common.media.MediaGridKt
import app.common.media.MediaLayout
import app.composition.Composer
import app.composition.ComposerConstants
import app.composition.ComposerImpl
import app.composition.ComposerKt
import app.composition.ComposerTracing
import app.composition.MutableState
import app.composition.State
import app.config.ScreenConfig
import app.coroutines.CoroutineScope
import app.feed.items.TruthStatusState
import app.flow.ColorScheme
import app.flow.PreferenceReader
import app.helpers.HashUtils
import app.icons.ColorFilterHolder
import app.lambdas.ComposeLambda as LambdaComposeLambda
import app.layout.Arrangement
import app.layout.BoxMeasurePolicy
import app.layout.ColumnLayoutFactory
import app.layout.ColumnScopeInstance
import app.layout.PaddingValues
import app.layout.RowLayoutFactory
import app.layout.RowScopeInstance
import app.layout.SpacerComposable
import app.lists.ItemCountProvider
import app.ui.prediction.IconComponent
import app.material.ResetPasswordState
import app.measure.Density
import app.messaging.inbox.MessagesInboxState
import app.navigation.NavController
import app.node.ComposeNodeInit
import app.notifications.settings.FunctionDispatcher
import app.polls.PollOption
import app.predictions2.PredictionComponentsKt
import app.runtime.ComposableLambda
import app.runtime.ComposableLambdaKt
import app.scroll2.ModifierUtils
import app.timeline.details.DetailReplyTruthKt
import app.ui.base.Alignment
import app.ui.base.EmptyModifier
import app.ui.base.Modifier
import app.ui.base.ModifierFactory
import app.ui.compose2.UiHelpers
import app.units.Constraints
import app.units.Dp
import buttons.TruthButtonKt
import com.torletor.app.features.authenticator.AuthenticatorActivity
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionSubCategory
import com.torletor.core.ui.common.components.basic.BasicComponentsKt
import messaging.inbox.screen.ActiveSearchScreenKt

// Several composable lambdas share this class: kind picks the body, the five slots hold what each one captured.
class ComposeLambda private constructor(val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?, @JvmField val fifth: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 1. The slots are reordered: the icon goes in first, the optional trailing content in
     * second, the colour scheme in third, the spacing state in fourth and the text in fifth.
     * Branch 1 of invoke reads them back from exactly these positions.
     */
    constructor(imageVector: ImageVector, text: String, content: Function2<Composer, Int, Unit>?, colorScheme: ColorScheme, spacing: State<*>) : this(1, imageVector, content, colorScheme, spacing, text)

    /**
     * Lets the caller choose any kind. The Int parameter is never stored. The fifth slot is typed
     * as a Function2, which suits kind 6, where both second and fifth are cast to Function2.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Function2<*, *, *>, ignored: Int, kind: Int) : this(kind, first, second, third, fourth, fifth)

    /**
     * A further general constructor where the caller supplies the kind. Here the fourth slot is
     * typed as a Function, which fits kinds such as 0 and 8 that cast fourth to a function type.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Function<*>, fifth: Any?, kind: Int) : this(kind, first, second, third, fourth, fifth)

    /**
     * Kind 4. onDismiss is stored in third and onSelect in fourth. Branch 4 casts fourth to
     * Function1 and third to Function0, so the callbacks reach subCategorySelector in their
     * original order.
     */
    constructor(categories: List<PredictionSubCategory>, selected: PredictionSubCategory, onSelect: Function1<Any?, Unit>, onDismiss: Function0<Unit>, modifier: Modifier, ignored: Int) : this(4, categories, selected, onDismiss, onSelect, modifier)

    /**
     * Kind 3. The selected-name state goes into second, the pending-name state into third and the
     * label for the "all" entry into fifth.
     */
    constructor(categories: List<PredictionSubCategory>, allLabel: String, selectedName: MutableState<String?>, onSelect: Function1<Any?, Unit>, pendingName: MutableState<String?>) : this(3, categories, selectedName, pendingName, onSelect, allLabel)

    /**
     * Kind 5. The two strings are stored crosswise, with firstText in fifth and secondText in
     * fourth. Branch 5 passes fifth before fourth, so groupInfo receives firstText then
     * secondText.
     */
    constructor(status: TruthStatusState, group: TruthGroup, onClick: Function0<Unit>, firstText: String, secondText: String) : this(5, status, group, onClick, secondText, firstText)

    /**
     * Kind 10. The first and second callbacks are swapped into fourth and third. The measure call
     * reads fourth before third, which restores the caller's order.
     */
    constructor(layout: MediaLayout, items: List<*>, firstCallback: Function1<Any?, Unit>, secondCallback: Function1<Any?, Unit>, thirdCallback: Function1<Any?, Unit>) : this(10, layout, items, secondCallback, firstCallback, thirdCallback)

    /**
     * Dispatches on kind. Any value other than 0–9 falls through to the measure branch. A slot or
     * argument of the wrong type fails with ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Kind 0 forwards all five slots plus the raw flags p2 without any skip check of
                // its own.
                return AuthenticatorActivity.composeNavContent(this.first as AuthenticatorActivity, this.second as CreateAccountState, this.third as PollOption, this.fourth as Function1<Any?, Unit>, this.fifth as String, p1 as Composer, p2 as Int)
            }
            1 -> {
                val imageVector = this.first as ImageVector
                val str = this.fifth as String
                val function2 = this.second as Function2<Composer, Int, Unit>?
                val colorScheme = this.third as ColorScheme
                val floatState = this.fourth as State<*>
                val composer = p1 as Composer
                val int = p2 as Int
                // The low two bits of the flags equal 2 when nothing changed. For example, p2 = 2
                // gives changed = false and a low bit of 0, and shouldExecute receives both. When
                // it returns false, the whole body is skipped through skipToGroupEnd.
                val changed = (int and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(int and 1, changed)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.button.TruthButtonContentLayout.<anonymous> (TruthButton.kt:452)")
                    }
                    // Builds a row that lays its children out from the start edge and centres them
                    // vertically. The constant 54 is passed through as the flags for the measure
                    // policy call.
                    val rowMeasurePolicy = RowLayoutFactory.rowMeasurePolicy(Arrangement.start, Alignment.centerVertically, composerImpl, 54)
                    val hashIdx = ComposerKt.currentCompositeKeyHash(composerImpl).hashCode()
                    val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap()
                    val modifierC = ModifierFactory.materialize(EmptyModifier.INSTANCE, composerImpl)
                    val function0B = ComposeNodeInit.CONSTRUCTOR
                    // Opens a reusable layout node. While inserting, a new node is created from
                    // the constructor; otherwise the existing node at this position is reused.
                    // end(true) further down closes it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(function0B)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.set(ComposeNodeInit.SET_MEASURE_POLICY, rowMeasurePolicy, composerImpl)
                    ComposerKt.set(ComposeNodeInit.SET_RESOLVED_COMPOSITION_LOCALS, currentCompositionLocalMap, composerImpl)
                    val function2B = ComposeNodeInit.SET_COMPOSITE_KEY_HASH
                    // The composite key hash is written only on first insertion or when the
                    // remembered value differs from the current hash, so an unchanged hash causes
                    // no write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashIdx) {
                        HashUtils.updateCompositeKeyHash(hashIdx, composerImpl, hashIdx, function2B)
                    }
                    ComposerKt.set(ComposeNodeInit.SET_MODIFIER, modifierC, composerImpl)
                    // Remembered values are matched by the order in which they are read. The first
                    // read yields EMPTY, so the transition spec is created once and stored. Later
                    // recompositions get the same object back, which keeps the animation from
                    // restarting because of a new spec.
                    var transitionSpec = composerImpl.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (transitionSpec == empty) {
                        transitionSpec = FunctionDispatcher(27)
                        composerImpl.updateRememberedValue(transitionSpec)
                    }
                    // Animates changes of the icon itself. The inner content lambda is built with
                    // a fixed key and captures only the colour scheme, so a different icon
                    // triggers a content transition.
                    AnimatedContentKt.animatedContent(imageVector, null, transitionSpec as Function1<Any?, Any?>, null, null, null, ComposableLambdaKt.composableLambda(-1883528665, LambdaComposeLambda(colorScheme, 2), composerImpl), composerImpl, 1573248, 58)
                    // The gap between icon and label is the current Dp value of the spacing state.
                    // Any other value type in that state fails the cast.
                    BasicComponentsKt.rowSpacer((floatState.value as Dp).value, RowScopeInstance.INSTANCE, composerImpl, 6)
                    // This is a second remembered slot, read after the first, holding the separate
                    // transition spec used for the label text.
                    var labelTransitionSpec = composerImpl.rememberedValue()
                    if (labelTransitionSpec == empty) {
                        labelTransitionSpec = FunctionDispatcher(28)
                        composerImpl.updateRememberedValue(labelTransitionSpec)
                    }
                    AnimatedContentKt.animatedContent(str, null, labelTransitionSpec as Function1<Any?, Any?>, null, null, null, TruthButtonKt.labelContent, composerImpl, 1573248, 58)
                    // The optional trailing content sits in its own replace group, with one key
                    // when present and another when absent, so the composer can tell the two
                    // shapes apart. end(false) closes whichever group was started, and end(true)
                    // then closes the row node.
                    if (function2 != null) {
                        composerImpl.startReplaceGroup(-59561946)
                        function2.invoke(composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(-74810412)
                    }
                    composerImpl.end(false)
                    composerImpl.end(true)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val preferenceReader = this.first as PreferenceReader
                val function0 = this.second as Function0<Unit>
                val function1 = this.fourth as Function1<Any?, Unit>
                val str2 = this.fifth as String
                val composer2 = p1 as Composer
                val int2 = p2 as Int
                val changed = (int2 and 3) != 2
                val composerImpl2 = composer2 as ComposerImpl
                // Uses the same skip rule as kind 1: the body runs only when shouldExecute accepts
                // the low flag bit and the changed test.
                if (composerImpl2.shouldExecute(int2 and 1, changed)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.textfield.TruthTextField.<anonymous>.<anonymous>.<anonymous> (TruthTextView.kt:519)")
                    }
                    val imageVector = ColorFilterHolder.imageVector()
                    val tint = preferenceReader.color
                    // The click lambda depends on three captured values. function0 and function1
                    // are compared with changed, and the third slot is compared by instance.
                    val functionChanged = composerImpl2.changed(function0)
                    val captured = this.third
                    val recompose = functionChanged or composerImpl2.changedInstance(captured) or composerImpl2.changed(function1)
                    var onClick = composerImpl2.rememberedValue()
                    // The lambda is rebuilt when any captured input changed or nothing has been
                    // remembered yet. Otherwise the stored lambda is reused, so the clickable
                    // modifier keeps the same callback between recompositions.
                    if (recompose || onClick == ComposerConstants.EMPTY) {
                        onClick = ActionLambda(function0, 8, captured, function1)
                        composerImpl2.updateRememberedValue(onClick)
                    }
                    // Draws the icon with the preference colour as tint and str2 as its text
                    // argument. The icon is wrapped in a clickable modifier that runs the
                    // remembered lambda.
                    IconComponent.icon(imageVector, str2, BackgroundKt.clickable(EmptyModifier.INSTANCE, false, null, onClick as Function0<Unit>, 15), tint, composerImpl2, 0, 0)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composerImpl2.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val list = this.first as List<PredictionSubCategory>
                val str3 = this.fifth as String
                val mutableState = this.second as MutableState<String?>
                val function12 = this.fourth as Function1<Any?, Unit>
                val mutableState2 = this.third as MutableState<String?>
                val composer3 = p1 as Composer
                val int3 = p2 as Int
                val changed = (int3 and 3) != 2
                val composerImpl3 = composer3 as ComposerImpl
                if (composerImpl3.shouldExecute(int3 and 1, changed)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.features.predictions.components.SubCategorySelectionBottomSheet.<anonymous> (SubCategorySelectionBottomSheet.kt:49)")
                    }
                    // Entries with a null name are dropped before rendering. An empty or all-null
                    // list therefore draws nothing, but the branch still runs its tracing and
                    // returns Unit.
                    val arrayList = ArrayList<PredictionSubCategory>()
                    for (predictionSubCategory in list) {
                        if (predictionSubCategory.name != null) {
                            arrayList.add(predictionSubCategory)
                        }
                    }
                    for (predictionSubCategory2 in arrayList) {
                        val str4 = predictionSubCategory2.name
                        // "all" shows the given label; others fall back from display name to label to name
                        val text = if (str4.equals("all", true)) {
                            str3
                        } else {
                            predictionSubCategory2.displayName ?: predictionSubCategory2.label ?: str4 ?: ""
                        }
                        // There is one remembered click lambda per item. The number of remembered
                        // slots read therefore follows the number of named categories. Each lambda
                        // is rebuilt when the selected-name state, that category instance or the
                        // select callback changes.
                        val recompose = composerImpl3.changed(mutableState) or composerImpl3.changedInstance(predictionSubCategory2) or composerImpl3.changed(function12)
                        var onClick = composerImpl3.rememberedValue()
                        if (recompose || onClick == ComposerConstants.EMPTY) {
                            // The click lambda captures the category, the select callback and both
                            // name states, with kind 5 selecting its behaviour.
                            val clickLambda = CategoryClickLambda(predictionSubCategory2, function12, mutableState, mutableState2, 5)
                            composerImpl3.updateRememberedValue(clickLambda)
                            onClick = clickLambda
                        }
                        // An item is marked selected when its name equals the selected-name state
                        // ignoring case. For example, name "Sports" and state "sports" gives
                        // selected, while a null state gives not selected.
                        BasicComponentsKt.selectableItem(text, onClick as Function0<Unit>, null, str4 != null && str4.equals(mutableState.value, true), null, composerImpl3, 0)
                    }
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composerImpl3.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Kind 4 ignores p2 and passes freshly computed flags from updateChangedFlags(1),
                // so the callee never sees the caller's skip bits.
                PredictionComponentsKt.subCategorySelector(this.first as List<PredictionSubCategory>, this.second as PredictionSubCategory, this.fourth as Function1<Any?, Unit>, this.third as Function0<Unit>, this.fifth as Modifier, p1 as Composer, ComposerKt.updateChangedFlags(1))
                return Unit
            }
            // Kind 5 forwards the raw flags p2. The fifth and fourth slots are passed in that
            // order to undo the constructor's swap.
            5 -> return DetailReplyTruthKt.groupInfo(this.first as TruthStatusState, this.second as TruthGroup, this.third as Function0<Unit>, this.fifth as String, this.fourth as String, p1 as Composer, p2 as Int)
            6 -> {
                // Kind 6 maps its five slots in order to screenLayout and passes fixed flags
                // computed from 196657 instead of p2.
                ModifierUtils.screenLayout(this.first as Modifier, this.second as Function2<Composer, Int, Unit>, this.third as Function0<Unit>, this.fourth as PaddingValues, this.fifth as Function2<Composer, Int, Unit>, p1 as Composer, ComposerKt.updateChangedFlags(196657))
                return Unit
            }
            7 -> {
                val modifier = this.first as Modifier
                val paddingValues = this.second as PaddingValues
                val function2 = this.third as Function3<Any?, Any?, Any?, Any?>?
                val composableLambda = this.fourth as ComposableLambda
                val function22 = this.fifth as Function3<Any?, Any?, Any?, Any?>?
                val composer4 = p1 as Composer
                val int4 = p2 as Int
                val changed = (int4 and 3) != 2
                val composerImpl4 = composer4 as ComposerImpl
                if (composerImpl4.shouldExecute(int4 and 1, changed)) {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.bottomsheet.BottomSheetBasicLayout.<anonymous> (BottomSheetLayout.kt:52)")
                    }
                    // The outer layout is a box aligned to the top start, holding the caller's
                    // modifier. Inside it, a column is padded by the given padding values.
                    val boxMeasurePolicyD = BoxMeasurePolicy.create(Alignment.topStart, false)
                    val hashIdx = ComposerKt.currentCompositeKeyHash(composerImpl4).hashCode()
                    val currentCompositionLocalMap = composerImpl4.currentCompositionLocalMap()
                    val modifierC = ModifierFactory.materialize(modifier, composerImpl4)
                    val function0B = ComposeNodeInit.CONSTRUCTOR
                    composerImpl4.startReusableNode()
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(function0B)
                    } else {
                        composerImpl4.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeInit.SET_MEASURE_POLICY
                    ComposerKt.set(setMeasurePolicy, boxMeasurePolicyD, composerImpl4)
                    val setCompositionLocals = ComposeNodeInit.SET_RESOLVED_COMPOSITION_LOCALS
                    ComposerKt.set(setCompositionLocals, currentCompositionLocalMap, composerImpl4)
                    val function2B = ComposeNodeInit.SET_COMPOSITE_KEY_HASH
                    if (composerImpl4.inserting || composerImpl4.rememberedValue() != hashIdx) {
                        HashUtils.updateCompositeKeyHash(hashIdx, composerImpl4, hashIdx, function2B)
                    }
                    val setModifier = ComposeNodeInit.SET_MODIFIER
                    ComposerKt.set(setModifier, modifierC, composerImpl4)
                    val centerHorizontally = Alignment.centerHorizontally
                    val t = SpacerComposable.layoutModifier(PaddingKt.padding(EmptyModifier.INSTANCE, paddingValues))
                    // The inner column stacks from the top and centres its children horizontally.
                    // It is a second reusable node that is opened before the first one is closed.
                    val measurePolicyA = ColumnLayoutFactory.columnMeasurePolicy(Arrangement.top, centerHorizontally, composerImpl4, 48)
                    val hashIdx2 = ComposerKt.currentCompositeKeyHash(composerImpl4).hashCode()
                    val currentCompositionLocalMap2 = composerImpl4.currentCompositionLocalMap()
                    val modifierC2 = ModifierFactory.materialize(t, composerImpl4)
                    composerImpl4.startReusableNode()
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(function0B)
                    } else {
                        composerImpl4.useNode()
                    }
                    ComposerKt.set(setMeasurePolicy, measurePolicyA, composerImpl4)
                    ComposerKt.set(setCompositionLocals, currentCompositionLocalMap2, composerImpl4)
                    if (composerImpl4.inserting || composerImpl4.rememberedValue() != hashIdx2) {
                        HashUtils.updateCompositeKeyHash(hashIdx2, composerImpl4, hashIdx2, function2B)
                    }
                    ComposerKt.set(setModifier, modifierC2, composerImpl4)
                    val columnScope = ColumnScopeInstance.INSTANCE
                    // The fixed part of the sheet is an 8 spacer, the handle, then a 16 spacer.
                    // The optional header, body and optional footer follow.
                    BasicComponentsKt.columnSpacer(columnScope, 8f, composerImpl4, 54)
                    UiHelpers.sheetHandle(composerImpl4, 0)
                    val spacing = 16f
                    BasicComponentsKt.columnSpacer(columnScope, spacing, composerImpl4, 54)
                    // The optional header is invoked only when present, and the spacer after it is
                    // added only in that case. For example, with no header and no footer the
                    // column holds 8, handle, 16, body.
                    if (function2 == null) {
                        composerImpl4.startReplaceGroup(-967485188)
                    } else {
                        composerImpl4.startReplaceGroup(661527461)
                        function2.invoke(columnScope, composerImpl4, 6)
                    }
                    composerImpl4.end(false)
                    if (function2 != null) {
                        composerImpl4.startReplaceGroup(661528998)
                        BasicComponentsKt.columnSpacer(columnScope, spacing, composerImpl4, 54)
                    } else {
                        composerImpl4.startReplaceGroup(-969801879)
                    }
                    composerImpl4.end(false)
                    // The body lambda is required and always invoked with the column scope and
                    // flags 6.
                    composableLambda.invoke(columnScope, composerImpl4, 6)
                    // The spacer before the footer appears only when a footer exists, so a missing
                    // footer leaves no trailing gap.
                    if (function22 != null) {
                        composerImpl4.startReplaceGroup(661531718)
                        BasicComponentsKt.columnSpacer(columnScope, spacing, composerImpl4, 54)
                    } else {
                        composerImpl4.startReplaceGroup(-969801879)
                    }
                    composerImpl4.end(false)
                    if (function22 == null) {
                        composerImpl4.startReplaceGroup(-967308612)
                    } else {
                        composerImpl4.startReplaceGroup(661533157)
                        function22.invoke(columnScope, composerImpl4, 6)
                    }
                    composerImpl4.end(false)
                    // Closes both the column and box nodes. A true return means tracing was
                    // active, so the trace event opened at the start is ended here.
                    if (HashUtils.endNodesAndIsTracing(composerImpl4, true, true)) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composerImpl4.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 8 forwards the navigation controller, searching state, coroutine scope, two
            // callbacks and the raw flags.
            8 -> return ActiveSearchScreenKt.activeSearchScreen(this.first as NavController, this.second as MessagesInboxState.Searching, this.third as CoroutineScope, this.fourth as Function0<Unit>, this.fifth as Function0<Unit>, p1 as Composer, p2 as Int)
            9 -> {
                // Kind 9 passes fixed flags from updateChangedFlags(49) rather than p2.
                ResetPasswordState.layout(this.first as ItemCountProvider, this.second as MutableState<*>, this.third as ScreenConfig, this.fourth as Modifier, this.fifth as ComposableLambda, p1 as Composer, ComposerKt.updateChangedFlags(49))
                return Unit
            }
            else -> {
                // Used for kind 10 and for any unrecognised kind. The arguments are treated as
                // Density and Constraints rather than composer inputs, and the measure result is
                // returned. The fourth and third slots are passed in that order to restore the
                // constructor's callback order.
                return MediaGridKt.measure(this.first as MediaLayout, this.second as List<Any?>, this.fourth as Function1<Any?, Unit>, this.third as Function1<Any?, Unit>, this.fifth as Function1<Any?, Unit>, p1 as Density, p2 as Constraints)
            }
        }
    }
}
