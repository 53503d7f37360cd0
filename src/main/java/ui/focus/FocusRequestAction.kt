/*
 * Runs as a focus-change callback for a node that embeds an Android view, moving platform focus
 * between the host view and the view returned by embeddedView. Kind 0 hands incoming focus to the
 * embedded view and cancels the change if the view refuses it. Other kinds move focus out, either
 * to a next candidate inside the embedded view or back to the host, which must accept it.
 */
package ui.focus

import android.view.FocusFinder
import android.view.ViewGroup
import focus.FocusChangeScope
import focus.FocusInterop
import node.NodeUtils
import platform.OwnerView

/**
 * Kind 0 runs while the embedded view does not hold focus yet; any other kind runs while it does.
 */
public class FocusRequestAction(
    public val node: VerifyEmailUiState,
    public val kind: Int
) : (FocusChangeScope) -> Unit {

    override fun invoke(scope: FocusChangeScope) {
        when (kind) {
            0 -> {
                val requested = ProfileLambdaPrimary.embeddedView(node)
                // Nothing is done if the embedded view or any of its descendants already holds
                // focus.
                if (!requested.isFocused) {
                    if (!requested.hasFocus()) {
                        val owner = (NodeUtils.requireOwner(node) as OwnerView)
                            .focusOwner
                        val host = NodeUtils.requireView(node)
                        if (!FocusInterop.requestViewFocus(
                                requested,
                                FocusInterop.toViewDirection(scope.direction),
                                ProfileLambdaPrimary.focusedRect(owner, host, requested)
                            )
                        ) {
                            scope.cancelled = true
                        }
                    }
                }
            }
            else -> {
                val requested = ProfileLambdaPrimary.embeddedView(node)
                if (requested.hasFocus()) {
                    val owner = (NodeUtils.requireOwner(node) as OwnerView).focusOwner
                    val host = NodeUtils.requireView(node)
                    // A non-group view has no children to move focus among, so the host takes
                    // focus, and check throws IllegalStateException if it refuses.
                    if (requested !is ViewGroup) {
                        check(host.requestFocus()) { "host view did not take focus" }
                    } else {
                        val focusedRect = ProfileLambdaPrimary.focusedRect(owner, host, requested)
                        // 130 is the fallback when toViewDirection returns null.
                        val direction = FocusInterop.toViewDirection(scope.direction) ?: 130
                        val nextFocusView = FocusFinder.getInstance()
                            .let { focusFinder ->
                                val focused = node.focusedChild
                                // The search starts from the node's focused child when it has one,
                                // and otherwise from the focused rectangle. The host must be a
                                // ViewGroup, or the cast throws.
                                if (focused != null) {
                                    focusFinder.findNextFocus(host as ViewGroup, focused, direction)
                                } else {
                                    focusFinder.findNextFocusFromRect(host as ViewGroup, focusedRect, direction)
                                }
                            }
                        if (nextFocusView != null && ProfileLambdaPrimary.containsDescendant(requested, nextFocusView)) {
                            // Focus the next candidate and consume the focus change.
                            nextFocusView.requestFocus(direction, focusedRect)
                            scope.cancelled = true
                        } else {
                            check(host.requestFocus()) { "host view did not take focus" }
                        }
                    }
                }
            }
        }
    }
}
