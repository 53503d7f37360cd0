/*
 * Adapts a JavaElement to ElementDescriptor; its string form comes from TextUtils2 with this class
 * and a ": " separator, then the element.
 */
package app.reflect

import app.descriptors.resolve.ElementDescriptor
import app.util.TextUtils2
import structure.JavaElement

internal class JavaElementWrapper(val javaElement: JavaElement) : ElementDescriptor {
  override fun toString() = buildString { TextUtils2.appendClassName(JavaElementWrapper::class.java, this, ": "); append(javaElement) }
}
