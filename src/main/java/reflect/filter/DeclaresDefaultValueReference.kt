/*
 * Wraps ValueParameterDescriptor.declaresDefaultValue as a function object usable wherever a
 * (ValueParameterDescriptor) -> Boolean predicate is expected.
 */
package reflect.filter

import app.descriptors.ValueParameterDescriptor
import kotlin.jvm.internal.FunctionReferenceImpl

object DeclaresDefaultValueReference: FunctionReferenceImpl(
    1, ValueParameterDescriptor::class.java, "declaresDefaultValue", "declaresDefaultValue()Z", 0
), (ValueParameterDescriptor) -> Boolean {
    override fun invoke(p0: ValueParameterDescriptor): Boolean {
        return p0.declaresDefaultValue()
    }
}
