/*
 * Builds the app's main preferences screen in Jetpack Compose. Route reads the notification state
 * from the view model's manager and owns the logout-confirmation flag. It hands a remembered
 * PreferencesPair to Screen, which renders it above a log-out button and a version line.
 * rememberAppPreferences reads composition locals and theme values, then bindPreferences fills the
 * pair with seven AppPreferencesHolder sections. Rows are either PreferenceSwitch items that read
 * and write a TruthPrefKey through their holder, or ConfigurablePreferences items whose
 * stateProvider lambda navigates elsewhere through NavHandler.
 */
package app.preferences5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import app.dialog.TruthDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.compose.ComposeConstants
import locals.LocalAppBuildInfo
import app.effects.SuspendEffect
import app.prefs.PreferencesPair
import app.theme2.ColorDefaults
import app.ui.modifier.insetsPadding
import app.ui.scaffold.TorleTorScaffold
import buttons.BackButton
import infobar.InfoBarHost
import app.ui.unit.textSp
import com.torletor.core.ui.common.components.basic.ScrollingTopAppBar
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavGraphBuilder
import app.compose.ui.PreferenceStrings
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler
import locals.LocalPreferencesManager
import app.navhost.routes.addComposableWithTransitions
import app.navhost.NavHandler
import app.navigation.routes.LinkAccountGraph
import app.navigation.routes.MutesDestination
import app.navigation.routes.PreferencesGraph
import app.navigation.routes.ActiveSessionsPageRoute
import app.navigation.routes.VerifyEmailGraph
import com.torletor.app.data.preferences.TruthPrefKey.AllowMessageMe
import com.torletor.app.data.preferences.TruthPrefKey.AutoplayGifs
import com.torletor.app.data.preferences.TruthPrefKey.AutoplayVideos
import com.torletor.app.data.preferences.TruthPrefKey.LoadSensitiveMedia
import com.torletor.app.data.preferences.TruthPrefKey.ShowReTruths
import com.torletor.app.data.preferences.TruthPrefKey.ShowReplies
import com.torletor.app.data.preferences.TruthPrefKey.TwoFaAuthEnabled
import com.torletor.app.data.preferences.TruthPrefKey.UploadOverMeteredNetwork
import app.prefs.AppPreferencesHolder
import app.prefs.ConfigurablePreferences
import app.prefs.PreferenceSwitch
import app.prefs.compose.rememberPreferencesWithPreferencesManager
import app.resources.StringResources
import app.text.stringsOf
import app.theme2.ThemeMode
import app.theme.WarningColor
import app.theme.WarningIndicator
import app.theme2.preferenceSummary
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.preferences.SelectedAppThemePreference
import app.navigation.routes.BlocksScreen
import app.navhost.routes.NavRoute
import app.prefs.appPrefs
import app.prefs.userPrefs
import app.prefs.get
import app.prefs.set

/**
 * Route is the stateful entry used by navigation. Screen keeps only its scroll state, so it can be
 * shown with any prebuilt PreferencesPair and logout callback.
 */
object PreferencesScreen : ComposeConstants() {

    /**
     * The default hiltViewModel() resolves the view model from the current navigation entry, so
     * every call site without an argument gets that entry's instance.
     */
    @Composable
    fun Route(viewModel: PreferencesViewModel = hiltViewModel()) {
        val manager = viewModel.truthNotificationManager
        // Keyed on manager, so a different manager instance restarts the state with its own
        // reading. Because the value is read synchronously here, the first frame already shows a
        // real enabled or disabled value before the effect below runs.
        var acceptingMessages by remember(manager) {
            mutableStateOf(manager.areNotificationsEnabled())
        }
        // Re-reads the current setting from the manager
        SuspendEffect {
            acceptingMessages = manager.areNotificationsEnabled()
        }
        // Log out asks first; confirming signs out through the view model.
        var confirmLogout by remember { mutableStateOf(false) }
        // The notification summary comes from the acceptingMessages state, while flipping the
        // messages switch goes to viewModel.acceptingMessages. These are two separate paths.
        Screen(
            appPreferences = rememberAppPreferences(
                areNotificationsOn = acceptingMessages,
                onAcceptingMessagesChange = { viewModel.acceptingMessages(it) },
            ),
            onLogout = { confirmLogout = true },
        )
        // The dialog is composed only while the flag is true. Dismissing and confirming both clear
        // the flag, so either choice closes it. On confirm the flag is cleared before logout is
        // requested.
        if (confirmLogout) {
            TruthDialog.LogoutConfirmation(
                dismissDialog = { confirmLogout = false },
                logout = { confirmLogout = false; viewModel.logout() },
            )
        }
    }

