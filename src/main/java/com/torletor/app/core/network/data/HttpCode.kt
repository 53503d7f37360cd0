package com.torletor.app.core.network.data

/**
 * The HTTP status codes the app reacts to. Any other status maps to [Unknown], whose code is -1.
 */
enum class HttpCode(val code: Int) {
    Unknown(-1),
    OK(200),
    Created(201),
    Accepted(202),
    NoContent(204),
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    Conflict(409),
    PayloadTooLarge(413),
    UnprocessableEntity(422),
    TooManyRequests(429),
    InternalServerError(500),
    BadGateway(502),
    ServiceUnavailable(503),
    GatewayTimeout(504);

    companion object {
        fun fromCode(code: Int): HttpCode = entries.firstOrNull { it.code == code } ?: Unknown
    }
}
