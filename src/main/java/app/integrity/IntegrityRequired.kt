/*
 * Runtime-retained marker for functions that need an integrity check, giving its status key and a
 * request type that defaults to Classic.
 */
package app.integrity

import com.torletor.app.common.networking.integrity.IntegrityRequestType
import com.torletor.app.common.networking.integrity.IntegrityStatusKey

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class IntegrityRequired(
    val integrityStatusKey: IntegrityStatusKey,
    val requestType: IntegrityRequestType = IntegrityRequestType.Classic
)
