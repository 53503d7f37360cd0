/*
 * Sealed hierarchy of four stateless data objects, so a `when` over it can be exhaustive without
 * an else branch.
 */
package com.torletor.app.features.messaging.composables

sealed class ConjoinedCornerState {
    data object BothCornersConjoined : ConjoinedCornerState()
    data object TopCornerConjoined : ConjoinedCornerState()
    data object BottomCornerConjoined : ConjoinedCornerState()
    data object NoneConjoined : ConjoinedCornerState()
}