    /**
     * Stateless screen body: a scaffold with a scrolling top bar, the rendered preference tree, a
     * log-out button and the build version.
     */
    @Composable
    fun Screen(
        appPreferences: PreferencesPair,
        onLogout: () -> Unit = {},
    ) {
        val appBuildInfo = LocalAppBuildInfo.current
        // The same scroll state is handed to ScrollingTopAppBar and to the column's
        // verticalScroll, so the bar and the content share one scroll position.
        val scrollState = rememberScrollState()
        // In the column modifier, verticalScroll comes first, so the insets padding, the 16dp
        // vertical padding and the scaffold's paddingValues all sit inside the scrolled content
        // and scroll with it.
        TorleTorScaffold(
            topBar = {
                ScrollingTopAppBar(
                    scrollState,
                    title = {
                        Text(text = stringResource(id = R.string.preferences))
                    },
                    navigationIcon = { BackButton() },
                )
            },
            // The messages of the screens it opens (two-factor turned off) show over it.
            snackbarHost = { InfoBarHost() },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .insetsPadding()
                    .padding(vertical = 16.dp)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Draws the sections in the order bindPreferences added them. The log-out button
                // and version text are appended after the last section.
                TruthPreferenceRenderer.renderRoot(root = appPreferences)
                // With the default empty onLogout the button does nothing. Route passes a lambda
                // that raises confirmLogout instead of logging out directly.
                TextButton(onClick = onLogout, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(id = R.string.log_out), color = MaterialTheme.colors.error)
                }
                // The version argument is built as name, space, code in parentheses. For example,
                // versionName 2.1 with versionCode 210 becomes "2.1 (210)" inside the app_version
                // string.
                Text(
                    text = stringResource(id = R.string.app_version, "${appBuildInfo.versionName} (${appBuildInfo.versionCode})"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = ColorDefaults.getPrimary(colors = MaterialTheme.colors),
                    fontSize = 13.textSp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Registers the all-preferences route with the shared transition helper. Route is called without
 * arguments, so its view model comes from hiltViewModel.
 */
fun NavGraphBuilder.configureTopBar() {
	addComposableWithTransitions(PreferencesGraph.AllPreferencesRoute) {
		PreferencesScreen.Route()
	}
}

/**
 * Collects everything the non-composable builders need and returns the remembered PreferencesPair.
 * It must run in composition because it reads CompositionLocals and MaterialTheme.
 */
@Composable
private fun rememberAppPreferences(
	areNotificationsOn: Boolean,
	onAcceptingMessagesChange: Function1<Boolean, Unit>,
): PreferencesPair {
	// Context, nav handler, user and preferences manager come from CompositionLocals provided
	// higher in the tree, and Context is later turned into PreferenceStrings by stringsOf.
	val context = LocalContext.current
	val navHandler = LocalNavHandler.current
	val user = LocalCurrentUser.current
	val preferencesManager = LocalPreferencesManager.current
	// Typography and colors are read here because bindPreferences and its helpers are plain
	// functions that cannot read MaterialTheme themselves.
	val typography = MaterialTheme.typography
	val colors = MaterialTheme.colors
	// The callback is not among the remember keys below. Holding it in rememberUpdatedState lets
	// the builder read the latest one through .value instead of the one captured in the first
	// composition.
	val currentAcceptingMessages = rememberUpdatedState(onAcceptingMessagesChange)
	// Keys: navHandler, areNotificationsOn, context, user, colors and typography. The theme and
	// two-factor values are read from preferencesManager inside the block rather than passed as
	// keys.
	return rememberPreferencesWithPreferencesManager(
		navHandler,
		areNotificationsOn,
		context,
		user,
		colors,
		typography
	) {
		// The comparison with true turns a null or false stored value into false, so only an
		// explicit true marks two-factor as enabled.
		bindPreferences(
			navHandler, user, strings = stringsOf(context), areNotificationsOn = areNotificationsOn,
			appearanceTheme = preferencesManager.getEnum(SelectedAppThemePreference),
			acceptingMessages = currentAcceptingMessages.value,
			colors = colors,
			typography = typography,
			is2FAEnabled = preferencesManager.getValue(TwoFaAuthEnabled) == true
		)
	}
}

/**
 * Fills the pair's listeners with seven sections in a fixed order: notifications, feed, messages,
 * data usage, account, profile, appearance. Each section is a fresh AppPreferencesHolder built on
 * the pair's appPrefs and userPrefs.
 */
private fun PreferencesPair.bindPreferences(
	navHandler: NavHandler,
	currentUser: TorleTorUser?,
	strings: PreferenceStrings,
	areNotificationsOn: Boolean,
	appearanceTheme: ThemeMode,
	acceptingMessages: Function1<Boolean, Unit>,
	colors: Colors,
	typography: Typography,
	is2FAEnabled: Boolean,
) {
	// Inside this block, add targets the pair's listeners, while each inner apply switches the
	// receiver to the new holder so its builder fills that holder.
	listeners.apply {
		val notificationSection = AppPreferencesHolder(appPrefs, userPrefs).apply {
			this.addNotificationSection(strings, areNotificationsOn, navHandler)
		}
		add(notificationSection)
		val safetySection = AppPreferencesHolder(appPrefs, userPrefs).apply {
			this.addSafetySection(strings)
		}
		add(safetySection)
		val messagingSection = AppPreferencesHolder(appPrefs, userPrefs).apply {
			// Only the messages section receives the acceptingMessages callback, so it is the one
			// place where a switch change reaches the view model.
			this.addSafetySection2(strings, acceptingMessages)
		}
		add(messagingSection)
		val uploadSection = AppPreferencesHolder(appPrefs, userPrefs).apply {
			this.addNotificationsSection(strings)
		}
		add(uploadSection)
		val accountSection = AppPreferencesHolder(appPrefs, userPrefs).apply {
			this.addAccountSection(strings, navHandler)
		}
		add(accountSection)
		val profileSection = AppPreferencesHolder(appPrefs, userPrefs).apply {
			// The profile section needs the user, typography and the two-factor flag, because its
			// rows change summary, style and destination based on them.
			this.addProfileSection(strings, currentUser, typography, navHandler, is2FAEnabled)
		}
		add(profileSection)
		val appearanceSection = AppPreferencesHolder(appPrefs, userPrefs).apply {
			this.addAppearanceSection(strings, appearanceTheme, navHandler, colors)
		}
		add(appearanceSection)
	}
}

/**
 * Unlike the other sections, this one sets no userKey before adding its single row.
 */
private fun AppPreferencesHolder.addNotificationSection(
	strings: PreferenceStrings,
	areNotificationsOn: Boolean,
	navHandler: NavHandler,
) {
	// Inside apply, this is the new item, so the labelled this@addNotificationSection is needed to
	// call the builder on the holder. The item is passed explicitly as x.
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addNotificationSection.addNotificationItem(strings, areNotificationsOn, navHandler, this)
		listeners.add(this)
	}
}

/**
 * Fills one row with a notifications label, an enabled or disabled summary and a navigation
 * lambda.
 */
private fun AppPreferencesHolder.addNotificationItem(
	strings: PreferenceStrings,
	areNotificationsOn: Boolean,
	navHandler: NavHandler,
	x: ConfigurablePreferences,
) {
	x.appKey = strings.get(StringResources.notifications)
	// The summary is chosen once from the flag passed in. For example, false yields the disabled
	// string, and it is re-chosen only when the pair is rebuilt.
	x.userId = strings.get(if (areNotificationsOn) StringResources.enabled else StringResources.disabled)
	// Each navigation lambda in this document passes null as the second argument to navigate.
	x.stateProvider = { navHandler.navigate(PreferencesGraph.NotificationsRoute.NotificationsDestination, null) }
}

/**
 * Sets the data-usage heading, then adds a single switch for the metered-upload key.
 */
private fun AppPreferencesHolder.addNotificationsSection(strings: PreferenceStrings) {
	userKey = strings.get(StringResources.dataUsageSection)

	// Switch pattern repeated below: the stored value is read through the holder's get operator
	// and parsed into the switch's initial state. The writer lambda is a constructor argument
	// outside apply, so its this is the holder and it writes back under the same key.
	UploadOverMeteredNetwork.let { k ->
		val v = k.parse(this[k])
		PreferenceSwitch(appPrefs, userPrefs, { this[k] = it }).apply {
			isChecked = v
			bindMeteredUploadSwitch(strings, this, v)
			listeners.add(this)
		}
	}
}

/**
 * Sets only the title; the parsed value was already applied to isChecked by the caller.
 */
private fun bindMeteredUploadSwitch(strings: PreferenceStrings, s: PreferenceSwitch, v: Boolean) {
	s.title = strings.get(StringResources.uploadOverMeteredNetwork)
}

/**
 * Feed section order: a nested media row first, then the ShowReTruths and ShowReplies switches.
 */
private fun AppPreferencesHolder.addSafetySection(strings: PreferenceStrings) {
	userKey = strings.get(StringResources.feedSection)
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addSafetySection.addSafetyNestedRow(strings, this)
		listeners.add(this)
	}

	ShowReTruths.let { k ->
		val v = k.parse(this[k])
		PreferenceSwitch(appPrefs, userPrefs, { this[k] = it }).apply {
			isChecked = v
			bindSubscriptionSwitch(strings, this, v)
			listeners.add(this)
		}
	}

	ShowReplies.let { k ->
		val v = k.parse(this[k])
		PreferenceSwitch(appPrefs, userPrefs, { this[k] = it }).apply {
			isChecked = v
			bindReadReceiptsSwitch(strings, this, v)
			listeners.add(this)
		}
	}
}

private fun bindSubscriptionSwitch(strings: PreferenceStrings, s: PreferenceSwitch, v: Boolean) {
	s.title = strings.get(StringResources.showReTruths)
}

private fun bindReadReceiptsSwitch(strings: PreferenceStrings, s: PreferenceSwitch, v: Boolean) {
	s.title = strings.get(StringResources.showReplies)
}

/**
 * Turns x into a parent row. Its userHolder is a child holder sharing x's appPrefs and userPrefs,
 * and it carries the three media toggles.
 */
private fun AppPreferencesHolder.addSafetyNestedRow(strings: PreferenceStrings, x: ConfigurablePreferences) {
	x.appKey = strings.get(StringResources.mediaSettings)
	x.userHolder = AppPreferencesHolder(x.appPrefs, x.userPrefs).apply {
		// dirty is cleared before the toggles are added, so the child holder starts with that flag
		// false regardless of its default.
		dirty = false
		this.addSafetyToggles(strings)
	}
}

/**
 * Adds three nested switches for sensitive media, autoplay videos and autoplay GIFs, each using
 * the same read-parse-write pattern as the top-level switches.
 */
private fun AppPreferencesHolder.addSafetyToggles(strings: PreferenceStrings) {
	LoadSensitiveMedia.let { k ->
		val v = k.parse(this[k])
		PreferenceSwitch(appPrefs, userPrefs, { this[k] = it }).apply {
			isChecked = v
			bindBlockSwitch(strings, this, v)
			listeners.add(this)
		}
	}

	AutoplayVideos.let { k ->
		val v = k.parse(this[k])
		PreferenceSwitch(appPrefs, userPrefs, { this[k] = it }).apply {
			isChecked = v
			bindTypingSwitch(strings, this, v)
			listeners.add(this)
		}
	}

	AutoplayGifs.let { k ->
		val v = k.parse(this[k])
		PreferenceSwitch(appPrefs, userPrefs, { this[k] = it }).apply {
			isChecked = v
			bindSubscriptionSwitch2(strings, this, v)
			listeners.add(this)
		}
	}
}

/**
 * The three nested binders also reassign isChecked from v and set isNested to true, which the
 * top-level switch binders do not do.
 */
private fun bindBlockSwitch(strings: PreferenceStrings, s: PreferenceSwitch, v: Boolean) {
	s.isChecked = v
	s.title = strings.get(StringResources.loadSensitiveMedia)
	s.isNested = true
}

private fun bindTypingSwitch(strings: PreferenceStrings, s: PreferenceSwitch, v: Boolean) {
	s.isChecked = v
	s.title = strings.get(StringResources.autoplayVideos)
	s.isNested = true
}

private fun bindSubscriptionSwitch2(strings: PreferenceStrings, s: PreferenceSwitch, v: Boolean) {
	s.isChecked = v
	s.title = strings.get(StringResources.autoplayGifs)
	s.isNested = true
}

/**
 * Messages section with one switch backed by the AllowMessageMe key.
 */
private fun AppPreferencesHolder.addSafetySection2(
	strings: PreferenceStrings,
	acceptingMessages: Function1<Boolean, Unit>,
) {
	userKey = strings.get(StringResources.messagesSection)

	AllowMessageMe.let { k ->
		val v = k.parse(this[k])
		PreferenceSwitch(appPrefs, userPrefs, { this[k] = it }).apply {
			isChecked = v
			bindMessagingToggle(strings, acceptingMessages, this, v)
			listeners.add(this)
		}
	}
}

/**
 * Besides the title, sets onCheckedChange to the callback from Route, which forwards the new value
 * to viewModel.acceptingMessages.
 */
private fun bindMessagingToggle(
	strings: PreferenceStrings,
	acceptingMessages: Function1<Boolean, Unit>,
	s: PreferenceSwitch,
	v: Boolean,
) {
	s.title = strings.get(StringResources.allowMessages)
	s.onCheckedChange = acceptingMessages
}

/**
 * Account section rows in order: linked account, security, data. Each one only navigates.
 */
private fun AppPreferencesHolder.addAccountSection(strings: PreferenceStrings, navHandler: NavHandler) {
	userKey = strings.get(StringResources.accountSection)
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addAccountSection.addAccountLinkItem(strings, navHandler, this)
		listeners.add(this)
	}
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addAccountSection.addSecurityItem(strings, navHandler, this)
		listeners.add(this)
	}
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addAccountSection.addDataItem(strings, navHandler, this)
		listeners.add(this)
	}
}

