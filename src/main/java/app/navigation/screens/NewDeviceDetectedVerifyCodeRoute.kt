/*
 * Defines the new-device-detected verify-code screen. The route template carries the username in
 * the path, with the challenge id, delivery method and creation flag as query placeholders, and
 * each destination fills those names to build a concrete URI. Keep the constants, the template and
 * the builder's keys in step, because the names alone connect them.
 */
package app.navigation.screens

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import app.navhost.routes.NavRoute
import com.squareup.moshi.Moshi
import com.torletor.core.common.error.ApiError

/**
 * Represents the route for the new device detected verify code screen.
 */
object NewDeviceDetectedVerifyCodeRoute : NavRoute {
  override val route: String = ROUTE_TEMPLATE
  override val routeSuffix: String = "new_device_detected_verify_code_screen"

  // Destination for this route.
  class NewDeviceDetectedVerifyCodeDestination(
    moshi: Moshi,
    username: String,
    challengeId: String,
    deliveryMethod: ApiError.NewDeviceDetectedError.DeliveryMethod,
    isDuringAccountCreation: Boolean,
  ) : NavRoute.RouteBase(
    buildUri(moshi, username, challengeId, deliveryMethod, isDuringAccountCreation)
  ) {
    companion object {
      /**
       * The delivery method is written as JSON by the Moshi adapter for its class, so the reader
       * must decode that query string with a matching adapter. The challenge id goes in as plain
       * text.
       */
      private fun buildUri(
        moshi: Moshi,
        username: String,
        challengeId: String,
        deliveryMethod: ApiError.NewDeviceDetectedError.DeliveryMethod,
        isDuringAccountCreation: Boolean,
      ): Uri {
        // Built from the base path, with Uri.Builder encoding the username segment and each value.
        // For example, ann, c1 and false give
        // new-device-detected/verify-code/ann?challengeId=c1&isDuringAccountCreation=false&deliveryMethod=
        // plus the encoded JSON.
        return Uri.parse(ROUTE).buildUpon()
          .appendPath(
            username
          )
          .appendQueryParameter(
            CHALLENGE_ID_ARG_NAME,
            challengeId
          )
          .appendQueryParameter(
            IS_DURING_ACCOUNT_CREATION_ARG_NAME,
            isDuringAccountCreation.toString()
          )
          .appendQueryParameter(
            DELIVERY_METHOD_NAME,
            moshi.adapter(ApiError.NewDeviceDetectedError.DeliveryMethod::class.java)
              .toJson(deliveryMethod)
          )
          .build()
      }
    }
  }

  /**
   * Base path of the route.
   */
  private const val ROUTE = "new-device-detected/verify-code"

  /**
   * Argument names used in the route.
   */
  private const val CHALLENGE_ID_ARG_NAME = "challengeId"
  private const val DELIVERY_METHOD_NAME = "deliveryMethod"
  private const val IS_DURING_ACCOUNT_CREATION_ARG_NAME = "isDuringAccountCreation"
  private const val USERNAME_ARG_NAME = "username"

  /**
   * Template for the route destination.
   */
  private const val ROUTE_TEMPLATE = "$ROUTE/{$USERNAME_ARG_NAME}" +
      "?$CHALLENGE_ID_ARG_NAME={$CHALLENGE_ID_ARG_NAME}" +
      "&$DELIVERY_METHOD_NAME={$DELIVERY_METHOD_NAME}" +
      "&$IS_DURING_ACCOUNT_CREATION_ARG_NAME={$IS_DURING_ACCOUNT_CREATION_ARG_NAME}"

  /**
   * Arguments of the route.
   */
  override val arguments: List<NamedNavArgument> = listOf(
    navTruthArg(USERNAME_ARG_NAME),
    navTruthArg(CHALLENGE_ID_ARG_NAME),
    navTruthArg(DELIVERY_METHOD_NAME),
    navTruthArg(IS_DURING_ACCOUNT_CREATION_ARG_NAME) {
      // Boolean type, so the toString text is parsed back into a Boolean.
      type = NavType.BoolType
    },
  )
}
