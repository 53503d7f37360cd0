/*
 * Add-device screen state: loading state, optional error text resource, and the token currently
 * entered.
 */
package app.tv2

import app.contact.TextResource
import app.ui.base.ScreenState
import com.torletor.core.common.ui.loadingstate.LoadingState

data class AddDeviceState(
    override val loadingState: LoadingState,
    val errorMessage: TextResource?,
    val deviceAuthorizationToken: String
) : ScreenState