private fun AppPreferencesHolder.addAccountLinkItem(strings: PreferenceStrings, navHandler: NavHandler, x: ConfigurablePreferences) {
	x.appKey = strings.get(StringResources.accountLink)
	// Instead of passing a route object, this wraps the link-account graph's route string in an
	// anonymous NavRoute.RouteBase.
	x.stateProvider = { navHandler.navigate(object : NavRoute.RouteBase(LinkAccountGraph.LinkAccountRoute.route) {}, null) }
}

private fun AppPreferencesHolder.addSecurityItem(strings: PreferenceStrings, navHandler: NavHandler, x: ConfigurablePreferences) {
	x.appKey = strings.get(StringResources.security)
	// The security row leads to the active-sessions page.
	x.stateProvider = { navHandler.navigate(ActiveSessionsPageRoute.ActiveSessionsPageEntry, null) }
}

private fun AppPreferencesHolder.addDataItem(strings: PreferenceStrings, navHandler: NavHandler, x: ConfigurablePreferences) {
	x.appKey = strings.get(StringResources.data)
	x.stateProvider = { navHandler.navigate(PreferencesGraph.DataRoute.DataDestination, null) }
}

/**
 * Profile section rows in order: profile/email, blocked, two-factor, muted.
 */
private fun AppPreferencesHolder.addProfileSection(
	strings: PreferenceStrings,
	user: TorleTorUser?,
	typography: Typography,
	navHandler: NavHandler,
	is2FAEnabled: Boolean,
) {
	userKey = strings.get(StringResources.profileSection)
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addProfileSection.addProfileItem(strings, user, typography, navHandler, this)
		listeners.add(this)
	}
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addProfileSection.addBlockedItem(strings, navHandler, this)
		listeners.add(this)
	}
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addProfileSection.addToggleRow(strings, is2FAEnabled, navHandler, this)
		listeners.add(this)
	}
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addProfileSection.addMutedItem(strings, navHandler, this)
		listeners.add(this)
	}
}

