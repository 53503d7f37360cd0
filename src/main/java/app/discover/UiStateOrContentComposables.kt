/*
 * Holds nine keyed composable lambdas, six public and three private, each built once by D0.e_2
 * around a private render function. Each render function runs its body only when R, fed from the
 * changed bits, returns true, and calls U otherwise. The six public render functions make no calls
 * beyond r_2.f, r_2.i and r_2.h. The private ones form a chain: retryPrompt passes emptyStateTitle
 * and actionButton into UiStateOrContentKt.layoutEmptyOrContent. There, emptyStateTitle draws a
 * primaryEmptyState titled Empty State, and actionButton draws the Content text through W2_2.b.
 */
package app.discover

import app.ui.basic.EmptyStateLayoutKt
import app.ui.basic.EmptyStateStyle
import com.torletor.app.features.discover.UiStateOrContentKt
import app.ui.prediction.W2_2
import v0.r_2

// Keyed composable lambdas used by the UI state or content layout.
object UiStateOrContentComposables {
    /**
     * The public lambdas differ only in their key and in the string their render function passes
     * to r_2.i, so changing one needs no change to the others.
     */
    val emptyStateBox: Function2<v0.m_2, Int, Unit> = D0.e_2(
        636580327,
        { composer: v0.m_2, changed: Int -> renderEmptyStateBox(composer, changed) },
        false
    )
    val errorBanner: Function2<v0.m_2, Int, Unit> = D0.e_2(
        -1449262488,
        { composer: v0.m_2, changed: Int -> renderErrorBanner(composer, changed) },
        false
    )
    val placeholderCard: Function2<v0.m_2, Int, Unit> = D0.e_2(
        759861993,
        { composer: v0.m_2, changed: Int -> renderPlaceholderCard(composer, changed) },
        false
    )
    val loadingIndicator: Function2<v0.m_2, Int, Unit> = D0.e_2(
        -862169910,
        { composer: v0.m_2, changed: Int -> renderLoadingIndicator(composer, changed) },
        false
    )
    val listPlaceholder: Function2<v0.m_2, Int, Unit> = D0.e_2(
        1669971660,
        { composer: v0.m_2, changed: Int -> renderListPlaceholder(composer, changed) },
        false
    )
    val contentTitle: Function2<v0.m_2, Int, Unit> = D0.e_2(
        1031071761,
        { composer: v0.m_2, changed: Int -> renderContentTitle(composer, changed) },
        false
    )
    /**
     * This is private and read only by renderRetryPrompt, which reads this field and actionButton
     * when it runs, after the object has initialised both.
     */
    private val emptyStateTitle: Function2<v0.m_2, Int, Unit> = D0.e_2(
        -608028758,
        { composer: v0.m_2, changed: Int -> renderEmptyStateTitle(composer, changed) },
        false
    )
    private val actionButton: Function2<v0.m_2, Int, Unit> = D0.e_2(
        -1121187537,
        { composer: v0.m_2, changed: Int -> renderActionButton(composer, changed) },
        false
    )
    /**
     * Declared after the two lambdas it hands on, although renderRetryPrompt reads them at call
     * time rather than during initialisation.
     */
    private val retryPrompt: Function2<v0.m_2, Int, Unit> = D0.e_2(
        -623450141,
        { composer: v0.m_2, changed: Int -> renderRetryPrompt(composer, changed) },
        false
    )

    private fun renderListPlaceholder(composer: v0.m_2, changed: Int) {
        // changed = 2 masks to 2, so the body is skipped in favour of U unless R returns true.
        // changed = 1 masks to 1, making shouldRun true and forceFlag 1.
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$UiStateOrContentKt.lambda\$1669971660.<anonymous> (UiStateOrContent.kt:69)")
            }
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun renderPlaceholderCard(composer: v0.m_2, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$UiStateOrContentKt.lambda\$759861993.<anonymous> (UiStateOrContent.kt:41)")
            }
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun renderEmptyStateBox(composer: v0.m_2, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$UiStateOrContentKt.lambda\$636580327.<anonymous> (UiStateOrContent.kt:39)")
            }
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun renderLoadingIndicator(composer: v0.m_2, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$UiStateOrContentKt.lambda\$-862169910.<anonymous> (UiStateOrContent.kt:67)")
            }
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun renderContentTitle(composer: v0.m_2, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$UiStateOrContentKt.lambda\$1031071761.<anonymous> (UiStateOrContent.kt:100)")
            }
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun renderErrorBanner(composer: v0.m_2, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$UiStateOrContentKt.lambda\$-1449262488.<anonymous> (UiStateOrContent.kt:40)")
            }
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    /**
     * Runs as the emptyStateTitle lambda, which renderRetryPrompt passes to layoutEmptyOrContent
     * as its second argument.
     */
    private fun renderEmptyStateTitle(composer: v0.m_2, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$UiStateOrContentKt.lambda\$-608028758.<anonymous> (UiStateOrContent.kt:199)")
            }
            // Draws the literal title Empty State with the value of k0.a_2.n() and
            // EmptyStateStyle.Regular. It passes null for the next three parameters, followed by
            // the composer and the fixed values 390 and 56.
            EmptyStateLayoutKt.primaryEmptyState(
                "Empty State",
                k0.a_2.n(),
                EmptyStateStyle.Regular.instance,
                null,
                null,
                null,
                composerImpl,
                390,
                56
            )
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    /**
     * Runs as the actionButton lambda, which renderRetryPrompt passes to layoutEmptyOrContent as
     * its seventh argument.
     */
    private fun renderActionButton(composer: v0.m_2, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$UiStateOrContentKt.lambda\$-1121187537.<anonymous> (UiStateOrContent.kt:205)")
            }
            // Same call shape as the discover title text, but with the literal Content in place of
            // a resolved string, and 6 instead of 0 just after the composer.
            W2_2.b(
                "Content",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                6,
                0,
                131070
            )
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }

    private fun renderRetryPrompt(composer: v0.m_2, changed: Int) {
        // forceFlag keeps bit 0 of changed, so changed = 3 gives forceFlag 1 and shouldRun true,
        // and the layout call below runs whenever R returns true.
        val shouldRun = (changed and 3) != 2
        val forceFlag = changed and 1
        val composerImpl = composer as v0.q_2
        if (composerImpl.R(forceFlag, shouldRun)) {
            if (r_2.f()) {
                r_2.i("com.torletor.app.features.discover.ComposableSingletons\$UiStateOrContentKt.lambda\$-623450141.<anonymous> (UiStateOrContent.kt:196)")
            }
            // The arguments are true first, emptyStateTitle second and actionButton seventh, with
            // null, false, null and null between them. 1572918 and 60 follow the composer.
            UiStateOrContentKt.layoutEmptyOrContent(
                true,
                emptyStateTitle,
                null,
                false,
                null,
                null,
                actionButton,
                composerImpl,
                1572918,
                60
            )
            if (r_2.f()) {
                r_2.h()
            }
        } else {
            composerImpl.U()
        }
    }
}
