/*
 * Returns a new random UUID string each time it is invoked.
 */
package app.lifecycle2

import java.util.UUID

object UuidSupplier : kotlin.jvm.functions.Function0<kotlin.String> {
    override fun invoke(): kotlin.String {
        return UUID.randomUUID().toString()
    }
}
