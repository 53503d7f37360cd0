/*
 * Wraps an API failure and its HTTP code as a throwable whose message embeds the failure.
 */
package com.torletor.app.data.api.service.selnerel

import app.result.ApiFailure
import com.torletor.app.core.network.data.HttpCode

class ApiException(val baseError: ApiFailure, private val httpCode: HttpCode) : Exception("API Error: $baseError")
