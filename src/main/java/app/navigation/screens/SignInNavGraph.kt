package app.navigation.screens

import android.net.Uri
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute
import com.torletor.app.features.authenticator.signin.selnerel.Credential

object SignInNavGraph : NavGraphRoute {
    override fun route(): String = "sign-in"

    // The graph opens on the login screen.
    override val start: NavRoute = LoginDestination

    /**
     * SignInRoute targets the graph route "sign-in" itself rather than a single screen inside it.
     */
    data object SignInRoute : NavRoute.RouteBase(
        SignInNavGraph.route()
    )

    /**
     * Every screen route declared in this graph starts with the "sign-in/" prefix; the name in
     * arguments must match the {mfaToken} placeholder.
     */
    object AuthChallengeDestination : NavRoute {
        override fun route(): String = "sign-in/auth-challenge/{mfaToken}"
        override val routeSuffix = "auth_challenge_screen"
        override val arguments = listOf(
            navTruthArg("mfaToken")
        )

        /**
         * A token such as "a/b+c" becomes "a%2Fb%2Bc", so a slash in it cannot add a path segment.
         */
        class AuthChallengeRoute(mfaToken: String) : NavRoute.RouteBase(
            "sign-in/auth-challenge/${Uri.encode(mfaToken)}"
        )
    }

    object CredentialRecoveryMethodDestination : NavRoute {
        override fun route(): String = "sign-in/credential-recovery-method/{credential}"
        override val routeSuffix = "credential_recovery_method_screen"
        override val arguments = listOf(
            navTruthArg("credential")
        )

        /**
         * The segment is built from credential.toString(), so the screen receives that string
         * form, encoded like any other string, rather than the Credential object.
         */
        class CredentialRecoveryMethodRoute(credential: Credential) : NavRoute.RouteBase(
            "sign-in/credential-recovery-method/${Uri.encode(credential.toString())}"
        )
    }

    object CredentialToRecoverDestination : NavRoute {
        override fun route(): String = "sign-in/credential-to-recover"
        override val routeSuffix = "credential_to_recover_screen"
        /**
         * Declares one deep link path, "/auth/password/new"; the route has no placeholders, so the
         * link supplies no arguments.
         */
        override val deepLinks = listOf(
            deepLinkPath("/auth/password/new")
        )

        data object CredentialToRecoverRoute : NavRoute.RouteBase(
            CredentialToRecoverDestination.route()
        )
    }

    object LoginDestination : NavRoute {
        override fun route(): String = "sign-in/login"
        override val routeSuffix = "login_screen"

        data object LoginRoute : NavRoute.RouteBase(
            LoginDestination.route()
        )
    }

    object SelneRelByEmailDestination : NavRoute {
        override fun route(): String = "sign-in/recover-credential-by-email/{credential}"
        override val routeSuffix = "recover_credential_by_email_screen"
        override val arguments = listOf(
            navTruthArg("credential")
        )

        /**
         * Builds the credential segment from credential.toString() and encodes it the same way as
         * the recovery-method route.
         */
        class SelneRelByEmailRoute(credential: Credential) : NavRoute.RouteBase(
            "sign-in/recover-credential-by-email/${Uri.encode(credential.toString())}"
        )
    }

    object SelneRelByEmailCompletedDestination : NavRoute {
        /**
         * Three placeholders, filled in the same order by SelneRelByEmailCompletedRoute; the
         * arguments list names the same three.
         */
        override fun route(): String = "sign-in/recover-credential-by-email-completed/{credential}/{email}/{rateLimitSeconds}"
        override val routeSuffix = "recover_credential_by_email_completed_screen"
        override val arguments = listOf(
            navTruthArg("credential"),
            navTruthArg("email"),
            navTruthArg("rateLimitSeconds"),
        )

        class SelneRelByEmailCompletedRoute(
            credential: Credential,
            email: String,
            rateLimitSeconds: Int
        ) : NavRoute.RouteBase(
            "sign-in/recover-credential-by-email-completed/${Uri.encode(credential.toString())}/${Uri.encode(email)}/$rateLimitSeconds"
        )
    }

    object RecoverPasswordByPhoneDestination : NavRoute {
        override fun route(): String = "sign-in/recover-password-by-phone"
        override val routeSuffix = "recover_password_by_phone_screen"

