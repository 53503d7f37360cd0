package usecase

import rumble.RumbleApiService
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only its two dependencies and declares no members.
 */
class GetStreamForRumble(
    @ApplicationScope private val externalScope: CoroutineScope,
    private val rumbleApiService: RumbleApiService
)
