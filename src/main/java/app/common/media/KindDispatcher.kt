/*
 * Routes one untyped argument to one of many handlers, chosen by the integer kind fixed when the
 * object is built, so a single Function1 class can serve as many different callbacks. invoke casts
 * the argument to the type the chosen handler expects and returns that handler's result. An
 * argument of the wrong type makes the cast throw ClassCastException before any handler runs. kind
 * never changes after construction, so each instance always takes the same branch.
 */
package app.common.media

import A.CollectRunnable
import com.torletor.app.common.components.component.tabs.identityValue
import com.torletor.app.common.components.component.tabs.placeEmpty
import com.torletor.core.ui.timeline.state.StatusSort
import f1.I0_2
import java.util.UUID
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow
import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll
import app.lazy.AllForNowTextComponents
import pendingmembers.noOpUnitFromBool
import app.groups.search.uiStateSpec
import app.changeemail.emailverification.EmailVerificationComposableSingletons
import app.ui.singletons.handleFollow
import app.ui.singletons.handleStatusSort
import app.ui.singletons.handleVotePoll
import profile.edit.UploadImageHeavyMockUtil
import app.tabs.TabRowPreviews
import app.cyvevio.invokeStringD
import app.cyvevio.invokeStringE
import app.cyvevio.invokeStringJ
import app.cyvevio.invokeStringK
import app.cyvevio.invokeStringT
import app.cyvevio.invokeStringU
import app.cyvevio.invokeStringY
import app.cyvevio.invokeStringZ
import app.cyvevio.invokeUserClickC
import app.cyvevio.invokeUserClickI
import app.cyvevio.invokeUserClickS
import app.cyvevio.invokeUserClickX
import yc.FollowersFilter

/**
 * kind selects the branch in invoke and is exposed as a plain Java field through JvmField.
 */
class KindDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The C1.e_2 value is ignored and kind is fixed at 5, so invoke on such an instance always
     * throws the exception that CollectRunnable.createException builds from its argument.
     */
    constructor(ignored: C1.e_2) : this(5)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // For example, kind 0 given a String fails the UUID cast with ClassCastException, and
            // noopUuidHandler is never reached.
            0 -> noopUuidHandler(p1 as UUID)
            // The cast only checks the argument's type; the value is then discarded and Unit is
            // returned.
            1 -> {
                p1 as n1.x_2
                Unit
            }

            2 -> {
                // The cast to ParentSemanticsNode can never succeed here.
                if ((p1 as I0_2?) == null) {
                    throw NullPointerException("null cannot be cast to non-null type androidx.compose.material3.internal.ParentSemanticsNode")
                }
                throw ClassCastException()
            }

            // Both a null and a non-null argument end in an exception here; only the exception
            // type differs.
            3 -> {
                if ((p1 as I0_2?) == null) {
                    throw NullPointerException("null cannot be cast to non-null type androidx.compose.material3.internal.ParentSemanticsNode")
                }
                throw ClassCastException()
            }

            4 -> AllForNowTextComponents.createDefaultSpacing(p1 as L.k_2)
            5 -> throw CollectRunnable.createException(p1)
            6 -> noOpUnitFromBool(p1 as Boolean)
            7 -> uiStateSpec(p1 as x.l)
            8 -> EmailVerificationComposableSingletons.onTextChange(p1 as String)
            9 -> handleFollow(p1 as Follow)
            10 -> handleVotePoll(p1 as VotePoll)
            11 -> handleStatusSort(p1 as StatusSort)
            12 -> UploadImageHeavyMockUtil.unitForFloat(p1 as Float)
            13 -> TabRowPreviews.emptyTabPlaceholder(p1 as Int)
            14 -> TabRowPreviews.emptyTabRowPreviewContent(p1 as Int)
            15 -> TabRowPreviews.singleTabPlaceholder(p1 as Int)
            16 -> placeEmpty(p1 as d1.d0_2)
            17 -> identityValue(p1 as Int)
            // Kinds 18 to 28 alternate between FollowersFilter and String handlers. Any kind not
            // matched above, including negative values or values over 28, falls to the last
            // branch, which casts the argument to String.
            18 -> invokeUserClickX(p1 as FollowersFilter)
            19 -> invokeStringY(p1 as String)
            20 -> invokeStringZ(p1 as String)
            21 -> invokeUserClickS(p1 as FollowersFilter)
            22 -> invokeStringT(p1 as String)
            23 -> invokeStringU(p1 as String)
            24 -> invokeUserClickI(p1 as FollowersFilter)
            25 -> invokeStringJ(p1 as String)
            26 -> invokeStringK(p1 as String)
            27 -> invokeUserClickC(p1 as FollowersFilter)
            28 -> invokeStringD(p1 as String)
            else -> invokeStringE(p1 as String)
        }
    }
}
