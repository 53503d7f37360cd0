/*
 * Builds a LiveStreamManager that is tied to viewModelScope and resolves stream URLs through the
 * injected TaskResolver. When the ViewModel is cleared, it releases that manager before the
 * superclass cleanup runs.
 */
package app.compose.textfield

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.TaskResolver
import dagger.hilt.android.qualifiers.ApplicationContext

class LiveStreamViewModel(
    @ApplicationContext context: Context,
    val streamUrlProvider: TaskResolver,
) : ViewModel() {

    val manager = LiveStreamManager(
        context = context,
        scope = viewModelScope,
        fetchStreamUrl = { streamUrlProvider.resolve(it) },
    )

    override fun onCleared() {
        manager.release()
        super.onCleared()
    }
}
