package app.chat.model

/** A report body sent to the report endpoints; the concrete type picks the endpoint. */
abstract class AbstractReport
