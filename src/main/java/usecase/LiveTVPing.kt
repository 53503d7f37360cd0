/*
 * Pings a TV channel by handing the request to ApiCalls with the application scope; invoke itself
 * reports no result to its caller.
 */
package usecase

import app.api.deferred.ApiCalls
import app.tv.TvService
import com.torletor.core.common.di.ApplicationScope
import kotlinx.coroutines.CoroutineScope

class LiveTVPing(
    private val tvApi: TvService,
    @ApplicationScope private val scope: CoroutineScope
) {
    /**
     * Exposes the same service instance this class pings through.
     */
    fun getTvApi() : TvService{
        return tvApi
    }

    operator fun invoke(id: Int, number: Long) {
        ApiCalls.apiCalls(scope) {
            callSync {
                tvApi.pingChannel(id, number)
            }
            setOnSuccessFunc {

            }
        }
    }
}
