/*
 * Selects one of many fixed bodies by an integer arity, so a single two-argument Function2 can
 * stand in for many distinct lambdas. The constructor value picks the body, and invoke casts its
 * two untyped arguments to what that body expects. Arities 0 to 3 and 14 act as plain data
 * callbacks returning Unit, an id or a list. The rest treat the arguments as a Composer and change
 * flags and emit UI, mostly through render. Any arity outside 0 to 28 falls to the last text
 * branch.
 */
package app.predictions2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.request.ImageRequestBuilder
import app.ui.compose2.UiHelpers
import app.ui.utils.ListUtils
import app.ui.coroutine.Orientation
import auth.challenge.AuthChallengeScreenSingletons
import content.ContentLambdas
import scroll.ScrollerPosition
import sheet.BottomSheetDragHandle
import theme.dialogBody
import ui.truthcard.TruthCard
import ui.truthcard.TruthImageCard
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.ui.common.components.basic.WidthSpacer

/**
 * arity selects the branch in invoke; marker is accepted but never stored.
 */
class ComposableSingletonLambda(@JvmField val arity: Int, marker: Byte) : Function2<Any?, Any?, Any?> {

    /**
     * Ignores changed and always builds the arity 6 instance, which is the drag-handle branch.
     */
    constructor(changed: Int) : this(6, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch casts p1 and p2 without checks, so an argument of the wrong type throws
        // ClassCastException instead of falling through to another branch.
        return when (this.arity) {
            // Branches 0 to 2 only enforce argument types through their casts and return Unit.
            0 -> {
                val id = p1 as String
                val prediction = p2 as PredictionContract
                Unit
            }
            1 -> {
                val id = p1 as String
                val prediction = p2 as PredictionContract
                Unit
            }
            2 -> {
                val options = p1 as String
                val prediction = p2 as String
                Unit
            }
            3 -> {
                val selectedCategoryId = p1 as Int
                val category = p2 as PredictionCategory
                // The branch's result is the category's own id, so a category whose id is 7 yields
                // 7.
                category.id
            }
            // Arities 4 to 9 pass composer and flags on to shared content functions; arity 6 alone
            // drops p2 and passes updateChangedFlags(1) instead.
            4 -> AuthChallengeScreenSingletons.titleContent(p1 as Composer, p2 as Int)
            5 -> AuthChallengeScreenSingletons.descriptionContent(p1 as Composer, p2 as Int)
            6 -> BottomSheetDragHandle(p1 as Composer, updateChangedFlags(1))
            7 -> ContentLambdas.headerContent(p1 as Composer, p2 as Int)
            8 -> ContentLambdas.bodyContent(p1 as Composer, p2 as Int)
            9 -> ContentLambdas.footerContent(p1 as Composer, p2 as Int)
            // Emits nothing, but render still requires p1 to be a Composer and p2 an Int.
            10 -> render(p1, p2) {}
            11 -> render(p1, p2) {
                val context = LocalContext.current
                // The request gets no data, only the placeholder resource, and goes to a 152 by
                // 205 dp card with 12 dp padding on every side and 16 dp rounded corners.
                val imageModel = ImageRequestBuilder(context)
                imageModel.data = null
                imageModel.placeholder(R.drawable.ic_user_image_zoomable)
                val imageRequest = imageModel.build()

                val padding = 12.dp
                TruthImageCard(
                    imageRequest,
                    modifier = Modifier.size(152.dp, 205.dp),
                    contentModifier = PaddingValues(padding, padding, padding, padding),
                    shape = RoundedCornerShape(16.dp),
                    icon = TruthCard.icon,
                )
            }
            12 -> render(p1, p2) {
                Image(
                    painter = painterResource(2131231108),
                    contentDescription = null,
                )
            }
            13 -> render(p1, p2) {
                Image(
                    painter = painterResource(2131231108),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
            14 -> {
                // p1 is not read here; p2 must be a ScrollerPosition.
                val position = p2 as ScrollerPosition
                // Returns a two-item list of the current offset as a float and whether the
                // orientation is vertical, so offset 40.5 while vertical gives [40.5, true].
                ListUtils.listOf(
                    position.offset.floatValue,
                    position.orientation.value == Orientation.Vertical
                )
            }
            // Branches 15 to 28 and the else branch each show one localized string through
            // UiHelpers.pointDrawable; only branch 19 sets a text style.
            15 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.prediction_promo_last_week_header)) }
            16 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.profileDelete)) }
            17 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.details)) }
            18 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.options)) }
            19 -> render(p1, p2) {
                Text(
                    text = UiHelpers.pointDrawable(id = R.string.predictions_me_promo_status_accepted),
                    style = MaterialTheme.typography.dialogBody
                )
            }
            20 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.prediction_limits_monthly_maximum)) }
            21 -> render(p1, p2) {
                Text(
                    UiHelpers.pointDrawable(
                        id = R.string.predictions_create_title_description_empty
                    )
                )
            }
            22 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.rational)) }
            23 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.predictions_create_limits_description_3)) }
            24 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.predictions_how_it_works_title_2)) }
            25 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.predictions_how_it_works_title_1)) }
            26 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.predictions_get_started_description)) }
            27 -> render(p1, p2) {
                // Centres both texts in a column, with a WidthSpacer of 30 between them.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        Text(UiHelpers.pointDrawable(id = R.string.predictions_promo_how_it_works_title_3))
                        WidthSpacer(width = 30)
                        Text(UiHelpers.pointDrawable(id = R.string.predictions_promo_how_it_works_description_3))
                    }
                )
            }
            28 -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.rational_placeholder)) }
            else -> render(p1, p2) { Text(UiHelpers.pointDrawable(id = R.string.predictions_promo_overview_last_week_description)) }
        }
    }

    // Runs composable content with the composer and change flags handed to invoke.
    private fun render(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        // Works only if content can be called as a (Composer, Int) function and the arguments have
        // those types; otherwise the casts throw ClassCastException.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
