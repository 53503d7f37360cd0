/*
 * Declares lookup of a cached TruthStatus by key, null when absent.
 */
package app.status

import com.torletor.core.data.models.TruthStatus

interface StatusCache {
  fun getCachedStatus(key: String): TruthStatus?
}
