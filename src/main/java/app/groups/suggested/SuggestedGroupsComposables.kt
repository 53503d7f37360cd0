/*
 * Builds four lambdas once, when the object initializes, each by passing a numeric key, a lambda
 * and false to D0.e_2, and hands them out through accessors for the suggested groups screen. The
 * screen lambda forwards to SuggestedGroupsRoute.screen.Content, the top bar lambda shows a
 * BackButton, the list lambda shows a GroupList, and the placeholder adds no content of its own.
 * The three composer-only builders share one pattern: they derive a flag from the changed bits,
 * pass it to composerImpl.R together with bit 0, and call U when R returns false.
 */
package app.groups.suggested

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import buttons.BackButton
import components.GroupList
import navigation.Screen
import util.ParamChecks

/**
 * Composable lambda singletons used by the suggested groups screen.
 */
object SuggestedGroupsComposables {

    /**
     * Every call to screenLambda's value hands its four arguments unchanged to buildScreenContent.
     */
    private var screen: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        D0.e_2(11727363, { scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int ->
            buildScreenContent(scope, entry, composer, changed)
        }, false)

    private var topAppBar: Function3<I.x0_2, Composer, Int, Unit> =
        D0.e_2(389050426, { scope: I.x0_2, composer: Composer, changed: Int ->
            buildTopAppBarContent(scope, composer, changed)
        }, false)

    private var list: Function2<Composer, Int, Unit> =
        D0.e_2(-1972449855, { composer: Composer, changed: Int ->
            buildListContent(composer, changed)
        }, false)

    private var placeholder: Function2<Composer, Int, Unit> =
        D0.e_2(1721511873, { composer: Composer, changed: Int ->
            buildPlaceholderContent(composer, changed)
        }, false)

    private fun buildScreenContent(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Only a true result here leads to the opening trace call, while the closing call below
        // depends on v0.r_2.f() alone.
        if (ParamChecks.checkAndIsTracing(scope, "\$this\$composable", entry, "it")) {
            v0.r_2.i("com.torletor.app.features.groups.suggested.ComposableSingletons\$SuggestedGroupsScreenKt.lambda\$11727363.<anonymous> (SuggestedGroupsScreen.kt:33)")
        }
        // The receiver's stability goes into the changed flags after the modifier slot
        SuggestedGroupsRoute.screen.Content(null, composer, Screen.stability shl 3, 1)
        if (v0.r_2.f()) {
            v0.r_2.h()
        }
    }

    private fun buildPlaceholderContent(composer: Composer, changed: Int) {
        // With changed = 2 the low two bits equal 2, so hasChanges is false; with 0, 1 or 3 it is
        // true.
        val hasChanges = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, hasChanges)) {
            if (v0.r_2.f()) {
                v0.r_2.i("com.torletor.app.features.groups.suggested.ComposableSingletons\$SuggestedGroupsScreenKt.lambda\$1721511873.<anonymous> (SuggestedGroupsScreen.kt:75)")
            }
            // Nothing sits between the opening and closing trace calls, so this branch adds no
            // content.
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun buildTopAppBarContent(scope: I.x0_2, composer: Composer, changed: Int) {
        // This mask is 0x11 and the compared value is 16, so changed = 16 gives false, while 0 or
        // 17 gives true.
        val hasChanges = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, hasChanges)) {
            if (v0.r_2.f()) {
                v0.r_2.i("com.torletor.app.features.groups.suggested.ComposableSingletons\$SuggestedGroupsScreenKt.lambda\$389050426.<anonymous> (SuggestedGroupsScreen.kt:60)")
            }
            // The scope parameter is not passed on; only the composer reaches BackButton.
            BackButton(null, null, composerImpl, 0, 3)
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun buildListContent(composer: Composer, changed: Int) {
        val hasChanges = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, hasChanges)) {
            if (v0.r_2.f()) {
                v0.r_2.i("com.torletor.app.features.groups.suggested.ComposableSingletons\$SuggestedGroupsScreenKt.lambda\$-1972449855.<anonymous> (SuggestedGroupsScreen.kt:65)")
            }
            GroupList(null, composerImpl, 0)
            if (v0.r_2.f()) {
                v0.r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    /**
     * Each accessor returns the same stored instance on every call, since these private fields are
     * assigned only at initialization.
     */
    fun listLambda(): Function2<Composer, Int, Unit> = list

    val screenLambda: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
        get() = screen

    fun placeholderLambda(): Function2<Composer, Int, Unit> = placeholder

    fun topAppBarLambda(): Function3<I.x0_2, Composer, Int, Unit> = topAppBar

}
