package rumble

/**
 * The video host's service wrapper, implemented by [app.rumble.RumbleRepository] over
 * [com.torletor.app.data.api.service.rumble.RumbleApi]. No caller in the code uses a member of it.
 */
interface RumbleApiService
