/*
 * Shows one message at a time as a bar at the bottom of the screen that fades in, optionally
 * slides, and can be swiped away. InfoBarHost collects messages from the host state and passes the
 * current one to InfoBar. On each change, InfoBar runs hideCurrentMessage, draws the new message
 * invisibly once to measure its height, then launches showMessage to animate it in, wait, animate
 * it out and report the dismissal. The states displayedMessage, visible, measuring and dismissJob
 * carry this handoff between the composable and the two suspend functions. TruthInfoBarContent
 * draws one kind of message as an icon, text and an optional action label.
 */
package infobar

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.torletor.core.ui.infobar.InfoBarSlideEffect
import com.torletor.core.ui.infobar.SwipeDirection
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locals.LocalInfoBarActionHandler
import locals.LocalNavigator
import locals.LocalInfoBarHostState
import modifiers.optionalClickable

/**
 * A slide-in info bar that shows [message] for its duration and then calls [onDismiss].
 *
 * @param message The message to display, or null to hide the bar.
 * @param onDismiss Called once the shown message has been hidden again.
 */
@Composable
fun InfoBar(
  modifier: Modifier = Modifier,
  message: InfoBarMessage?,
  elevation: Dp = 6.dp,
  shape: Shape = MaterialTheme.shapes.medium,
  backgroundColor: Color? = null,
  fadeEasing: InfoBarEasing = InfoBarEasing(LinearEasing),
  scaleEasing: InfoBarEasing = InfoBarEasing(FastOutSlowInEasing),
  slideEffect: InfoBarSlideEffect = InfoBarSlideEffect.NONE,
  slideEasing: InfoBarEasing = InfoBarEasing(FastOutSlowInEasing),
  enterDuration: Int = 150,
  exitDuration: Int = 75,
  onDismiss: () -> Unit,
) {
  val displayedMessage = remember { mutableStateOf<InfoBarMessage?>(null) }
  val visible = remember { mutableStateOf(false) }
  val measuring = remember { mutableStateOf(false) }
  val accessibilityManager = LocalAccessibilityManager.current
  val scope = rememberCoroutineScope()
  val dismissJob = remember { mutableStateOf<Job?>(null) }
  val transition = updateTransition(visible.value, label = "InfoBar - transition")

  // Keyed on message, so a new message cancels any hide still in progress and starts a fresh one.
  LaunchedEffect(message) {
    hideCurrentMessage(
      transition,
      message,
      visible,
      exitDuration,
      slideEffect,
      dismissJob,
      measuring,
      displayedMessage,
    )
  }

  val measuredHeight = remember { mutableFloatStateOf(0f) }
  // With a slide effect, the hidden position is the measured height in pixels. For example, a bar
  // 120px tall rests 120px below its place and slides up by that much; with NONE it stays in
  // place.
  val slideOffset = remember(measuredHeight.floatValue) {
    derivedStateOf {
      if (slideEffect == InfoBarSlideEffect.NONE) 0f else measuredHeight.floatValue
    }
  }

  // Without a slide effect both directions get 0, so the bar appears and vanishes at once. With a
  // slide effect it uses enterDuration while becoming visible and exitDuration while hiding.
  val animationDuration =
    if (visible.value) {
      if (slideEffect != InfoBarSlideEffect.NONE) enterDuration else 0
    } else if (slideEffect != InfoBarSlideEffect.NONE) {
      exitDuration
    } else {
      0
    }

  val content: @Composable (Modifier) -> Unit = { contentModifier ->
    val shown = displayedMessage.value
    if (shown != null) {
      Surface(
        modifier = contentModifier,
        shape = shape,
        color = backgroundColor ?: MaterialTheme.colors.surface,
        elevation = elevation,
      ) {
        shown.Content()
      }
    }
  }

  // Measuring comes first so that slideOffset is known before the transition starts.
  if (measuring.value) {
    // Lays the bar out invisibly once to learn its height, then starts showing it.
    content(
      Modifier
        .fillMaxWidth()
        .onGloballyPositioned { coordinates ->
          measuredHeight.floatValue = coordinates.size.height.toFloat()
          // Clearing measuring takes this invisible copy out of composition, and the next pass
          // draws the animated branch instead.
          measuring.value = false
          // This job outlives the LaunchedEffect run, so it is kept here for hideCurrentMessage to
          // cancel when the message changes. It outlives this host too (its own Job(), not the
          // composition's): a screen left while its bar shows still dismisses the message when its
          // time is up, so the next screen's host does not show it afresh.
          dismissJob.value = scope.launch(Job()) {
            showMessage(
              displayedMessage,
              accessibilityManager,
              onDismiss,
              visible,
              enterDuration,
              slideEffect,
              exitDuration,
            )
          }
        }
        .graphicsLayer(alpha = 0f)
    )
  } else if (transition.currentState || transition.targetState) {
    // This branch stays composed while the bar is shown or still animating in either direction;
    // once both states are false, nothing is drawn.
    val alpha by transition.animateFloat(
      transitionSpec = { tween(animationDuration, easing = selectEasing(fadeEasing, visible)) },
    ) { state -> if (state) 1f else 0f }
    // Both target values are 1, so this scale never changes on screen whatever scaleEasing is.
    val scale by transition.animateFloat(
      transitionSpec = { tween(animationDuration, easing = selectEasing(scaleEasing, visible)) },
    ) { 1f }
    // Hidden maps to slideOffset and shown maps to 0, so the bar moves up from below into place.
    val translation by transition.animateFloat(
      transitionSpec = { tween(animationDuration, easing = selectEasing(slideEasing, visible)) },
    ) { state -> if (!state) slideOffset.value else 0f }

    content(
      modifier
        .fillMaxWidth()
        .graphicsLayer(scaleX = scale, scaleY = scale, translationY = translation)
        .semantics {
          // Gives accessibility services a dismiss action; returning true reports the action as
          // handled.
          dismiss {
            onDismiss()
            true
          }
        }
        .graphicsLayer(alpha = alpha)
    )
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InfoBarHost(hidden: Boolean = false) {
  // Returns before any remembered state is created, so no messages are collected while hidden.
  if (hidden) {
    return
  }
  val scope = rememberCoroutineScope()
  val hostState = LocalInfoBarHostState.current
  // Starts as null, so InfoBar shows nothing until the flow emits.
  val currentMessage = hostState.messages.collectAsState(initial = null)
  val swipeableState = rememberSwipeableState(initialValue = SwipeDirection.Initial)
  // The swipe offset is in pixels; it is turned into dp for the offset modifier.
  val offsetX = with(LocalDensity.current) { swipeableState.offset.value.toDp() }
  val layoutSize = remember { mutableStateOf(Size.Zero) }
  // Swipe anchors need a non-zero width before the first layout pass.
  val anchorWidth = remember(layoutSize.value) {
    if (layoutSize.value.width == 0f) 1f else layoutSize.value.width
  }

  // The effect's onDispose runs when a swipe animation ends and this branch leaves composition, or
  // when the host itself leaves.
  if (swipeableState.isAnimationRunning) {
    DisposableEffect(Unit) {
      onDispose {
        // Only a settle on a side anchor counts as a swipe-away. The message is dismissed, then
        // the state snaps back to the centre so the next bar starts unshifted.
        if (swipeableState.currentValue != SwipeDirection.Initial) {
          scope.launch {
            hostState.dismissCurrent()
            swipeableState.snapTo(SwipeDirection.Initial)
          }
        }
      }
    }
  }

  // With a width of 360px and a 0.5 threshold, a drag past 180px to either side settles on that
  // side's anchor; a shorter drag returns to 0.
  Box(
    Modifier
      .onSizeChanged { layoutSize.value = it.toSize() }
      .offset(x = offsetX)
      .swipeable(
        state = swipeableState,
        anchors = mapOf(
          -anchorWidth to SwipeDirection.Left,
          0f to SwipeDirection.Initial,
          anchorWidth to SwipeDirection.Right,
        ),
        orientation = Orientation.Horizontal,
        thresholds = { _, _ -> FractionalThreshold(0.5f) },
      )
      .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
      .navigationBarsPadding()
  ) {
    InfoBar(
      message = currentMessage.value,
      backgroundColor = currentMessage.value?.backgroundColor,
      onDismiss = { hostState.dismissCurrent() },
    )
  }
}

/**
 * Uses the enter easing while the bar is becoming visible and the exit easing while it hides.
 */
private fun selectEasing(easing: InfoBarEasing, visible: MutableState<Boolean>): Easing {
  if (visible.value) {
    return easing.enter
  }
  return easing.exit
}

@Composable
fun TruthInfoBarContent(message: TruthInfoBarMessage) {
  val textResource = message.textResource
  var text = message.text
  // An explicit onClick wins. Otherwise onNavigate becomes a click that navigates and then
  // dismisses the current bar; with neither, onClick is null.
  val onClick = message.onClick ?: message.onNavigate?.let { navigate ->
    val navigator = LocalNavigator.current
    { handler: InfoBarActionHandler -> navigate(navigator); handler.dismissCurrent() }
  }
  val actionLabel = message.actionLabel
  val actionHandler = LocalInfoBarActionHandler.current

  // The whole row is clickable only when there is no separate action label.
  val rowClick: (() -> Unit)? =
    if (actionLabel == null) {
      // With an action label, only the label is clickable, not the whole row.
      onClick?.let { click -> { click(actionHandler) } }
    } else {
      null
    }

  Row(Modifier.optionalClickable(rowClick).padding(horizontal = 12.dp, vertical = 12.dp)) {
    Icon(
      painter = painterResource(message.iconRes),
      contentDescription = null,
      modifier = Modifier.padding(8.dp).align(Alignment.CenterVertically),
      tint = message.iconTint,
    )

    // Explicit text takes priority. An empty or null text falls back to the resource; if there is
    // also no resource, text becomes null and no text is shown.
    if (text.isNullOrEmpty()) {
      text =
        if (textResource == null) {
          null
        } else {
          var resolved =
            if (textResource.isPlural) {
              // The quantity chooses the plural form from the resource.
              pluralStringResource(textResource.resId, textResource.quantity)
            } else {
              stringResource(textResource.resId)
            }
          // formatArg must be a String or null for this cast to succeed.
          val formatArg = textResource.formatArg as String?
          if (formatArg != null) {
            // The resolved string is used as a format pattern with formatArg as its one argument.
            resolved = String.format(resolved, formatArg)
          }
          resolved
        }
    }

    if (text != null) {
      // The weight lets the text take the row's remaining width, wrapping to at most three lines.
      Text(
        text,
        Modifier.align(Alignment.CenterVertically).weight(1f),
        color = message.textColor,
        softWrap = true,
        maxLines = 3,
      )
    }

    if (actionLabel != null) {
      // Gets the same click as the row would get without a label; with no click, the label is
      // plain underlined text.
      val labelClick: (() -> Unit)? = onClick?.let { click -> { click(actionHandler) } }
      Text(
        stringResource(actionLabel),
        Modifier
          .align(Alignment.CenterVertically)
          .padding(start = 8.dp)
          .optionalClickable(labelClick),
        color = message.textColor,
        textDecoration = TextDecoration.Underline,
      )
    }
  }
}

// Hides the current message if it is showing, then makes [message] the next one to show.
private suspend fun hideCurrentMessage(
  transition: Transition<Boolean>,
  message: InfoBarMessage?,
  visible: MutableState<Boolean>,
  exitDuration: Int,
  slideEffect: InfoBarSlideEffect,
  dismissJob: MutableState<Job?>,
  measuring: MutableState<Boolean>,
  displayedMessage: MutableState<InfoBarMessage?>,
) {
  // The bar is fully shown, so it is hidden and this call waits for the exit animation before the
  // content is swapped.
  if (transition.currentState && transition.targetState) {
    visible.value = false
    delay(if (slideEffect == InfoBarSlideEffect.NONE) 0L else exitDuration.toLong())
  } else if (transition.targetState) {
    // The bar is still entering, so it is told to hide without waiting.
    visible.value = false
  }
  // Stops a pending showMessage, so the replaced message never reaches its own onDismiss call.
  dismissJob.value?.cancel()
  // A null message skips measuring, so nothing new is shown.
  if (message != null) {
    measuring.value = true
  }
  // Set last, so the content to measure or clear changes only after the old bar has gone.
  displayedMessage.value = message
}

// Shows the displayed message for its duration, hides it and reports the dismissal.
private suspend fun showMessage(
  displayedMessage: MutableState<InfoBarMessage?>,
  accessibilityManager: AccessibilityManager?,
  onDismiss: () -> Unit,
  visible: MutableState<Boolean>,
  enterDuration: Int,
  slideEffect: InfoBarSlideEffect,
  exitDuration: Int,
) {
  // Returns at once if the message was cleared before measuring finished.
  val message = displayedMessage.value ?: return
  visible.value = true
  // Waits for the enter animation before the display time begins, so that time counts from when
  // the bar is fully in.
  delay(if (slideEffect != InfoBarSlideEffect.NONE) enterDuration.toLong() else 0L)
  // Waits for the message's own display time, which it works out using the accessibility manager.
  delay(message.duration(accessibilityManager))
  visible.value = false
  // Waits for the exit animation before onDismiss, so the host's next message does not replace a
  // bar that is still sliding out.
  delay(if (slideEffect != InfoBarSlideEffect.NONE) exitDuration.toLong() else 0L)
  onDismiss()
}
