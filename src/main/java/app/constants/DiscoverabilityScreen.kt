/*
 * Shows a settings screen with one switch for whether the user's profile is discoverable to
 * logged-out users, and registers that screen as a navigation destination. addPreferences maps the
 * discoverability route to Route. Route gets a Hilt view model and builds the preference list,
 * handing the view model's change handler down through rememberDiscoverabilityPreferences,
 * loadPreferences and addDiscoverabilityPreferences to addVisibilitySwitch. Screen then renders
 * that list in a scrolling column inside the app scaffold.
 */
package app.constants

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.R
import app.compose.ui.PreferenceStrings
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph
import com.torletor.app.data.preferences.TruthPrefKey.MyProfileDiscoverableToLoggedOutUsers
import app.prefs.compose.rememberPreferencesWithPreferencesManager
import app.preferences5.TruthPreferenceRenderer
import app.prefs.AppPreferencesHolder
import app.prefs.PreferencesPair
import app.prefs.section
import app.prefs.switch
import app.text.stringsOf
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler
import app.ui.scaffold.TorleTorScaffold
import infobar.InfoBarHost
import screens.BaseScreen
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

/**
 * Private, so the screen can only be reached through the addPreferences route below.
 */
private object DiscoverabilityScreen : BaseScreen() {

	@Composable
	fun Route(viewModel: DiscoverabilityViewModel = hiltViewModel()) {
		// The bound method reference ties switch changes to this view model instance.
		val discoverabilityPreferences =
			rememberDiscoverabilityPreferences(viewModel::onVisibleToUnAuthedUsersChanged)
		Screen(discoverabilityPreferences)
	}

	@Composable
	fun Screen(discoverabilityPreferences: PreferencesPair) {
		// One scroll state is shared by the top bar and the column so the bar can react to the
		// column's scrolling.
		val scrollState = rememberScrollState()
		TorleTorScaffold(
			topBar = {
				TruthTopAppBar(
					title = stringResource(R.string.discoverability),
					scrollableState = scrollState
				)
			},
			snackbarHost = { InfoBarHost() },
		) { paddingValues ->
			Column(
				modifier = Modifier
					.verticalScroll(scrollState)
					.fillMaxSize()
					.padding(vertical = 16.dp)
					.padding(paddingValues)
			) {
				// Draws the sections and switches held in the pair built by
				// rememberDiscoverabilityPreferences.
				TruthPreferenceRenderer.Render(discoverabilityPreferences)
			}
		}
	}
}

@Composable
private fun rememberDiscoverabilityPreferences(
	onVisibleToUnAuthedUsersChanged: (Boolean) -> Unit
): PreferencesPair {
	// These locals are read here in composable scope so they can be passed as keys to the remember
	// call below.
	val context = LocalContext.current
	val navHandler = LocalNavHandler.current
	val currentUser = LocalCurrentUser.current
	val typography = MaterialTheme.typography
	val colors = MaterialTheme.colors
	// Rebuilt whenever the navigation handler, context, user or theme changes
	return rememberPreferencesWithPreferencesManager(
		navHandler,
		context,
		currentUser,
		colors,
		typography,
	) {
		// Here `this` is the PreferencesPair receiver that the builder fills in.
		loadPreferences(
			context,
			onVisibleToUnAuthedUsersChanged,
			this
		)
	}
}

private fun loadPreferences(
	context: Context,
	onVisibleToUnAuthedUsersChanged: (Boolean) -> Unit,
	preferences: PreferencesPair
) {
	// Turns the context into the PreferenceStrings lookup that addVisibilitySwitch uses for its
	// title and summary.
	addDiscoverabilityPreferences(preferences, stringsOf(context), onVisibleToUnAuthedUsersChanged)
}

private fun addDiscoverabilityPreferences(
	preferences: PreferencesPair,
	strings: PreferenceStrings,
	onVisibleToUnAuthedUsersChanged: (Boolean) -> Unit
) {
	// Inside the section block `this` is an AppPreferencesHolder, which the switch is added to.
	preferences.section {
		addVisibilitySwitch(strings, onVisibleToUnAuthedUsersChanged, this)
	}
}

private fun addVisibilitySwitch(
	strings: PreferenceStrings,
	onVisibleToUnAuthedUsersChanged: (Boolean) -> Unit,
	section: AppPreferencesHolder
) {
	// The switch is keyed by MyProfileDiscoverableToLoggedOutUsers.
	section.switch(MyProfileDiscoverableToLoggedOutUsers) {
		title = strings[R.string.visible_to_unauthed_users_title]
		summary =
			strings[R.string.visible_to_unauthed_users_summary]
		// Passes checked-state changes to the view model handler supplied by Route.
		onCheckedChange(onVisibleToUnAuthedUsersChanged)
	}
}

/**
 * Route is called with its default argument, so Hilt supplies the view model for this destination.
 */
fun NavGraphBuilder.addPreferences() {
	addComposableWithTransitions(PreferencesGraph.DiscoverabilityRoute, content = {
		DiscoverabilityScreen.Route()
	})
}
