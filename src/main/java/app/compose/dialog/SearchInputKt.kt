/*
 * Builds a composable search field around a caller-owned text state, with a placeholder label and
 * an IME action. SearchInput resolves default arguments and records which arguments changed in the
 * dirty bit set. It then skips the body when nothing relevant changed. Otherwise it caches a focus
 * requester, focus effects and the two input lambdas in composer slots, and passes them to
 * InputFields.inputField. A restart lambda that calls searchInputChanged lets the composer call
 * SearchInput again with the resolved arguments.
 */
package app.compose.dialog

import I.q0_2
import I0.t_2
import R.o0_2
import a0.m_2
import focus.FocusLocals
import app.ui.prediction.U_2
import app.ui.prediction.W2_2
import g1.O0_2
import g1.p0_2
import gg.z_2
import resources.Strings
import theme.ThemeColors
import v0.T_2
import v0.l
import v0.q_2
import v0.r_2
import v0.s0_2

/**
 * Replaces the whole buffer, from 0 to its current length, with newText and commits it. The
 * finally clause makes e(false) run even if the edit or commit throws. In that case the exception
 * propagates and onQueryChanged is never called.
 */
private fun applyNewText(textFieldState: m_2, onQueryChanged: (String) -> Unit, newText: String) {
    val current = textFieldState.f()
    try {
        current.d(0, current.c.length, newText, 0, newText.length)
        textFieldState.b(current)
    } finally {
        textFieldState.e(false)
    }
    onQueryChanged(newText)
}

fun SearchInput(
    textFieldState: m_2,
    onSearch: () -> Unit,
    onQueryChanged: (String) -> Unit,
    modifier: t_2,
    placeholder: String,
    enabled: Boolean,
    label: String?,
    composer: v0.m_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as q_2
    composerImpl.c0(1528986347)

    // Collect which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(textFieldState)) 4 else 2) or changed else changed
    // Each argument owns a 3-bit slot in dirty, starting at bit 1 and spaced 3 bits apart. A slot
    // holds 2 when the composer check returns false and 4 when it returns true. For example,
    // onQueryChanged sits in bits 6 to 8, so it adds 256 or 128. Slots the caller already filled
    // in changed are left alone.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onSearch)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onQueryChanged)) 256 else 128)
    }
    // A defaulted argument fills its slot with 3, for example 0xc00 for modifier, and skips the
    // comparison.
    val modifierDefault = defaults and 8
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
    }
    var placeholderValue = placeholder
    if ((changed and 0x6000) == 0) {
        // A defaulted placeholder always records 8192 here, and its slot is cleared again below
        // once the value is resolved.
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.f(placeholder)) 16384 else 8192)
    }
    val enabledDefault = defaults and 0x20
    var enabledValue = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 131072 else 65536)
    }
    val labelDefault = defaults and 0x40
    var labelValue = label
    if (labelDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.f(label)) 1048576 else 524288)
    }

    // The mask keeps bit 0 and the low bit of every slot, and 599186 is those slot bits with bit 0
    // clear. So the body is skipped only when bit 0 is clear and every slot has its low bit set,
    // such as 2 or 3, with no 4 present.
    if (composerImpl.R(dirty and 1, (dirty and 0x92493) != 599186)) {
        composerImpl.W()
        // When bit 0 of changed is set and A() is false, the defaults are not applied again. The
        // values already passed in are used as they are.
        if ((changed and 1) != 0 && !composerImpl.A()) {
            composerImpl.U()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            // Apply default argument values
            if (modifierDefault != 0) {
                modifierValue = I0.q_2.a
            }
            if ((defaults and 0x10) != 0) {
                placeholderValue = k0.i_2.v(composerImpl, Strings.searchPlaceholder)
                dirty = dirty and 0xe000.inv()
            }
            if (enabledDefault != 0) {
                enabledValue = true
            }
            if (labelDefault != 0) {
                labelValue = null
            }
        }
        composerImpl.q()
        if (r_2.f()) {
            r_2.i("com.torletor.app.features.ai.components.SearchInput (SearchInput.kt:31)")
        }

        // Values survive recompositions through slots. O() reads the next slot, and a result
        // identical to l.a means it is empty, so a new value is built and stored with l0. The
        // focus requester is therefore created once and reused.
        val empty: T_2 = l.a
        var focusRequesterValue = composerImpl.O()
        if (focusRequesterValue === empty) {
            focusRequesterValue = N0.r_2()
            composerImpl.l0(focusRequesterValue)
        }
        val focusRequester = focusRequesterValue as N0.r_2
        val inputController = composerImpl.j(p0_2.p) as O0_2?
        val focusCallback = composerImpl.j(FocusLocals.getLocalFocusCallback()) as ((N0.r_2) -> Unit)?

        // Hand the focus requester to the callback provided by the surrounding screen
        val callbackChanged = composerImpl.f(focusCallback)
        var focusEffect = composerImpl.O()
        // The registration effect is rebuilt when the focus callback compares as changed, so the
        // newest callback receives the same requester.
        if (callbackChanged || focusEffect === empty) {
            val registerFocus: suspend z_2.() -> Unit = { focusCallback?.invoke(focusRequester) }
            focusEffect = registerFocus
            composerImpl.l0(focusEffect)
        }
        v0.b_2.f(focusEffect as suspend z_2.() -> Unit, Unit, composerImpl)

        // Each branch opens with its own a0 number, and both are closed by p(false). The
        // request-focus effect is only stored and launched while enabledValue is true.
        if (enabledValue) {
            composerImpl.a0(1904767741)
            var requestFocusEffect = composerImpl.O()
            if (requestFocusEffect === empty) {
                val requestFocus: suspend z_2.() -> Unit = { N0.r_2.b(focusRequester) }
                requestFocusEffect = requestFocus
                composerImpl.l0(requestFocusEffect)
            }
            v0.b_2.f(requestFocusEffect as suspend z_2.() -> Unit, Unit, composerImpl)
        } else {
            composerImpl.a0(1903109303)
        }
        composerImpl.p(false)

        val text = textFieldState.c().c.toString()
        val keyboardOptions = o0_2(0, 0, 1, 119)
        val padding = 12f
        val contentPadding = q0_2(padding, padding, padding, padding)
        val fieldModifier = androidx.compose.ui.focus.a_2.a(
            androidx.compose.foundation.layout.d_2.f(modifierValue, 1.0f),
            focusRequester
        )

        // The value-change lambda is rebuilt when onQueryChanged's slot holds 4 (256 in bits 6 to
        // 8) or textFieldState's slot holds 4. Otherwise the cached lambda keeps the older
        // references.
        val valueChangeChanged = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
        var onValueChange = composerImpl.O()
        if (valueChangeChanged || onValueChange === empty) {
            onValueChange = { newText: String -> applyNewText(textFieldState, onQueryChanged, newText) }
            composerImpl.l0(onValueChange)
        }

        val placeholderContent = D0.f_2.e(
            1438405823,
            { contentComposer: v0.m_2, contentChanged: Int ->
                searchLabel(placeholderValue, contentComposer, contentChanged)
            },
            composerImpl
        )

        // The IME lambda depends on inputController and onSearch. Its slot value 32 is a 4 in bits
        // 3 to 5.
        val actionChanged = composerImpl.f(inputController) or ((dirty and 0x70) == 32)
        var onImeAction = composerImpl.O()
        if (actionChanged || onImeAction === empty) {
            onImeAction = { onClear(inputController, onSearch) }
            composerImpl.l0(onImeAction)
        }

        // The shift moves label's slot from bits 19 to 21 down to bits 4 to 6. For example, a
        // changed label, 1048576, becomes 32 before the 0x70 mask.
        InputFields.inputField(
            text,
            onValueChange as (String) -> Unit,
            fieldModifier,
            false,
            placeholderContent,
            null,
            keyboardOptions,
            null,
            null,
            contentPadding,
            false,
            labelValue,
            0.0f,
            onImeAction as () -> Unit,
            null,
            composerImpl,
            806903808,
            (dirty shr 15) and 0x70,
            21928
        )
        if (r_2.f()) {
            r_2.h()
        }
    } else {
        composerImpl.U()
    }

    // Register how to recompose this call with the same arguments
    val scope: s0_2? = composerImpl.t()
    // t() may return null, and then no restart lambda is registered. The lambda captures the
    // resolved values and the original changed and defaults.
    if (scope != null) {
        scope.d = { recomposer: v0.m_2, recomposeChanged: Int ->
            searchInputChanged(
                textFieldState,
                onSearch,
                onQueryChanged,
                modifierValue,
                placeholderValue,
                enabledValue,
                labelValue,
                changed,
                defaults,
                recomposer,
                recomposeChanged
            )
        }
    }
}

