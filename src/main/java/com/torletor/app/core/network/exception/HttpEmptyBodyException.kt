package com.torletor.app.core.network.exception

/**
 * Exception, which indicates that the response body is empty
 */
class HttpEmptyBodyException: Exception("No data found")
