/*
 * Declares the source of minimum app version and instance data, each returned as an ApiFlow.
 */
package app.instance

import app.paging2.ApiFlow
import com.torletor.core.data.models.AppInstance
import com.torletor.core.data.models.MinAppVersion

interface InstanceService {

    fun getMinAppVersion(): ApiFlow<MinAppVersion>

    /**
     * Gets [AppInstance] data from network
     */
    fun getInstance(): ApiFlow<AppInstance>

}
