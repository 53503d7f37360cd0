package app.video.player

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Follows the media volume of the device. The launcher activity registers it for changes of the
 * system settings while resumed, and calls [updateVolume] when a volume key is pressed; the video
 * player reads [volume] and [isMuted].
 */
class AudioVolumeObserver(
    context: Context,
    handler: Handler,
    private val scope: CoroutineScope,
) : ContentObserver(handler) {
    private val audioManager: AudioManager? = context.getSystemService(AudioManager::class.java)

    private val _volume = MutableStateFlow(currentVolume())

    /** The media stream's volume, from 0 to its maximum. */
    val volume: StateFlow<Int> = _volume.asStateFlow()

    private val _isMuted = MutableStateFlow(_volume.value == 0)

    /** True while the media volume is at 0. */
    val isMuted: StateFlow<Boolean> = _isMuted.asStateFlow()

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        updateVolume()
    }

    /** Reads the media volume again. */
    fun updateVolume() {
        val volume = currentVolume()
        _volume.value = volume
        _isMuted.value = volume == 0
    }

    private fun currentVolume(): Int = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
}