/**
 * Picks the row's summary, icon, style and destination from the user's email verification state.
 */
private fun AppPreferencesHolder.addProfileItem(
	strings: PreferenceStrings,
	user: TorleTorUser?,
	typography: Typography,
	navHandler: NavHandler,
	x: ConfigurablePreferences,
) {
	x.appKey = strings.get(StringResources.profile)
	// True only when user, source and emailVerified are all present and emailVerified is false. A
	// null user or a null flag counts as verified here.
	val isUnverified = user?.source?.emailVerified == false
	if (isUnverified) {
		x.userId = strings.get(StringResources.unverifiedSummary)
		x.icon = WarningIndicator
		// The warning style is a copy of the theme's preferenceSummary style with only the color
		// replaced.
		x.pendingState = typography.preferenceSummary.copy(color = WarningColor)
	} else {
		// With a null user or source this summary is null.
		x.userId = user?.source?.email
	}
	// The lambda captures isUnverified as computed when the row was built. Unverified users go to
	// the verify-email graph; everyone else goes to the change-email flow.
	x.stateProvider = {
		if (isUnverified) {
			navHandler.navigate(VerifyEmailGraph.VerifyEmailGraphInstance, null)
		} else {
			navHandler.navigate(PreferencesGraph.ChangeEmailSelectVerificationRoute.ChangeEmailSelectVerificationDestination, null)
		}
	}
}

