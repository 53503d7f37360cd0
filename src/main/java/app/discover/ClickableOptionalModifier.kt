/*
 * One Function3 class backs two lambdas, chosen by variant. Variant 0 passes its enabled flag,
 * handler, receiver, composer and flags to ActionRowContent.render. Variant 1 takes a modifier and
 * returns it, wrapped by androidx.compose.foundation.a_2.e when onClick is set.
 */
package app.discover

import v0.r_2

// Shared lambda class: variant 0 renders a row's content, variant 1 makes a modifier clickable when a handler is set.
class ClickableOptionalModifier : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val variant: Int

    @JvmField
    val onClick: Function0<Unit>?

    @JvmField
    val enabled: Boolean

    /**
     * Argument order picks the variant. (onClick, enabled) gives variant 1, and the constructor
     * below, (enabled, onClick), gives variant 0, so swapping the arguments at a call site changes
     * behaviour.
     */
    constructor(onClick: Function0<Unit>?, enabled: Boolean) {
        variant = 1
        this.onClick = onClick
        this.enabled = enabled
    }

    constructor(enabled: Boolean, onClick: Function0<Unit>?) {
        variant = 0
        this.enabled = enabled
        this.onClick = onClick
    }

    /**
     * Each cast throws ClassCastException if a caller passes other types. Any variant other than 0
     * takes the modifier path.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val rowScope = receiver as I.x0_2
                val rowComposer = composer as v0.m_2
                val changedFlags = changed as Int
                return ActionRowContent.render(this.enabled, this.onClick, rowScope, rowComposer, changedFlags)
            }
            else -> {
                var modifier = receiver as I0.t_2
                val modifierComposer = composer as v0.m_2
                changed as Int
                val composerImpl = modifierComposer as v0.q_2
                composerImpl.a0(-1136582567)
                if (r_2.f()) {
                    r_2.i("com.torletor.core.ui.modifier.clickableOptional.<anonymous> (ClickableOptional.kt:16)")
                }
                val onClick = this.onClick
                // With no handler, the modifier is returned as given. This branch's own a0 and
                // p(false) pair stays matched in both branches, inside the outer a0 and final
                // p(false).
                if (onClick == null) {
                    composerImpl.a0(-1334152835)
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(1590954793)
                    val remembered = composerImpl.O()
                    // When O() returns v0.l.a, a fresh value from A.y_2.b is used. Otherwise the
                    // value that O() returned is reused as the interaction source.
                    val interactionSource = (if (remembered === v0.l.a) A.y_2.b(composerImpl) else remembered) as G.l
                    val indication = composerImpl.j(androidx.compose.foundation.c_2.a) as A.x0_2
                    modifier = androidx.compose.foundation.a_2.e(
                        modifier,
                        interactionSource,
                        indication,
                        this.enabled,
                        null,
                        onClick,
                        24
                    )
                    composerImpl.p(false)
                }
                if (r_2.f()) {
                    r_2.h()
                }
                composerImpl.p(false)
                return modifier
            }
        }
    }
}
