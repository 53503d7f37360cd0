/*
 * Runs one of seventeen calls from a two-argument invoke, picking the call by caseIndex and
 * feeding it up to four values captured at construction. The case number and the captures live in
 * public fields. invoke casts them, along with it1 and it2, to the types that case needs, so a
 * wrong type only throws when invoke runs. Most cases forward the values and return the callee's
 * result, while case 12 builds its node inline.
 */
package app.compose

import I.p0_2
import M.J_2
import M.O_2
import M.Y_2
import app.actionbar.LikeIconAnimation
import messaging.inbox.screen.ChatsListScreen
import app.chatstate.ChatsListUiState
import app.components.UnsavedNoticeDialog
import app.components.UnsavedNoticeDialogState
import app.lists.ScrollableItemList
import app.common.media.RemovableImagePreview
import app.common.media.ZoomableImage
import app.mention.MentionSuggestions
import app.simplelist.GroupListScreenComposable
import app.simplelist.SimpleGroupListUiState
import app.simplelist.SimpleUserListBody
import app.simplelist.SimpleUserListUiState
import app.statusoverflow.RequestStoragePermissionDialog
import com.torletor.app.features.authenticator.AuthenticatorActivity
import com.torletor.app.features.groups.main.tabs.recentSearchesList
import com.torletor.app.features.messaging.composables.MessageBubble
import com.torletor.app.features.messaging.composables.MessageRow
import com.torletor.core.data.models.TorleTorUser
import v0.Z0_2
import v0.Z_2
import v0.m_2

/**
 * The primary constructor is private. Each secondary constructor reorders its arguments into
 * caseIndex followed by captureB, C, D and E.
 */
