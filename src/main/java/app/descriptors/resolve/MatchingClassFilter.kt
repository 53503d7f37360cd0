package app.descriptors.resolve

import app.annotations.Annotations
import app.name.FqName

// Selector 0 matches direct children of the name, any other selector looks up an annotation by the name.
class MatchingClassFilter(private val fqName: FqName, private val selector: Int) : Function1<Any, Any?> {
  override fun invoke(p1: Any): Any? {
    when (selector) {
      0 -> {
        val fqNameToFilter = p1 as FqName
        // Only direct children match: with fqName a.b, a.b.c matches but a.b.c.d does not. The
        // root is skipped.
        return !fqNameToFilter.rawName.isRoot() && fqNameToFilter.parent() == fqName
      }
      else -> {
        val annotations = p1 as Annotations
        return annotations.findAnnotation(fqName)
      }
    }
  }
}
