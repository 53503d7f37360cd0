package start

import android.os.storage.StorageManager
import java.io.File
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStorageManager

/**
 * The phone's storage as the runner's device has it: Robolectric's storage manager knows no volume
 * (a path has no volume and no room), so the app's checks before it sends media (the composer's
 * upload steps ask for room beside the picked file) would fail on every device. Here the app's
 * files are on the default volume, with room to spare.
 */
@Implements(StorageManager::class)
class RoomyStorage : ShadowStorageManager() {
    @Implementation
    fun getAllocatableBytes(uuid: UUID): Long = 1L shl 32

    @Implementation
    fun getUuidForPath(path: File): UUID = StorageManager.UUID_DEFAULT
}
