/*
 * Gives LoadingState three yes-or-no checks, each true for exactly one matching enum value.
 */
package loading

import com.torletor.core.common.ui.loadingstate.LoadingState

val LoadingState.isRefreshing: Boolean get() = this == LoadingState.REFRESHING
val LoadingState.isLoading: Boolean get() = this == LoadingState.LOADING
val LoadingState.isFailed: Boolean get() = this == LoadingState.FAILED