class ComposeLambda2 private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val captureB: Any?,
    @JvmField val captureC: Any?,
    @JvmField val captureD: Any?,
    @JvmField val captureE: Any?,
) : He.n_2 {

    /**
     * Fixes caseIndex at 1, which selects the ThemedNavDrawer branch, and takes typed values in
     * the order E, B, C, D.
     */
    constructor(
        captureE: V0.a_2,
        captureB: gd.a_2,
        captureC: gg.z_2,
        captureD: r0.C_2,
    ) : this(1, captureB, captureC, captureD, captureE)

    /**
     * Callers pass the captures positionally as C, D, B, E and then caseIndex. This order differs
     * from the field order.
     */
    constructor(
        captureC: Any?,
        captureD: Any?,
        captureB: Any?,
        captureE: Any?,
        caseIndex: Int,
    ) : this(caseIndex, captureB, captureC, captureD, captureE)

    /**
     * Same as the previous constructor, except that the Int before caseIndex is discarded.
     */
    constructor(
        captureC: Any?,
        captureD: Any?,
        captureB: Any?,
        captureE: Any?,
        ignored: Int,
        caseIndex: Int,
    ) : this(caseIndex, captureB, captureC, captureD, captureE)

    /**
     * Any caseIndex outside 0 to 15, negatives included, reaches the ZoomableImage branch. Most
     * cases take it1 as m_2 and it2 as Int. Case 5 takes them as a String and a He.k_2, and case
     * 13 as a d1.p0_2 and a C1.a_2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it1: Any?, it2: Any?): Any? = when (caseIndex) {
        0 -> AppCreateAccountBodyComposable(
            captureC as gg.z_2,
            captureD as r0.C_2,
            captureB as gd.a_2,
            captureE as qd.a_2,
            it1 as m_2,
            it2 as Int
        )

        // This case passes the captures as E, B, C, D, unlike the usual C, D, B, E. Here it1 and
        // it2 are a user and a Boolean.
        1 -> ThemedNavDrawer(
            captureE as V0.a_2,
            captureB as gd.a_2,
            captureC as gg.z_2,
            captureD as r0.C_2,
            it1 as TorleTorUser,
            it2 as Boolean,
        )

        2 -> GroupListScreenComposable(
            captureC as SimpleGroupListUiState,
            captureD as p0_2,
            captureB as He.a_2,
            captureE as He.p_2,
            it1 as m_2,
            it2 as Int
        )

        3 -> SimpleUserListBody(
            captureC as SimpleUserListUiState,
            captureD as p0_2,
            captureB as He.a_2,
            captureE as He.p_2,
            it1 as m_2,
            it2 as Int,
        )

        4 -> AuthenticatorActivity.AuthenticatorFlowComposable(
            captureC as o0.h_2,
            captureD as a4.C_2,
            captureB as He.k_2,
            captureE as String,
            it1 as m_2,
            it2 as Int,
        )

        // All four captures are cast to Z_2, so only their order tells them apart.
        5 -> RequestStoragePermissionDialog(
            captureC as Z_2,
            captureD as Z_2,
            captureB as Z_2,
            captureE as Z_2,
            it1 as String,
            it2 as He.k_2,
        )

        // it2 is never read here. The last argument comes from v0.b_2.I(1), and the case returns
        // te.v_2.a instead of the callee's result.
        6 -> {
            val onDismissRequest = captureC as He.a_2
            val modifier = captureD as I0.t_2
            val sheetState = captureB as Y_2
            val properties = captureE as O_2
            val composer = it1 as m_2

            J_2.e(onDismissRequest, modifier, sheetState, properties, composer, v0.b_2.I(1))
            te.v_2.a
        }

        // Same shape as case 6. The unchecked cast to List<Nothing> does not inspect the elements.
        7 -> {
            val items = captureC as List<Nothing>
            val dialogState = captureD as UnsavedNoticeDialogState
            val onItemClick = captureB as He.k_2
            val modifier = captureE as I0.t_2
            val composer = it1 as m_2

            UnsavedNoticeDialog(items, dialogState, onItemClick, modifier, composer, v0.b_2.I(1))
            te.v_2.a
        }

        8 -> MentionSuggestions(
            captureC as He.k_2,
            captureD as md.q_2,
            captureB as gd.a_2,
            captureE as String,
            it1 as m_2,
            it2 as Int,
        )

        9 -> MessageBubble(
            captureC as sc.d_2,
            captureD as P0.S_2,
            captureB as He.k_2,
            captureE as He.a_2,
            it1 as m_2,
            it2 as Int,
        )

        10 -> MessageRow(
            captureC as sc.d_2,
            captureD as Q.f_2,
            captureB as He.a_2,
            captureE as He.a_2,
            it1 as m_2,
            it2 as Int,
        )

        11 -> ChatsListScreen(
            captureC as ChatsListUiState.MessageListScreenState,
            captureD as He.k_2,
            captureB as He.k_2,
            captureE as He.a_2,
            it1 as m_2,
            it2 as Int,
        )

        // The value fields of the three states are read once during this call. The click handler
        // and the two Boolean flags below are therefore whatever those states held at that moment.
        12 -> {
            val interactionSource = captureC as G.m_2
            val onClickState: Z0_2 = captureD as Z_2
            val likedState: Z0_2 = captureB as Z_2
            val animatingState = captureE as Z0_2
            val composer = it1 as m_2
            val changed = it2 as Int
            val composerImpl = composer as v0.q_2
            // The second argument is false only when the low two bits of changed equal 2. For
            // example, changed = 2 or 6 gives false, while 0, 1 or 3 gives true. When R returns
            // false, only composerImpl.U() runs.
            if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                // Both the i call and the closing h call are guarded by f(), so they stay paired.
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.core.ui.common.components.alvelor.likeIcon.<anonymous>.<anonymous> (AlveLor.kt:423)")
                }
                // Emits a clickable box around the like animation
                val alignment = I0.c_2.e
                val onClick = onClickState.value as He.a_2
                val modifierCompanion = I0.q_2.a
                // Wraps the click modifier in Je.a_2.R with the same interactionSource, then
                // applies d_2.q with 24f. The icon below gets a separate d_2.q with 19f on the
                // bare companion.
                val modifier = androidx.compose.foundation.layout.d_2.q(
                    Je.a_2.R(
                        androidx.compose.foundation.a_2.e(modifierCompanion, interactionSource, null, false, null, onClick, 28),
                        interactionSource
                    ),
                    24f
                )
                val measurePolicy = I.p_2.d(alignment, false)
                val compositeKeyHash = v0.b_2.t(composerImpl).hashCode()
                val localMap = composerImpl.l()
                val materializedModifier = I0.a_2.c(modifier, composerImpl)
                val nodeConstructor = f1.j_2.b
                // Order matters here. First e0, then either k with the constructor when S is true
                // or o0 otherwise. Next come the measure policy, the local map and the hash, then
                // the modifier, and only then the child. p(true) follows the child.
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.k(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                v0.b_2.E(f1.j_2.f, measurePolicy, composerImpl)
                v0.b_2.E(f1.j_2.e, localMap, composerImpl)
                val setCompositeKeyHash = f1.j_2.g
                // The hash setter runs only when S is true or O() differs from compositeKeyHash.
                if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                    s.i_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                v0.b_2.E(f1.j_2.d, materializedModifier, composerImpl)
                LikeIconAnimation(
                    likedState.value as Boolean, animatingState.value as Boolean, 0.0f, 0L, 0L,
                    androidx.compose.foundation.layout.d_2.q(modifierCompanion, 19f), composerImpl, 196608
                )
                composerImpl.p(true)
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
            } else {
                composerImpl.U()
            }
            te.v_2.a
        }

        // Callers of this case must pass a d1.p0_2 and a C1.a_2 in place of m_2 and Int.
        13 -> recentSearchesList(
            captureC as List<Nothing>,
            captureD as p0_2,
            captureB as He.k_2,
            captureE as He.k_2,
            it1 as d1.p0_2,
            it2 as C1.a_2,
        )

        14 -> ScrollableItemList(
            captureC as y.S_2,
            captureD as K.E_2,
            captureB as I0.t_2,
            captureE as He.k_2,
            it1 as m_2,
            it2 as Int,
        )

        15 -> RemovableImagePreview(
            captureC as V0.a_2,
            captureD as He.a_2,
            captureB as p0_2,
            captureE as I0.t_2,
            it1 as m_2,
            it2 as Int,
        )

        else -> ZoomableImage(
            captureC as String,
            captureD as String,
            captureB as I0.t_2,
            captureE as d1.k_2,
            it1 as m_2,
            it2 as Int,
        )
    }
}
