/*
 * A two-argument function reference, callable as n_2, whose invoke forwards to p1.e(p2). The
 * shared INSTANCE holds the name and JVM signature strings that the reflection base class reports
 * for it.
 */
package app.deserialization

import He.n_2
import Of.v_2
import kotlin.jvm.internal.FunctionReferenceImpl
import wf.A_2

class LoadFunctionReference(
    arity: Int, receiver: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, name, signature, flags), n_2<v_2, A_2, Any?> {

    override fun invoke(p1: v_2, p2: A_2): Any? {
        return p1.e(p2)
    }

    companion object {
        /**
         * Arity 2 matches the two parameters of invoke.
         */
        public val INSTANCE: LoadFunctionReference = LoadFunctionReference(
            2,
            v_2::class.java,
            "loadFunction",
            "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
            0
        )
    }
}
