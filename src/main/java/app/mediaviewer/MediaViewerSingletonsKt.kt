/*
 * Keeps the media viewer screen's composable lambdas as ComposableLambda instances that are built
 * once when the object initializes, each wrapping one private render function by method reference.
 * Callers reach four of them through the getters. renderIconButton passes attachmentLambda into a
 * surface, so that surface, the attachment text and the zoomable image compose as one chain. Every
 * render function except renderTopBar first asks the composer whether it must run, and calls
 * skipToGroupEnd when it need not. The preview and the actions read MOCK_STATUS. renderActions
 * stores a TruthStatusState and seven callbacks in composer slots before handing them to
 * MediaViewerScreen.ActionsContent.
 */
package app.mediaviewer

import com.torletor.core.ui.timeline.intent.TruthIntent.Bookmark
import com.torletor.core.ui.timeline.intent.TruthIntent.Downvote
import actions.NavEvent
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply
import com.torletor.core.ui.timeline.intent.TruthIntent.Upvote
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.protobuf.n0_2
import animation.AnimatedScope
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthStatus
import app.runtime.ComposableLambda
import graphics.Colors
import imageloading.ImagePainters
import app.request.ImageRequestBuilder
import layout.ColumnScope
import material.IconComposables
import material.TextComposables
import measure.ContentScales
import mock.MOCK_STATUS
import navigation.BackStackEntry
import res.PainterResources
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerTrace
import runtime.RememberedValues
import app.feed.items.TruthStatusState
import surface.Surfaces
import ui.EmptyModifier
import viewmodel.SharedViewModel
import zoomable.ZoomableImages

/**
 * Holds the composable lambda singletons of the media viewer screen.
 */
object MediaViewerSingletonsKt {
    /**
     * Content of the media viewer navigation destination.
     */
    private var topBarLambda: (AnimatedScope, BackStackEntry, Composer, Int) -> Unit = ComposableLambda(
        -1701352632,
        MediaViewerSingletonsKt::renderTopBar,
        false
    )

    /**
     * Content of the modal bottom sheet.
     */
    private var bottomSheetLambda: (ColumnScope, Composer, Int) -> Unit = ComposableLambda(
        644521595,
        MediaViewerSingletonsKt::renderSheetContent,
        false
    )

    /**
     * Preview of the first attachment of the mock status.
     */
    private var attachmentLambda: (Composer, Int) -> Unit = ComposableLambda(
        -1811141199,
        MediaViewerSingletonsKt::renderAttachmentContainer,
        false
    )

    /**
     * Icon drawn from a drawable resource.
     */
    private var iconLambda: (Composer, Int) -> Unit = ComposableLambda(
        1426411706,
        MediaViewerSingletonsKt::renderIconPainter,
        false
    )

    /**
     * Icon drawn from a vector image.
     */
    private var placeholderLambda: (Composer, Int) -> Unit = ComposableLambda(
        -203554149,
        MediaViewerSingletonsKt::renderPlaceholderPainter,
        false
    )

    /**
     * Surface that wraps the attachment preview.
     */
    private var iconButtonLambda: (Composer, Int) -> Unit = ComposableLambda(
        -261494667,
        MediaViewerSingletonsKt::renderIconButton,
        false
    )

    /**
     * Status actions of the mock status.
     */
    private var actionsLambda: (Composer, Int) -> Unit = ComposableLambda(
        -988997351,
        MediaViewerSingletonsKt::renderActions,
        false
    )

    /**
     * Each getter returns its private field, which the shown code assigns only at initialization,
     * so every call yields the same ComposableLambda instance. These four getters are the only
     * public access this object gives to its lambdas.
     */
    @JvmName(name = "getTopBarLambda")
    public fun getTopBarLambda(): (AnimatedScope, BackStackEntry, Composer, Int) -> Unit =
        topBarLambda

    @JvmName(name = "getPlaceholderLambda")
    public fun getPlaceholderLambda(): (Composer, Int) -> Unit =
        placeholderLambda

    @JvmName(name = "getIconLambda")
    public fun getIconLambda(): (Composer, Int) -> Unit =
        iconLambda

    @JvmName(name = "getBottomSheetLambda")
    public fun getBottomSheetLambda(): (ColumnScope, Composer, Int) -> Unit =
        bottomSheetLambda

