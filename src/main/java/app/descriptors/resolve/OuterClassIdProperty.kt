/*
 * Exposes ClassId.outerClassId as a property reference usable as a function value.
 */
package app.descriptors.resolve

import app.name.ClassId
import kotlin.reflect.KProperty1

object OuterClassIdProperty {
  val OUTER_CLASS_ID: KProperty1<ClassId, ClassId?> = ClassId::outerClassId
}
