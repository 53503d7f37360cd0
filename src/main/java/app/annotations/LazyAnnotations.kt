/*
 * Wraps a computation that yields a list of b_2 values and presents it as an h_2. Iteration and
 * the emptiness check both read that list through annotationsValue and the single property
 * reference in the companion. The two fqName lookups pass this object itself to helpers in M5.c_2.
 */
package app.annotations

import Bf.c_2
import Oe.t_2
import Rf.i_2
import Rf.l
import Rf.o_2
import Ye.b_2
import Ye.h_2
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

open class LazyAnnotations(storageManager: o_2, computation: He.a_2<List<b_2>>) : h_2 {

    // Annotations are computed on first access and then cached
    val annotationsValue = i_2(storageManager as l, computation)

    companion object  {
        // Property reference used to read the lazily computed annotations
        val ANNOTATION_PROPERTIES: Array<t_2<*>> = arrayOf(Reflection.property1(PropertyReference1Impl(LazyAnnotations::class.java, "annotations", "getAnnotations()Ljava/util/List;", 0)))
    }

    final override fun iterator(): Iterator<b_2> {
        // The unchecked cast only verifies that the value is a List; erasure leaves the element
        // type unchecked.
        return (a.a_2.L(annotationsValue, LazyAnnotations.ANNOTATION_PROPERTIES[0]) as List<b_2>).iterator()
    }

    override fun isEmpty(): Boolean {
        return (a.a_2.L(annotationsValue, LazyAnnotations.ANNOTATION_PROPERTIES[0]) as List<b_2>).isEmpty()
    }

    final override fun i(fqName: c_2): Boolean {
        return M5.c_2.U(this, fqName)
    }

    final override fun findAnnotation(fqName: c_2): b_2? {
        return M5.c_2.C(this, fqName)
    }
}
