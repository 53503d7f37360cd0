/*
 * Builds the slot contents for a profile scaffold and keeps each one as a private composable
 * lambda val, created once when the object initializes. Each of these lambdas only forwards to a
 * matching slot function. Public getter properties return several of these stored instances, so
 * repeated reads give the same lambda rather than a new one. profileScaffoldBody is where the
 * pieces meet: it passes the header, image, info, tabs and action lambdas into ProfileScaffold.
 * Several slot functions return Unit and draw nothing, which gives empty slots for row, column and
 * plain receivers.
 */
package app.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ThemeValues
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.ui.components.BoxComponent
import app.ui.compose2.AppBottomNav
import app.ui.icons.IconResources
import buttons.BackButton

/** Composable lambda instances shared by the profile scaffold. */
object ProfileScaffoldLambdas {

    /**
     * Passes the PaddingValues and Float it receives unchanged to paddedSlot.
     */
    private val paddedLambda: @Composable BoxScope.(PaddingValues, Float) -> Unit =
        { paddingValues, weight -> paddedSlot(paddingValues, weight) }

    private val headerLambda: @Composable ColumnScope.() -> Unit = { headerSlot() }

    private val imageLambda: @Composable BoxScope.() -> Unit = { imageSlot() }

    private val profileInfoLambda: @Composable ColumnScope.() -> Unit =
        { profileInfoSlot() }

    private val dismissableLambda: @Composable RowScope.() -> Unit =
        { dismissableSlot() }

    private val tabsLambda: @Composable BoxScope.() -> Unit = { tabsSlot() }

    private val trailingIconLambda: @Composable () -> Unit = { trailingIconSlot() }

    private val emptyContentA: @Composable () -> Unit = { emptyContentSlot() }

    private val emptyContentB: @Composable () -> Unit = { emptyContentBodyB() }

    private val emptyTopBarContentA: @Composable RowScope.() -> Unit =
        { topBarSlotA() }

    private val emptyTopBarContentB: @Composable RowScope.() -> Unit =
        { topBarSlotB() }

    private val iconLambda: @Composable () -> Unit = { iconSlot() }

    private val emptyTopBarContentC: @Composable ColumnScope.() -> Unit =
        { topBarSlotC() }

    private val navigationIconLambda: @Composable () -> Unit = { navigationIconSlot() }

    private val profileScaffoldLambda: @Composable () -> Unit = { profileScaffoldSlot() }

    private val surfaceContentLambda: @Composable ColumnScope.() -> Unit = { surfaceSlot() }

    /**
     * Loading and refreshing are fixed to false and the back click does nothing; note that
     * tabsLambda fills topBarContentSlot and dismissableLambda fills actionsSlot.
     */
    @Composable
    private fun profileScaffoldBody() {
        ProfileScaffold(
            headerSlot = headerLambda,
            imageSlot = imageLambda,
            profileInfoSlot = profileInfoLambda,
            topBarContentSlot = tabsLambda,
            actionsSlot = dismissableLambda,
            isLoading = false,
            isRefreshing = false,
            onBackClick = {},
            contentSlot = paddedLambda
        )
    }

    /**
     * Draws nothing; emptyContentB wraps it, and emptyContentBLambda exposes that wrapper.
     */
    @Composable
    private fun emptyContentBodyB() = Unit

    @Composable
    fun ColumnScope.topBarSlotC() = Unit

    /**
     * Empty RowScope slots; topBarContentLambdaB and topBarContentLambdaA expose B and A, and
     * topBarContentLambdaC exposes the ColumnScope slot above.
     */
    @Composable
    fun RowScope.topBarSlotB() = Unit


    @Composable
    fun RowScope.topBarSlotA() = Unit


    @Composable
    fun ColumnScope.profileInfoSlot() = Box(modifier = Modifier.padding(16.dp)) {

        Text("Profile information would go here")

    }

    /**
     * Fills the whole box, then applies paddingValues as an inset, so the text starts inside
     * whatever padding the caller passes.
     */
    @Composable
    fun BoxScope.paddedSlot(paddingValues: PaddingValues, weight: Float): Unit = Box(modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues)) {
        Text(text = "Profile content would go here")
    }

    @Composable
    fun emptyContentSlot() = Unit


    /**
     * This getter has no backing field, so each read returns the one emptyContentB instance built
     * when the object initialized.
     */
    val emptyContentBLambda: @Composable () -> Unit
        get() = emptyContentB

    /**
     * Renders AppBottomNav; iconLambda wraps this call and iconLambdaValue exposes it.
     */
    @Composable
    fun iconSlot() = AppBottomNav()

    val topBarContentLambdaC: @Composable ColumnScope.() -> Unit
        get() = emptyTopBarContentC

    val iconLambdaValue: @Composable () -> Unit
        get() = iconLambda

    @Composable
    fun navigationIconSlot() = BackButton(onClick = null)


    val topBarContentLambdaB: @Composable RowScope.() -> Unit
        get() = emptyTopBarContentB

    val navigationIconLambdaValue: @Composable () -> Unit
        get() = navigationIconLambda

    @Composable
    fun profileScaffoldSlot() = profileScaffoldBody()

    /**
     * Crops the drawable to fill the whole box, trimming its edges where the aspect ratios differ;
     * contentDescription is null.
     */
    @Composable
    fun BoxScope.imageSlot() = Image(
        painter = painterResource(R.drawable.profile_placeholder),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )

    /**
     * Stacks two texts at the top, centered horizontally and indented 28dp from the start; both
     * styles take the on-surface theme color, and the second text's color is overridden by
     * ColorDefaults.getPrimary applied to the surface color.
     */
    @Composable
    fun ColumnScope.headerSlot() {
        Column(
            modifier = Modifier.padding(start = 28.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "John Doe",
                style = AppTheme.largeBoldTextStyle(ThemeValues.getOnSurface())
            )
            Text(
                text = "142 Truths",
                style = AppTheme.smallTextStyle(ThemeValues.getOnSurface()),
                color = ColorDefaults.getPrimary(ThemeValues.getSurface())
            )
        }

    }

    /**
     * The description comes from a string resource; trailingIconLambda wraps this icon for use in
     * dismissableSlot.
     */
    @Composable
    fun trailingIconSlot() = Icon(
        imageVector = IconResources.getIcon(),
        contentDescription = stringResource(R.string.profile_action_description)
    )

    /**
     * The click does nothing; the content is trailingIconLambda, so the button shows
     * trailingIconSlot's icon.
     */
    @Composable
    fun RowScope.dismissableSlot() = IconButton(
        onClick = {},
        content = trailingIconLambda
    )

    @Composable
    fun BoxScope.tabsSlot() = Box(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text("Tabs would go here")
    }

    /**
     * Fills its space with a BoxComponent whose content is emptyContentA, which calls
     * emptyContentSlot and so draws nothing.
     */
    @Composable
    fun ColumnScope.surfaceSlot() = BoxComponent(
        modifier = Modifier.fillMaxSize(),
        content = emptyContentA
    )

    val topBarContentLambdaA: @Composable RowScope.() -> Unit
        get() = emptyTopBarContentA

    val surfaceContentLambdaValue: @Composable ColumnScope.() -> Unit
        get() = surfaceContentLambda

}
