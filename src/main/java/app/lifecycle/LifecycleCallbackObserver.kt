/*
 * Picks one of two behaviours by kind and re-casts the three untyped constructor values on every
 * event. With the clipboard kind, the value made on resume is kept in a shared ref until pause.
 * Otherwise a menu provider is added to and removed from a MenuHostHelper. Callers must pass
 * values whose types match the kind, or the casts throw on the first event.
 */
package app.lifecycle

import kotlin.jvm.internal.Ref
import java.io.Serializable

/**
 * Lifecycle observer shared by two callers. With [KIND_CLIPBOARD] it runs an effect on resume
 * and disposes the effect's result on pause; with any other kind it adds and removes a menu
 * provider as the lifecycle moves across a given state.
 */
class LifecycleCallbackObserver(
    private val first: Any,
    private val second: Serializable,
    private val third: Any,
    private val kind: Int,
) : androidx.lifecycle.LifecycleEventObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(
        source: androidx.lifecycle.LifecycleOwner,
        event: androidx.lifecycle.Lifecycle.Event,
    ) {
        // Only kind 0 selects the clipboard path, and every other value, negative ones included,
        // takes the menu path.
        when (kind) {
            KIND_CLIPBOARD -> clipboardResumed(
                event,
                first as VerificationResult,
                second as Ref.ObjectRef<Any?>,
                third as (VerificationResult) -> Any?,
            )

            else -> menuResumed(
                event,
                first as androidx.core.view.MenuHostHelper,
                second as androidx.lifecycle.Lifecycle.State,
                third as androidx.core.view.MenuProvider,
            )
        }
    }

    private fun clipboardResumed(
        event: androidx.lifecycle.Lifecycle.Event,
        poll: VerificationResult,
        binding: Ref.ObjectRef<Any?>,
        create: (VerificationResult) -> Any?,
    ) {
        when (event) {
            androidx.lifecycle.Lifecycle.Event.ON_RESUME ->
                binding.element = create.invoke(poll)

            // A null element, as on a pause with no earlier resume, skips clear, and the reset
            // lets the next resume store a fresh value.
            androidx.lifecycle.Lifecycle.Event.ON_PAUSE -> {
                (binding.element as OnPropertyChangedCallback?)?.clear()
                binding.element = null
            }

            else -> {}
        }
    }

    private fun menuResumed(
        event: androidx.lifecycle.Lifecycle.Event,
        helper: androidx.core.view.MenuHostHelper,
        state: androidx.lifecycle.Lifecycle.State,
            provider: androidx.core.view.MenuProvider,
    ) {
        // Branches are checked in order. For STARTED, upTo gives ON_START and downFrom gives
        // ON_STOP. For CREATED, downFrom gives ON_DESTROY, so the earlier ON_DESTROY branch calls
        // removeMenuProvider instead. Events that match no branch do nothing.
        when (event) {
            androidx.lifecycle.Lifecycle.Event.upTo(state) -> {
                helper.mMenuProviders.add(provider)
                helper.mOnInvalidateMenuCallback.run()
            }

            androidx.lifecycle.Lifecycle.Event.ON_DESTROY ->
                helper.removeMenuProvider(provider)

            androidx.lifecycle.Lifecycle.Event.downFrom(state) -> {
                helper.mMenuProviders.remove(provider)
                helper.mOnInvalidateMenuCallback.run()
            }
        }
    }

    private companion object {
        const val KIND_CLIPBOARD = 0
    }
}
