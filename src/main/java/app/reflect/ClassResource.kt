/*
 * Wraps a class as a resource whose identity is the class alone; the resolver plays no part in
 * equality.
 */
package app.reflect

import app.util.TextUtils2
import app.metadata.MetadataHeader

public class ClassResource(val clazz: Class<*>, private val resolver: MetadataHeader) {
  /**
   * For example a.b.Outer$Inner maps to a/b/Outer$Inner.class.
   */
  internal fun classFilePath(): String = clazz.name.replace('.', '/') + ".class"

  override fun equals(other: Any?) = other is ClassResource && clazz == other.clazz

  override fun hashCode() = clazz.hashCode()

  override fun toString() = buildString { TextUtils2.appendClassName(ClassResource::class.java, this, ": "); append(clazz) }
}
