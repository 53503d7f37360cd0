/*
 * Bundles many one-argument lambdas in one class, with kind choosing which runs; each kind casts
 * p1 to the type it expects, so a wrong argument fails with ClassCastException. Kind 0 writes the
 * keyframes that RefreshLoopCoroutine animates through. Kinds 10 to 15 turn a text-edit state into
 * a DeleteSurroundingTextCommand that removes text before or after an offset, or into null when
 * there is nothing to remove. The rest set semantics flags, rebuild a scroller position, expand
 * link styles, query text-processing activities or forward to named helpers.
 */
package app.predictions2

import activitycomponents.ActivitySecondaryComponentsViewModel
import activitycomposables.ActivityComposables13
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.lifecycle.Y_2
import app.chat.userinfo.UserInfoBlockBuilder
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.predictions.PredictionContract
import messaging.viewreactions.ChatMessageViewReactionsBottomSheetViewModel
import userentries.TransitionSpecs

class PredictionLambda(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        (p1 as KeyframesSpec.KeyframesSpecConfig<Float>).run {
          // Over 2600 ms the value is 5 at 0 ms and 7 at 500 ms, then rises by 2 every 500 ms (9,
          // 11, 13) to reach 15 at 2500 ms, which holds for the last 100 ms.
          durationMillis = 2600
          5f at 0
          7f at 500
          (2 * 2f + 5f) at 1000
          (3 * 2f + 5f) at 1500
          (4 * 2f + 5f) at 2000
          15f at 2500
        }
        Unit
      }
      1 -> ActivitySecondaryComponentsViewModel.retryingFromNow(p1 as String)
      // Kinds 2, 6, 8 and 9 only check the argument's type and return Unit.
      2 -> {
        p1 as PredictionContract
        Unit
      }
      3 -> {
        (p1 as SemanticsPropertyReceiver)[n1.s_2.e] = Unit
        Unit
      }
      4 -> ActivityComposables13.toKilometers(p1 as String)
      5 -> ActivityComposables13.toSignedKilometers(p1 as String)
      6 -> {
        p1 as q1.N_2
        Unit
      }
      // Returns the argument unchanged once it is cast to Long.
      7 -> p1 as Long
      8 -> {
        p1 as q1.N_2
        Unit
      }
      9 -> {
        p1 as v1.w_2
        Unit
      }
      10 -> {
        val mosaicEdit = p1 as f0.y0_2
        val mosaicString = mosaicEdit.g.b
        // f is masked to its low 32 bits and used as the offset that deletion lengths are measured
        // from.
        val cursor = (mosaicEdit.f and 0xffffffffL).toInt()
        val precedingBreak: Int
        // At offset 0 there is nothing before it, so the result is null.
        if (cursor > 0) {
          val emojiCompat = R.k0_2.y()
          if (emojiCompat == null) {
            precedingBreak =
              if (cursor > 0) Character.offsetByCodePoints(mosaicString, cursor, -1) else -1
          } else {
            // When y() returns an object and its getEmojiStart finds a start before the offset,
            // everything back to that start is deleted; otherwise offsetByCodePoints steps back
            // one code point, so a surrogate pair is removed as a unit.
            val emojiStart = emojiCompat.getEmojiStart(mosaicString, cursor - 1)
            precedingBreak =
              if (emojiStart < 0) {
                if (cursor > 0) Character.offsetByCodePoints(mosaicString, cursor, -1) else -1
              } else {
                emojiStart
              }
          }
        } else {
          precedingBreak = -1
        }
        if (precedingBreak != -1) {
          // Example: offset 5 with a surrogate pair at 3 and 4 gives a break of 3, so 2 chars
          // before the offset are deleted and none after it.
          DeleteSurroundingTextCommand((mosaicEdit.f and 0xffffffffL).toInt() - precedingBreak, 0)
        } else {
          null
        }
      }
      11 -> {
        val mosaicEdit = p1 as f0.y0_2
        val mosaicString = mosaicEdit.g.b
        // When u returns -1 the result is null; otherwise the chars between the offset and that
        // break are deleted after the offset.
        val followingBreak = R.k0_2.u((mosaicEdit.f and 0xffffffffL).toInt(), mosaicString)
        if (followingBreak != -1) {
          DeleteSurroundingTextCommand(0, followingBreak - (mosaicEdit.f and 0xffffffffL).toInt())
        } else {
          null
        }
      }
      12 -> {
        val mosaicEdit = p1 as f0.y0_2
        // Kinds 12 to 15 follow the same pattern: 12 and 14 delete back to the position from e or
        // c, 13 and 15 delete forward to the position from d or b, and a null position gives a
        // null command.
        mosaicEdit.e()?.let {
          DeleteSurroundingTextCommand((mosaicEdit.f and 0xffffffffL).toInt() - it.toInt(), 0)
        }
      }
      13 -> {
        val mosaicEdit = p1 as f0.y0_2
        mosaicEdit.d()?.let {
          DeleteSurroundingTextCommand(0, it.toInt() - (mosaicEdit.f and 0xffffffffL).toInt())
        }
      }
      14 -> {
        val mosaicEdit = p1 as f0.y0_2
        mosaicEdit.c()?.let {
          DeleteSurroundingTextCommand((mosaicEdit.f and 0xffffffffL).toInt() - it.toInt(), 0)
        }
      }
      15 -> {
        val mosaicEdit = p1 as f0.y0_2
        mosaicEdit.b()?.let {
          DeleteSurroundingTextCommand(0, it.toInt() - (mosaicEdit.f and 0xffffffffL).toInt())
        }
      }
      16 -> {
        // Index 0 must hold the Float offset and index 1 the Boolean that selects vertical
        // orientation; any other layout fails the casts.
        val constraints = p1 as List<*>
        TextFieldScrollerPosition(
          if (constraints[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
          constraints[0] as Float,
        )
      }
      17 -> {
        val range = p1 as AnnotatedString.Range<*>
        val item = range.item
        // A LinkAnnotation with any style set yields its range plus a SpanStyle range over the
        // same span. That SpanStyle is the base style, or an empty SpanStyle when only the
        // focused, hovered or pressed style exists.
        if (item is LinkAnnotation) {
          val styles = item.styles
          if (
            styles != null &&
              (styles.style != null ||
                styles.focusedStyle != null ||
                styles.hoveredStyle != null ||
                styles.pressedStyle != null)
          ) {
            // return exits invoke directly with the two-element list.
            return listOf(
              range,
              AnnotatedString.Range(
                (range.item as LinkAnnotation).styles?.style ?: SpanStyle(),
                range.start,
                range.end,
              ),
            )
          }
        }
        // Anything else, including links without styles, comes back as a one-element list.
        listOf(range)
      }
      18 -> {
        (p1 as SemanticsPropertyReceiver)[n1.s_2.z] = Unit
        Unit
      }
      19 -> {
        val context = p1 as Context
        // Lists activities that handle PROCESS_TEXT for text/plain. Because && binds tighter than
        // ||, activities from this package are always kept, and others only if they are exported
        // and either have no permission or one this app has been granted.
        context.packageManager
          .queryIntentActivities(
            Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
            0,
          )
          .filter { info ->
            context.packageName == info.activityInfo.packageName ||
              info.activityInfo.exported &&
                (info.activityInfo.permission == null ||
                  context.checkSelfPermission(info.activityInfo.permission) ==
                    PackageManager.PERMISSION_GRANTED)
          }
      }
      // Kinds 20 to 28 forward to named helpers; any kind outside 0 to 28 reaches the final else.
      20 -> ChatMessageViewReactionsBottomSheetViewModel.defaultEmojiOf(p1 as Y_2)
      21 -> TransitionSpecs.fifthUserEntry(p1 as TorleTorUser)
      22 -> TransitionSpecs.sixthUserEntry(p1 as TorleTorUser)
      23 -> TransitionSpecs.thirdUserEntry(p1 as TorleTorUser)
      24 -> TransitionSpecs.fourthUserEntry(p1 as TorleTorUser)
      25 -> TransitionSpecs.seventhUserEntry(p1 as TorleTorUser)
      26 -> TransitionSpecs.eighthUserEntry(p1 as TorleTorUser)
      27 -> TransitionSpecs.secondUserEntry(p1 as TorleTorUser)
      28 -> TransitionSpecs.firstUserEntry(p1 as TorleTorUser)
      else -> UserInfoBlockBuilder.transitionSpec(p1 as x.l)
    }
  }
}
