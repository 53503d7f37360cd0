/*
 * Defines the new-device-detected start screen. The object publishes a route template, with the
 * username in the path and three query placeholders, together with its argument list. Each
 * destination fills the same names with concrete values to build a URI. The shared constant names
 * are the only link between the template, the builder and the argument list, so renaming one means
 * changing all three.
 */
package app.navigation.screens

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import app.navhost.routes.NavRoute
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.torletor.core.common.error.ApiError

/**
 * Represents the route for the new device detected start screen.
 */
object NewDeviceDetectedStartRoute : NavRoute {
  override val route: String = ROUTE_TEMPLATE
  override val routeSuffix: String = "new_device_detected_start_screen"

  // Destination for this route.
  class NewDeviceDetectedStartDestination(
    moshi: Moshi,
    username: String,
    newDeviceDetected: ApiError.NewDeviceDetectedError,
    isDuringAccountCreation: Boolean,
  ) : NavRoute.RouteBase(
    buildUri(moshi, username, newDeviceDetected, isDuringAccountCreation)
  ) {
    companion object {
      /**
       * The list adapter is looked up with Types.newParameterizedType because the List class token
       * alone carries no element type at runtime. The result is a JSON array stored as one query
       * string.
       */
      private fun buildUri(
        moshi: Moshi,
        username: String,
        newDeviceDetected: ApiError.NewDeviceDetectedError,
        isDuringAccountCreation: Boolean,
      ): Uri {
        // Starts from the bare base path, not the template, and Uri.Builder encodes the appended
        // segment and values. For example, user ann, challenge c1 and false give
        // new-device-detected/start/ann?challengeId=c1&isDuringAccountCreation=false&supportedDeliveryMethods=
        // followed by the encoded JSON.
        return Uri.parse(ROUTE).buildUpon()
          .appendPath(
            username
          )
          .appendQueryParameter(
            CHALLENGE_ID_ARG_NAME,
            newDeviceDetected.challengeId
          )
          .appendQueryParameter(
            IS_DURING_ACCOUNT_CREATION_ARG_NAME,
            isDuringAccountCreation.toString()
          )
          .appendQueryParameter(
            SUPPORTED_DELIVERY_METHODS_ARG_NAME,
            moshi
              .adapter<List<ApiError.NewDeviceDetectedError.DeliveryMethod>>(
                Types.newParameterizedType(
                  List::class.java,
                  ApiError.NewDeviceDetectedError.DeliveryMethod::class.java
                )
              )
              .toJson(newDeviceDetected.supportedDeliveryMethods)
          )
          .build()
      }
    }
  }

  /**
   * Base path of the route.
   */
  private const val ROUTE = "new-device-detected/start"

  /**
   * Argument names used in the route.
   */
  private const val CHALLENGE_ID_ARG_NAME = "challengeId"
  private const val IS_DURING_ACCOUNT_CREATION_ARG_NAME = "isDuringAccountCreation"
  private const val SUPPORTED_DELIVERY_METHODS_ARG_NAME = "supportedDeliveryMethods"
  private const val USERNAME_ARG_NAME = "username"

  /**
   * Template for the route destination.
   */
  private const val ROUTE_TEMPLATE = "$ROUTE/{$USERNAME_ARG_NAME}" +
      "?$CHALLENGE_ID_ARG_NAME={$CHALLENGE_ID_ARG_NAME}" +
      "&$SUPPORTED_DELIVERY_METHODS_ARG_NAME={$SUPPORTED_DELIVERY_METHODS_ARG_NAME}" +
      "&$IS_DURING_ACCOUNT_CREATION_ARG_NAME={$IS_DURING_ACCOUNT_CREATION_ARG_NAME}"

  /**
   * Arguments of the route.
   */
  override val arguments: List<NamedNavArgument> = listOf(
    navTruthArg(USERNAME_ARG_NAME),
    navTruthArg(CHALLENGE_ID_ARG_NAME),
    navTruthArg(SUPPORTED_DELIVERY_METHODS_ARG_NAME),
    navTruthArg(IS_DURING_ACCOUNT_CREATION_ARG_NAME) {
      // Only this argument is given a type, so the text written by Boolean.toString is read back
      // as a Boolean.
      type = NavType.BoolType
    },
  )
}
