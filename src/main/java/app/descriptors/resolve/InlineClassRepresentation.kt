/*
 * Holds an inline class's underlying property name and type; hasProperty is true only for that
 * exact name.
 */
package app.descriptors.resolve

import app.name.Name
import app.types.SimpleType

class InlineClassRepresentation(val underlyingPropertyName: Name, val underlyingType: SimpleType) : ClassRepresentation() {
  override fun hasProperty(name: Name): Boolean = underlyingPropertyName == name

  override fun toString(): String =
    "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
}
