/*
 * Defines the route strings for the settings area as a tree of singleton objects: one graph, two
 * nested graphs for account deletion and two-factor setup, and leaf routes beneath them. Each leaf
 * pairs a route pattern with a suffix string and a RouteBase subclass that produces a concrete
 * path. Routes that carry values mark them as brace placeholders or query parameters and list
 * matching arguments. Their destinations are classes that insert encoded values into the pattern.
 * Routes without values use a data object whose path is the pattern itself.
 */
package app.navigation.routes

import android.net.Uri
import androidx.navigation.NamedNavArgument
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

/**
 * Each child path begins with "preferences/" and differs from every other pattern here, so no two
 * routes share a string.
 */
object PreferencesGraph : NavGraphRoute {

    override val route: String = "preferences"

    /**
     * start points at AllPreferencesRoute, making the full listing the entry route of this graph.
     */
    override val start: NavRoute = AllPreferencesRoute

    object AllPreferencesRoute : NavRoute {
        override val route: String = "preferences/all"

        /**
         * Returns a constant, and no two routes in this file return the same suffix.
         */
        override fun routeSuffix(): String = "preferences_screen"

        /**
         * In the supertype call, route resolves to the enclosing AllPreferencesRoute.route,
         * because the data object's own members are not available there. The same holds for every
         * argument-free destination below.
         */
        data object AllPreferencesDestination : RouteBase(route)
    }

    object AppearanceRoute : NavRoute {
        override val route: String = "preferences/appearance"

        override fun routeSuffix(): String = "appearance_screen"

        data object AppearanceDestination : RouteBase(route)
    }

    object ChangePasswordRoute : NavRoute {
        override val route: String = "preferences/change-password"

        override fun routeSuffix(): String = "change_password_screen"

        data object ChangePasswordDestination : RouteBase(route)
    }

    /**
     * A nested graph whose route "preferences/delete-account" is also the prefix of its three
     * child routes.
     */
    object DeleteAccountGraph : NavGraphRoute {
        override val route: String = "preferences/delete-account"
        override val start: NavRoute = DeleteAccountRoute

        /**
         * This route declares no destination of its own; it is the graph's start, and the only
         * graph-level destination, DeleteAccountDestination, carries the graph route.
         */
        object DeleteAccountRoute : NavRoute {
            override val route: String = "preferences/delete-account/delete"

            override fun routeSuffix(): String = "preferences_delete_account_delete"
        }

        object DeleteAccountCompletedRoute : NavRoute {
            override val route: String = "preferences/delete-account/completed"

            override fun routeSuffix(): String = "preferences_delete_account_completed"

            data object DeleteAccountCompletedDestination : RouteBase(route)
        }

        object DeleteAccountConfirmRoute : NavRoute {
            override val route: String = "preferences/delete-account/confirm"

            override fun routeSuffix(): String = "preferences_delete_account_confirm"

            data object DeleteAccountConfirmDestination : RouteBase(route)
        }

        /**
         * Here route resolves to DeleteAccountGraph.route, so the path is
         * "preferences/delete-account", not the delete step's "preferences/delete-account/delete".
         */
        data object DeleteAccountDestination : RouteBase(route)
    }

    object Disable2FARoute : NavRoute {
        override val route: String = "preferences/disable-2FA"

        override fun routeSuffix(): String = "preferences_disable_2FA"

        data object Disable2FADestination : RouteBase(route)
    }

    object DiscoverabilityRoute : NavRoute {
        override val route: String = "preferences/discoverability"

        override fun routeSuffix(): String = "discoverability_screen"

        data object DiscoverabilityDestination : RouteBase(route)
    }

    /**
     * A start step, followed by a set-up step that takes the secret key and QR code URI as path
     * segments.
     */
    object Enable2FAGraph : NavGraphRoute {
        override val route: String = "preferences/enable-2FA"
        override val start: NavRoute = Enable2FAStartRoute

        /**
         * Like DeleteAccountDestination, this uses the graph route "preferences/enable-2FA", and
         * Enable2FAStartRoute has no destination of its own.
         */
        data object Enable2FAGraphDestination : RouteBase(route)

        object Enable2FAStartRoute : NavRoute {
            override val route: String = "preferences/enable-2FA/start"

            override fun routeSuffix(): String = "preferences_enable_2FA_start"
        }

        object Enable2FASetUpRoute : NavRoute {
            /**
             * The names in braces must match the names given in arguments. Renaming one without
             * the other leaves a placeholder with no declared argument.
             */
            override val route: String = "preferences/enable-2FA/set-up/{secretKey}/{qrCodeUri}"

            /**
             * The destination passes each value through Uri.encode, so a slash or colon cannot
             * split the segment. A qrCodeUri of "a/b:c" becomes "a%2Fb%3Ac", which keeps exactly
             * two segments after set-up.
             */
            override val arguments: List<NamedNavArgument> = listOf(
                navTruthArg("secretKey"),
                navTruthArg("qrCodeUri"),
            )

            override fun routeSuffix(): String = "preferences_enable_2FA_set_up"

            // region: destination

            class Enable2FASetUpDestination(
                secretKey: String,
                qrCodeUri: String,
            ) : RouteBase("preferences/enable-2FA/set-up/${Uri.encode(secretKey)}/${Uri.encode(qrCodeUri)}")

            // endregion
        }
    }