    private fun renderIconPainter(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        // The composer decides from changed whether the body runs: it gets bit 0 of changed, and a
        // second flag that is false only when the two low bits equal 0x2. For example, changed = 2
        // gives 2 and 3 = 2, so the flag is false and the earlier output may be kept. changed = 0
        // or 1 gives true.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            // The start here and the end below are guarded by the same check, so they stay paired
            // and no span is recorded when tracing is off.
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.mediaviewer.ComposableSingletons\$MediaViewerScreenKt.lambda$1426411706.<anonymous> (MediaViewerScreen.kt:411)")
            }
            // The painter is loaded through this same composer and then drawn tinted with
            // Colors.iconTint.
            IconComposables.painterIcon(
                PainterResources.painterResource(2131231077, composerImpl, 0),
                null,
                null,
                Colors.iconTint,
                composerImpl,
                3120,
                4
            )
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderSheetContent(columnScope: ColumnScope, composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        // This mask is 0x11 rather than 0x3, so bits 0 and 4 are tested. With changed = 0x10 the
        // masked value is 0x10, the flag is false and the group may be skipped; 0x11 or 0x01 makes
        // it true.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 0x10)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.mediaviewer.ComposableSingletons\$MediaViewerScreenKt.lambda$644521595.<anonymous> (MediaViewerScreen.kt:143)")
            }
            // Nothing is composed between the trace start and end, so this group holds no child
            // whether it runs or skips.
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderTopBar(scope: AnimatedScope, backStackEntry: BackStackEntry, composer: Composer, changed: Int): Unit {
        // This function never tests changed and never calls skipToGroupEnd, so Route is called
        // every time the lambda is invoked. Its incoming changed value is not forwarded.
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventStart("com.torletor.app.features.mediaviewer.ComposableSingletons\$MediaViewerScreenKt.lambda$-1701352632.<anonymous> (MediaViewerScreen.kt:97)")
        }
        MediaViewerScreen.INSTANCE.Route(null, composer, SharedViewModel.stable shl 3, 1)
        if (ComposerTrace.isTraceInProgress()) {
            ComposerTrace.traceEventEnd()
        }
    }

    private fun renderAttachmentContainer(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.mediaviewer.ComposableSingletons\$MediaViewerScreenKt.lambda$-1811141199.<anonymous> (MediaViewerScreen.kt:483)")
            }
            // The id of the first attachment of MOCK_STATUS is shown as text. Index 0 is read here
            // and again below, so the mock status must hold at least one attachment.
            TextComposables.text(
                (MOCK_STATUS.mediaAttachments[0] as MediaAttachment).id,
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, composerImpl, 0, 0, 131070
            )
            val mediaAttachment: MediaAttachment = MOCK_STATUS.mediaAttachments[0] as MediaAttachment
            val imageRequestBuilder = ImageRequestBuilder(composerImpl.consume(LocalContext) as Context)
            imageRequestBuilder.data = mediaAttachment.url
            // The request builder gets the Context read from LocalContext and the attachment url
            // as data. The built request goes to rememberImagePainter, and the painter is drawn
            // zoomable with ContentScales.FIT.
            ZoomableImages.zoomableImage(
                ImagePainters.rememberImagePainter(imageRequestBuilder.build(), composerImpl),
                null,
                androidx.compose.foundation.layout.d_2.f(EmptyModifier.INSTANCE, 1.0f),
                null,
                ContentScales.FIT,
                0.0f,
                null,
                composerImpl,
                25008,
                104
            )
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderPlaceholderPainter(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.mediaviewer.ComposableSingletons\$MediaViewerScreenKt.lambda$-203554149.<anonymous> (MediaViewerScreen.kt:381)")
            }
            // The vector returned by n0_2.z() is drawn with the same tint and trailing integers
            // that renderIconPainter passes to painterIcon.
            IconComposables.vectorIcon(
                n0_2.z(),
                null,
                null,
                Colors.iconTint,
                composerImpl,
                3120,
                4
            )
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderIconButton(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.mediaviewer.ComposableSingletons\$MediaViewerScreenKt.lambda$-261494667.<anonymous> (MediaViewerScreen.kt:482)")
            }
            // attachmentLambda is passed as the surface content, so invoking this lambda composes
            // the attachment text and the zoomable image inside the surface. Every other argument
            // is null, 0L or 0.0f.
            Surfaces.surface(null, null, 0L, 0L, null, 0.0f, attachmentLambda, composerImpl, 1572864, 63)
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderActions(composer: Composer, changed: Int): Unit {
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x3) != 0x2)) {
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.app.features.mediaviewer.ComposableSingletons\$MediaViewerScreenKt.lambda$-988997351.<anonymous> (MediaViewerScreen.kt:505)")
            }
            val screen = MediaViewerScreen.INSTANCE
            val status: TruthStatus = MOCK_STATUS
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventStart("com.torletor.core.ui.timeline.state.rememberTruthStatusState (TruthStatusState.kt:319)")
            }
            // rememberedValue takes no key, so slots are matched by call order: the state comes
            // first and the seven callbacks follow. Reordering these reads between compositions
            // would give a slot a value of another type and fail the casts below.
            var rememberedState = composerImpl.rememberedValue()
            val empty = RememberedValues.EMPTY
            // On the first composition the slot holds RememberedValues.EMPTY, so a
            // TruthStatusState for MOCK_STATUS is created and stored. Later compositions find that
            // instance and reuse it.
            if (rememberedState === empty) {
                rememberedState = TruthStatusState(status, 4)
                composerImpl.updateRememberedValue(rememberedState)
            }
            val statusState = rememberedState as TruthStatusState
            // This closes the inner span opened for the state lookup, which nests inside the outer
            // span ended after ActionsContent.
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
            // Each callback is remembered once and reused across recompositions
            var emptyCallback = composerImpl.rememberedValue()
            if (emptyCallback === empty) {
                emptyCallback = { emptyContent() }
                composerImpl.updateRememberedValue(emptyCallback)
            }
            val onEmpty = emptyCallback as () -> Unit
            var replyCallback = composerImpl.rememberedValue()
            if (replyCallback === empty) {
                replyCallback = { event: Reply -> ignoreReply(event) }
                composerImpl.updateRememberedValue(replyCallback)
            }
            val onReply = replyCallback as (Reply) -> Unit
            var navCallback = composerImpl.rememberedValue()
            if (navCallback === empty) {
                navCallback = { event: NavEvent -> ignoreNavEvent(event) }
                composerImpl.updateRememberedValue(navCallback)
            }
            val onNavEvent = navCallback as (NavEvent) -> Unit
            var bookmarkCallback = composerImpl.rememberedValue()
            if (bookmarkCallback === empty) {
                bookmarkCallback = { event: Bookmark -> ignoreBookmark(event) }
                composerImpl.updateRememberedValue(bookmarkCallback)
            }
            val onBookmark = bookmarkCallback as (Bookmark) -> Unit
            var upvoteCallback = composerImpl.rememberedValue()
            if (upvoteCallback === empty) {
                upvoteCallback = { event: Upvote -> ignoreUpvote(event) }
                composerImpl.updateRememberedValue(upvoteCallback)
            }
            val onUpvote = upvoteCallback as (Upvote) -> Unit
            var downvoteCallback = composerImpl.rememberedValue()
            if (downvoteCallback === empty) {
                downvoteCallback = { event: Downvote -> ignoreDownvote(event) }
                composerImpl.updateRememberedValue(downvoteCallback)
            }
            val onDownvote = downvoteCallback as (Downvote) -> Unit
            var filterCallback = composerImpl.rememberedValue()
            if (filterCallback === empty) {
                filterCallback = { value: String -> isAlwaysTrue(value) }
                composerImpl.updateRememberedValue(filterCallback)
            }
            // ActionsContent gets the remembered state, 0, the seven callbacks in the order they
            // were created above, and null. Because the callbacks are the remembered instances,
            // their identity stays the same between compositions.
            screen.ActionsContent(
                statusState,
                0,
                onEmpty,
                onReply,
                onNavEvent,
                onBookmark,
                onUpvote,
                onDownvote,
                filterCallback as (String) -> Boolean,
                null,
                composerImpl,
                115043760,
                SharedViewModel.stable,
                512
            )
            if (ComposerTrace.isTraceInProgress()) {
                ComposerTrace.traceEventEnd()
            }
        } else {
            // On a skipped pass no slot is read, so the state and callbacks stored earlier stay in
            // place.
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Each callback given to ActionsContent ends in one of these functions, and each one ignores
     * its argument and returns Unit.
     */
    private fun ignoreNavEvent(event: NavEvent): Unit {
        return Unit
    }

    private fun ignoreBookmark(event: Bookmark): Unit {
        return Unit
    }

    private fun ignoreUpvote(event: Upvote): Unit {
        return Unit
    }

    private fun ignoreDownvote(event: Downvote): Unit {
        return Unit
    }

    /**
     * This returns true for every input, so the filter handed to ActionsContent never rejects a
     * value.
     */
    private fun isAlwaysTrue(value: String): Boolean {
        return true
    }

    private fun emptyContent(): Unit {
        return Unit
    }

    private fun ignoreReply(event: Reply): Unit {
        return Unit
    }
}
