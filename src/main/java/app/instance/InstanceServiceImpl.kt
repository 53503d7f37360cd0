/*
 * Implements the instance service by handing each InstanceApi call to apiFlowOf as a lambda. It
 * returns the resulting ApiFlow without further mapping.
 */
package app.instance

import app.paging2.ApiFlow
import app.paging2.apiFlowOf as apiFlow
import com.torletor.app.data.api.service.instance.InstanceApi
import com.torletor.core.data.models.AppInstance
import com.torletor.core.data.models.MinAppVersion

class InstanceServiceImpl(private val api: InstanceApi) : InstanceService {

    override fun getMinAppVersion(): ApiFlow<MinAppVersion> {
        return apiFlow { api.getMinAppVersion() }
    }

    override fun getInstance(): ApiFlow<AppInstance> {
        return apiFlow { api.getAppInstance() }
    }

 }