        data object RecoverPasswordByPhoneRoute : NavRoute.RouteBase(
            RecoverPasswordByPhoneDestination.route()
        )
    }

    object RecoverPasswordByPhoneCompletedDestination : NavRoute {
        override fun route(): String = "sign-in/recover-password-by-phone-completed/{username}/{phoneNumber}/{rateLimitSeconds}"
        override val routeSuffix = "recover_password_by_phone_completed_screen"
        override val arguments = listOf(
            navTruthArg("username"),
            navTruthArg("phoneNumber"),
            navTruthArg("rateLimitSeconds")
        )

        /**
         * For ("kim", "+15551234", 60) this builds
         * "sign-in/recover-password-by-phone-completed/kim/%2B15551234/60", with the plus sign
         * encoded.
         */
        class RecoverPasswordByPhoneCompletedRoute(
            username: String,
            phoneNumber: String,
            rateLimitSeconds: Int
        ) : NavRoute.RouteBase(
            "sign-in/recover-password-by-phone-completed/${Uri.encode(username)}/${Uri.encode(phoneNumber)}/$rateLimitSeconds"
        )
    }

    object RecoverUsernameByPhoneDestination : NavRoute {
        /**
         * Here regionCode is a path segment, unlike the fixed country-code selection route nested
         * below.
         */
        override fun route(): String = "sign-in/recover-username-by-phone/{regionCode}"
        override val routeSuffix = "recover_username_by_phone_screen"
        override val arguments = listOf(
            navTruthArg("regionCode")
        )

        class RecoverUsernameByPhoneRoute(regionCode: String) : NavRoute.RouteBase(
            route = "sign-in/recover-username-by-phone/${Uri.encode(regionCode)}"
        )

        /**
         * Nested inside RecoverUsernameByPhoneDestination and sharing its route prefix, but it has
         * a fixed last segment in place of {regionCode}, so it takes no arguments.
         */
        object CountryCodeSelectionDestination : NavRoute {
            override fun route(): String = "sign-in/recover-username-by-phone/country-code-selection"
            override val routeSuffix = "sign_in_recover_username_by_phone_country_code_selection_screen"

            data object CountryCodeSelectionRoute : NavRoute.RouteBase(
                CountryCodeSelectionDestination.route()
            )
        }
    }

    object RecoverUsernameByPhoneCompletedDestination : NavRoute {
        override fun route(): String = "sign-in/recover-username-by-phone-completed/{phone}/{regionCode}/{rateLimitSeconds}"
        override val routeSuffix = "recover_username_by_phone_completed_screen"
        override val arguments = listOf(
            navTruthArg("phone"),
            navTruthArg("regionCode"),
            navTruthArg("rateLimitSeconds"),
        )

        /**
         * phone and regionCode are encoded, while rateLimitSeconds is inserted as digits, in the
         * same order as the pattern's placeholders.
         */
        class RecoverUsernameByPhoneCompletedRoute(
            phone: String,
            regionCode: String,
            rateLimitSeconds: Int
        ) : NavRoute.RouteBase(
            "sign-in/recover-username-by-phone-completed/${Uri.encode(phone)}/${Uri.encode(regionCode)}/$rateLimitSeconds"
        )
    }

    object ResetPasswordDestination : NavRoute {
        /**
         * resetPasswordToken is a required path segment, while phone arrives as a query parameter.
         */
        override fun route(): String = "sign-in/password-reset/{resetPasswordToken}?phone={phone}"
        override val routeSuffix = "reset_password_screen"
        override val arguments = listOf(
            navTruthArg("resetPasswordToken"),
            // The phone query parameter may be missing from the link.
            navTruthArg("phone") { nullable = true }
        )
        /**
         * There are two link patterns: the first binds both the token and the phone from the query
         * string, and the second binds only the token, for links without a phone. Both map
         * reset_password_token onto the {resetPasswordToken} argument.
         */
        override val deepLinks = listOf(
            deepLinkPath("/auth/password/edit?reset_password_token={resetPasswordToken}&phone={phone}"),
            deepLinkPath("/auth/password/edit?reset_password_token={resetPasswordToken}")
        )
    }
}