/**
 * The blocked row navigates to the blocks screen route.
 */
private fun AppPreferencesHolder.addBlockedItem(strings: PreferenceStrings, navHandler: NavHandler, x: ConfigurablePreferences) {
	x.appKey = strings.get(StringResources.blocked)
	x.stateProvider = { navHandler.navigate(BlocksScreen.BlocksScreenRoute, null) }
}

/**
 * Builds the two-factor row. Its summary and destination both follow the is2FAEnabled snapshot
 * taken when the pair was built.
 */
private fun AppPreferencesHolder.addToggleRow(
	strings: PreferenceStrings,
	is2FAEnabled: Boolean,
	navHandler: NavHandler,
	x: ConfigurablePreferences,
) {
	x.appKey = strings.get(StringResources.twoFactorAuth)
	x.userId = strings.get(if (is2FAEnabled) StringResources.enabled else StringResources.disabled)
	// When enabled, the lambda opens the disable destination; when disabled, it opens the enable
	// graph. For example, a stored false leads to the Enable2FAGraph destination.
	x.stateProvider = {
		if (is2FAEnabled) {
			navHandler.navigate(PreferencesGraph.Disable2FARoute.Disable2FADestination, null)
		} else {
			navHandler.navigate(PreferencesGraph.Enable2FAGraph.Enable2FAGraphDestination, null)
		}
	}
}

