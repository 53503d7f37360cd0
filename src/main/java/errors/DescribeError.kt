package errors

import app.result.ApiError

/** A one-line description of an API failure for logs and crash reports: its kind and its data. */
fun describeError(error: ApiError): String = "${error::class.simpleName ?: "Unknown"} ($error)"