    object ChangeEmailConfirmPhoneRoute : NavRoute {
        override val route: String = "preferences/change-email/confirm-phone-number"

        override fun routeSuffix(): String = "change_email_confirm_phone_number_screen"

        /**
         * The parameterless change-email destinations are plain classes rather than data objects,
         * so each navigation builds a new instance with the same fixed path.
         */
        class ChangeEmailConfirmPhoneDestination : RouteBase(route)
    }

    object ChangeEmailEmailVerificationRoute : NavRoute {
        /**
         * new_email is a query parameter whose argument is nullable, so this pattern accepts the
         * route with or without a value.
         */
        override val route: String = "preferences/change-email/email-verification?new_email={new_email}"

        override val arguments: List<NamedNavArgument> = listOf(
            navTruthArg("new_email") { nullable = true },
        )

        override fun routeSuffix(): String = "change_email_email_verification_screen"

        class ChangeEmailEmailVerificationDestination(
            newEmail: String? = null,
        ) : RouteBase("preferences/change-email/email-verification?new_email=${Uri.encode(newEmail)}")
    }

    object ChangeEmailEnterNewEmailRoute : NavRoute {
        override val route: String = "preferences/change-email/enter-new-email"

        override fun routeSuffix(): String = "change_email_enter_new_email"

        class ChangeEmailEnterNewEmailDestination : RouteBase(route)
    }

    object ChangeEmailCyleViaRoute : NavRoute {
        override val route: String = "preferences/change-email/mfa-verification"

        override fun routeSuffix(): String = "change_email_mfa_verification_screen"

        class ChangeEmailCyleViaDestination : RouteBase(route)
    }

    object ChangeEmailSelectVerificationRoute : NavRoute {
        override val route: String = "preferences/change-email/select-verification"

        override fun routeSuffix(): String = "change_email_select_verification_screen"

        data object ChangeEmailSelectVerificationDestination : RouteBase(route)
    }

    object ChangeEmailSmsVerificationRoute : NavRoute {
        /**
         * Both values are required query parameters (nullable = false) joined by "&". The
         * destination encodes each one, so a phone number "+44 20" becomes "%2B44%2020" and cannot
         * add stray separators.
         */
        override val route: String =
            "preferences/change-email/sms-verification?phoneNumber={phoneNumber}&countryRegion={countryRegion}"

        override val arguments: List<NamedNavArgument> = listOf(
            navTruthArg("phoneNumber") { nullable = false },
            navTruthArg("countryRegion") { nullable = false },
        )

        override fun routeSuffix(): String = "change_email_sms_verification_screen"

        // region: destination

        class ChangeEmailSmsVerificationDestination(
            phoneNumber: String,
            countryRegion: String,
        ) : RouteBase("preferences/change-email/sms-verification?phoneNumber=${Uri.encode(phoneNumber)}&countryRegion=${Uri.encode(countryRegion)}")

        // endregion
    }

    object LegalRoute : NavRoute {
        override val route: String = "preferences/legal"

        override fun routeSuffix(): String = "legal_screen"

        data object LegalDestination : RouteBase(route)
    }

    object NotificationsRoute : NavRoute {
        override val route: String = "preferences/change-notification"

        override fun routeSuffix(): String = "notifications_preference_screen"

        data object NotificationsDestination : RouteBase(route)
    }

    object ThirdPartyLicensesRoute : NavRoute {
        override val route: String = "preferences/third-party-licenses"

        override fun routeSuffix(): String = "third_party_licenses_screen"

        data object ThirdPartyLicensesDestination : RouteBase(route)
    }

    object ThirdPartyLicenseDetailRoute : NavRoute {
        /**
         * licenseIndex is inserted without Uri.encode, because an Int prints only digits and an
         * optional minus sign. For example, index 3 gives
         * "preferences/third-party-license/detail/3".
         */
        override val route: String = "preferences/third-party-license/detail/{licenseIndex}"

        override val arguments: List<NamedNavArgument> = listOf(
            navTruthArg("licenseIndex") { nullable = false }
        )

        override fun routeSuffix(): String = "third_party_license_detail_screen"

        // region: destination

        class ThirdPartyLicenseDetailDestination(
            licenseIndex: Int,
        ) : RouteBase("preferences/third-party-license/detail/$licenseIndex")

        // endregion
    }

    // The data, font, language and accent rows of the settings screen name these routes.

    object DataRoute : NavRoute {
        /**
         * These four routes take no arguments; each destination's path is the route string itself,
         * for example "preferences/data".
         */
        override val route: String = "preferences/data"

        override fun routeSuffix(): String = "data_screen"

        data object DataDestination : RouteBase(route)
    }

    object FontRoute : NavRoute {
        override val route: String = "preferences/font"

        override fun routeSuffix(): String = "font_screen"

        data object FontDestination : RouteBase(route)
    }

    object LanguageRoute : NavRoute {
        override val route: String = "preferences/language"

        override fun routeSuffix(): String = "language_screen"

        data object LanguageDestination : RouteBase(route)
    }

    object AccentRoute : NavRoute {
        override val route: String = "preferences/accent"

        override fun routeSuffix(): String = "accent_screen"

        /**
         * AccentDestination is a data object, so every reference shares one instance whose path is
         * "preferences/accent".
         */
        data object AccentDestination : RouteBase(route)
    }
}