/**
 * The muted row navigates to the mutes route.
 */
private fun AppPreferencesHolder.addMutedItem(strings: PreferenceStrings, navHandler: NavHandler, x: ConfigurablePreferences) {
	x.appKey = strings.get(StringResources.muted)
	x.stateProvider = { navHandler.navigate(MutesDestination.MutesRoute, null) }
}

/**
 * Appearance section rows in order: theme, font, language, accent.
 */
private fun AppPreferencesHolder.addAppearanceSection(
	strings: PreferenceStrings,
	appearanceTheme: ThemeMode,
	navHandler: NavHandler,
	colors: Colors,
) {
	userKey = strings.get(StringResources.appearanceSection)
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addAppearanceSection.addThemeItem(strings, appearanceTheme, navHandler, this)
		listeners.add(this)
	}
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addAppearanceSection.addFontItem(strings, navHandler, this)
		listeners.add(this)
	}
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addAppearanceSection.addLanguageItem(strings, navHandler, this)
		listeners.add(this)
	}
	ConfigurablePreferences(appPrefs, userPrefs, {}).apply {
		this@addAppearanceSection.addAccentItem(strings, colors, navHandler, this)
		listeners.add(this)
	}
}

private fun AppPreferencesHolder.addThemeItem(
	strings: PreferenceStrings,
	appearanceTheme: ThemeMode,
	navHandler: NavHandler,
	x: ConfigurablePreferences,
) {
	x.appKey = strings.get(StringResources.theme)
	// The summary is the current theme mode's title resolved through the same PreferenceStrings as
	// the labels.
	x.userId = strings.get(appearanceTheme.title)

	x.stateProvider = { navHandler.navigate(PreferencesGraph.AppearanceRoute.AppearanceDestination, null) }
}

/**
 * The font row has a label and destination but no summary.
 */
private fun AppPreferencesHolder.addFontItem(strings: PreferenceStrings, navHandler: NavHandler, x: ConfigurablePreferences) {
	x.appKey = strings.get(StringResources.font)

	x.stateProvider = { navHandler.navigate(PreferencesGraph.FontRoute.FontDestination, null) }
}

/**
 * The language row has a label and destination but no summary.
 */
private fun AppPreferencesHolder.addLanguageItem(strings: PreferenceStrings, navHandler: NavHandler, x: ConfigurablePreferences) {
	x.appKey = strings.get(StringResources.language)
	x.stateProvider = { navHandler.navigate(PreferencesGraph.LanguageRoute.LanguageDestination, null) }
}

/**
 * colors is the MaterialTheme palette captured in rememberAppPreferences and used as a remember
 * key there, so a palette change rebuilds the pair with the new primary color.
 */
private fun AppPreferencesHolder.addAccentItem(
	strings: PreferenceStrings,
	colors: Colors,
	navHandler: NavHandler,
	x: ConfigurablePreferences,
) {
	x.appKey = strings.get(StringResources.accent)

	// The title is drawn in the theme color it describes
	x.currentState = TextStyle.Default.copy(color = colors.primary)
	x.stateProvider = { navHandler.navigate(PreferencesGraph.AccentRoute.AccentDestination, null) }
}