private fun searchLabel(text: String, composer: v0.m_2, changed: Int) {
    // The body is skipped when the low two bits of changed equal 2. The placeholder text is drawn
    // in ThemeColors.placeholderColor of the colors read from U_2.a.
    val shouldCompose = (changed and 3) != 2
    val composerImpl = composer as q_2
    if (composerImpl.R(changed and 1, shouldCompose)) {
        if (r_2.f()) r_2.i("com.torletor.app.features.ai.components.SearchInput.<anonymous> (SearchInput.kt:63)")
        if (r_2.f()) r_2.i("androidx.compose.material.MaterialTheme.<get-colors> (MaterialTheme.kt:97)")
        val colors = composerImpl.j(U_2.a) as app.ui.prediction.T_2
        if (r_2.f()) r_2.h()
        W2_2.b(text, null, ThemeColors.placeholderColor(colors), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066)
        if (r_2.f()) r_2.h()
    } else {
        composerImpl.U()
    }
}

/**
 * The controller's a() runs before onSearch, and only when a controller was found. A null
 * controller still lets onSearch run.
 */
private fun onClear(onClear: O0_2?, onSearch: () -> Unit) {
    if (onClear != null) {
        (onClear as g1.q0_2).a()
    }
    onSearch()
}

private fun searchInputChanged(
    textFieldState: m_2,
    onSearch: () -> Unit,
    onQueryChanged: (String) -> Unit,
    modifier: t_2,
    placeholder: String,
    enabled: Boolean,
    label: String?,
    changed: Int,
    defaults: Int,
    composer: v0.m_2,
    recomposeChanged: Int
) {
    // Setting bit 0 of changed makes the skip test in SearchInput fail, so the body runs. It also
    // selects the branch that keeps the captured values instead of reapplying defaults when A() is
    // false.
    SearchInput(textFieldState, onSearch, onQueryChanged, modifier, placeholder, enabled, label, composer, v0.b_2.I(changed or 1), defaults)
}
