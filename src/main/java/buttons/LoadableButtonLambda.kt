/*
 * Dispatches a four-argument callable, taking scope, value, composer and changed, to one of six
 * bodies by kind, with first, second and third holding the values captured for that body. Kind 0
 * draws a button face that uses the Boolean value to switch between a progress indicator and the
 * button text. Kinds 1 to 4 and the else branch cast the captured values and the scope to the
 * delegate's types and forward value and changed. The two secondary constructors fix kind 3 and
 * kind 5 and store their arguments in the slots those cases read back.
 */
package buttons

import android.content.Intent
import bars.BarContents
import com.torletor.app.features.startup.StartupController
import com.torletor.app.features.startup.StartupState
import feed.FeedCallbacks
import feed.FeedContents
import app.ui.prediction.D1_2
import I.x0_2
import launch.StartupContents
import media.MediaContents
import navigation.Navigator
import screens.ScreenModel
import sections.AnimatedSections
import tabs.TabItem
import v0.Z0_2
import y.E0_2

class LoadableButtonLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
    val third: Any?,
) : He.p_2<Any?, Any?, Any?, Any?, Any?> {

    constructor(scope: x0_2?, content: Any?, onClick: He.a_2<*>?) : this(scope, 3, content, onClick)

    /**
     * The text goes into first, not the model; the else branch reads first as String and second as
     * ScreenModel to match.
     */
    constructor(model: ScreenModel?, onChange: He.k_2<*, *>?, text: String?) : this(text, 5, model, onChange)

    /**
     * Only kind 0 returns te.v_2.a directly; every other case returns whatever its delegate
     * returns.
     */
    override fun invoke(scope: Any?, value: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val text = first as String
                val textStyle = second as q1.S_2
                val contentColor: Z0_2 = third as v0.Z_2
                val loading = value as Boolean
                if (v0.r_2.f()) {
                    v0.r_2.i("com.torletor.core.ui.common.components.basic.button.LoadableTruthButtonContentLayout.<anonymous> (TruthButton.kt:592)")
                }
                val composerImpl = composer as v0.q_2
                // Each branch is wrapped in a0 with its own constant and closed with p(false);
                // keep that pairing when editing either branch.
                if (loading) {
                    composerImpl.a0(743820120)
                    // The indicator gets the colour held in contentColor and a second colour
                    // derived from it with 0.25f through P0.s_2.b, with 20f passed to d_2.q for
                    // the modifier.
                    D1_2.b(
                        2, 0, 390, 16,
                        (contentColor.value as P0.s_2).a,
                        P0.s_2.b((contentColor.value as P0.s_2).a, 0.25f),
                        androidx.compose.foundation.layout.d_2.q(I0.q_2.a, 20f),
                        composerImpl,
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.a0(716737046)
                    // When not loading, the captured text and style go to buttonText with the same
                    // trailing arguments that ItemCountProvider kind 0 uses.
                    TruthButtons.buttonText(text, textStyle, null, null, null, composerImpl, 0, 8)
                    composerImpl.p(false)
                }
                if (v0.r_2.f()) {
                    v0.r_2.h()
                }
                return te.v_2.a
            }
            1 -> return StartupContents.startupContent(
                first as StartupController, second as Intent, third as Navigator, scope as x.j_2,
                value as StartupState, composer as v0.m_2, changed as Int,
            )
            2 -> return FeedContents.feedContent(
                first as E0_2, second as I0.t_2, third as FeedCallbacks, scope as x.j_2, value as TabItem,
                composer as v0.m_2, changed as Int,
            )
            3 -> return BarContents.barContent(
                first as x0_2, second, third as He.a_2<*>, scope as x.j_2, value as He.o_2<*, *, *, *>,
                composer as v0.m_2, changed as Int,
            )
            4 -> return MediaContents.mediaContent(
                first as I0.t_2, second as Z0_2, third as Z0_2, scope as x.j_2, value as Boolean,
                composer as v0.m_2, changed as Int,
            )
            else -> return AnimatedSections.content(
                second as ScreenModel, third as He.k_2<*, *>, first as String, scope as x.j_2, value as Boolean,
                composer as v0.m_2, changed as Int,
            )
        }
    }
}
