/*
 * Builds the appearance settings screen: a top bar with the appearance title, and a body listing
 * theme modes where tapping a row writes that mode to the stored theme preference. Control enters
 * through routeLambda and reaches AppearanceRoute.Content, whose scaffold calls back into
 * topBarLambda and scaffoldLambda. Each public function and lambda only forwards to a private draw
 * function. The body gets the preferences manager from a composition local and holds the selected
 * theme as State, which each list item reads.
 */
package app.usersettings.appearance

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.theme2.themedColor
import app.theme2.largeBoldTextStyle
import androidx.compose.foundation.layout.Box
import com.torletor.core.data.preferences.SelectedAppThemePreference
import com.torletor.core.ui.common.components.basic.TopAppBarLayout
import com.torletor.core.ui.common.components.basic.TopBarTitle
import app.provider.FeatureFlags
import locals.LocalPreferencesManager
import preferences.collectEnumAsState
import app.preferences.PreferencesManager
import app.R
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.ThemeMode

object AppearanceComposables {

    /**
     * Navigation entry point; the animated scope and back stack entry are passed along, but
     * drawRouteContent never reads them.
     */
    val routeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        routeContent(this, entry)
    }

    /**
     * Supplies the title slot that drawTopBarAction hands to TopAppBarLayout, ending in
     * topBarTitle.
     */
    val actionLambda: @Composable ColumnScope.() -> Unit = {
        topBarTitle()
    }

    /**
     * The whole top bar, given to AppScaffold by AppearanceRoute.Screen.
     */
    val topBarLambda: @Composable () -> Unit = {
        topBarAction()
    }

    /**
     * Body slot of AppScaffold; drawScaffoldContent applies the padding it receives to the outer
     * column.
     */
    val scaffoldLambda: @Composable (PaddingValues) -> Unit = { scaffoldPadding ->
        scaffoldContent(scaffoldPadding)
    }

    val systemRowLambda: @Composable () -> Unit = {
        systemRow()
    }

    val systemRowButtonLambda: @Composable () -> Unit = {
        systemRowButton()
    }

    val darkRowLambda: @Composable () -> Unit = {
        darkRow()
    }

    val darkRowButtonLambda: @Composable () -> Unit = {
        darkRowButton()
    }

    @Composable
    fun darkRowButton() {
        drawDarkRowButton()
    }

    @Composable
    fun systemRowButton() {
        drawSystemRowButton()
    }

    @Composable
    fun topBarTitle() {
        drawTopBarTitle()
    }

    @Composable
    fun systemRow() {
        drawSystemRow()
    }

    @Composable
    fun routeContent(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        drawRouteContent(
            animatedVisibilityScope = animatedVisibilityScope,
            backStackEntry = backStackEntry
        )
    }

    @Composable
    fun scaffoldContent(scaffoldPadding: PaddingValues) {
        drawScaffoldContent(scaffoldPadding = scaffoldPadding)
    }

    @Composable
    fun topBarAction() {
        drawTopBarAction()
    }

    @Composable
    fun darkRow() {
        drawDarkRow()
    }

    @Composable
    private fun drawSystemRowButton() {
        Box { systemRowLambda() }
    }

    @Composable
    private fun drawTopBarTitle() {
        TopBarTitle(
            text = stringResource(R.string.appearance_title)
        )
    }

    @Composable
    private fun drawSystemRow() {
        // isSelected is fixed here, so this row always shows the check icon whatever theme is
        // stored, and it has no click handler.
        themeRow(
            mode = ThemeMode.System,
            isSelected = true
        )
    }

    @Composable
    private fun drawDarkRow() {
        themeRow(
            mode = ThemeMode.Dark,
            isSelected = true
        )
    }

    @Composable
    private fun drawRouteContent(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AppearanceRoute.Content()
    }

    @Composable
    private fun drawTopBarAction() {
        TopAppBarLayout(
            titleContent = actionLambda,
            centerTitle = false
        )
    }

    @Composable
    private fun drawScaffoldContent(scaffoldPadding: PaddingValues) {
        // Read during composition and passed down so each item's click handler can write the
        // chosen mode.
        val prefs = LocalPreferencesManager.current
        // Kept as State rather than unwrapped here, so the value is read inside each lazy item
        // instead of in this function.
        val themeState = collectEnumAsState(
            key = SelectedAppThemePreference
        )
        Column(
            modifier = Modifier.padding(scaffoldPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.theme_section_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = themedColor(GrayPalette.gray50, GrayPalette.gray800),
                style = MaterialTheme.typography.largeBoldTextStyle
            )
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                lazyThemeList(prefs, themeState, this)
            }
        }
    }

    @Composable
    private fun drawDarkRowButton() {
        Box { darkRowLambda() }
    }

    /**
     * Reading State.value inside a composable item ties that item to later changes of the theme.
     */
    private fun selectedTheme(themeState: State<ThemeMode>): ThemeMode {
        return themeState.value
    }

    /**
     * Not composable: it only registers items on the given LazyListScope, and their lambdas run
     * later during composition.
     */
    private fun lazyThemeList(
        prefs: PreferencesManager,
        themeState: State<ThemeMode>,
        scope: LazyListScope
    ) {
        // The system option is only listed when the feature check passes
        val entriesList = if (FeatureFlags.isEnabled()) {
            // Enum declaration order, so the System row's position follows where ThemeMode
            // declares it.
            ThemeMode.entries
        } else {
            listOf(ThemeMode.Dark, ThemeMode.Light)
        }
        scope.items(
            count = entriesList.size
        ) { index ->
            val entry = entriesList[index]
            // Example: with the flag off the list is Dark then Light; if the stored mode is Light,
            // index 0 compares false and index 1 true, so only the Light row gets the check. With
            // the flag off and System stored, no row is marked.
            val isSelected = selectedTheme(themeState = themeState) == entry
            // Modifier order matters: the 8dp top padding comes before clickable, so that gap is
            // not tappable, while the 16dp by 12dp padding comes after it and is inside the touch
            // area. The check moves only once themeState reports the new value.
            themeRow(
                mode = entry,
                isSelected = isSelected,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .clickable { prefs.setValue(SelectedAppThemePreference, entry) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}
