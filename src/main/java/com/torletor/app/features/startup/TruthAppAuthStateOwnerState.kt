/*
 * Wraps the current AppAuthState as a Parcelable view-model state and converts it into a
 * StartupState for the UI.
 */
package com.torletor.app.features.startup

import app.common.base.ViewModelState
import android.os.Parcel
import android.os.Parcelable

data class TruthAppAuthStateOwnerState(
    val appAuthState: AppAuthState = AppAuthState.Unknown,
) : ViewModelState, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruthAppAuthStateOwnerState> = object : Parcelable.Creator<TruthAppAuthStateOwnerState> {
            // The nested state is read through its own CREATOR; the !! rejects a null state.
            override fun createFromParcel(parcel: Parcel): TruthAppAuthStateOwnerState = TruthAppAuthStateOwnerState(parcel.readParcelable<AppAuthState>(TruthAppAuthStateOwnerState::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<TruthAppAuthStateOwnerState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(appAuthState, flags)
    }

    override fun toUiState(): StartupState {
        // Unknown also implements NotAuthenticated, so its branch must stay above the
        // NotAuthenticated one, which would otherwise send it to Unauthenticated.
        return when (appAuthState) {
            is AppAuthState.Unknown -> StartupState.SplashScreen
            is AppAuthState.Authenticated -> StartupState.Authenticated(appAuthState.currentAccountId)
            is AppAuthState.NotAuthenticated -> StartupState.Unauthenticated(appAuthState)
            is AppAuthState.UpdateAvailable -> StartupState.MinAppUpgrade(appAuthState.minAppVersion)
        }
    }

}
