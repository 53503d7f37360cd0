/*
 * Turns lookup keys into descriptors. Code 0 wraps a package name in an empty package fragment.
 * Any other code turns a ClassRequest into a TabActionFactory, placed either in its outer class or
 * in its package's fragment, and built from the storage manager, the class's short name, its
 * nested flag and its own type parameter count.
 */
package app.descriptors.resolve

import app.descriptors.fragments.EmptyPackageFragment
import app.missing.MissingClasses
import app.name.FqName
import app.storage.LockingStorageManager
import app.storage.MemoizedFunction

// Selector 0 creates an empty package fragment for a name, any other selector resolves a class request.
class ClassDescriptorResolver(
  private val missingClasses: MissingClasses,
  private val selector: Int,
) : Function1<Any, Any?> {
  override fun invoke(p1: Any): Any? {
    when (selector) {
      0 -> {
        val fqName = p1 as FqName
        return EmptyPackageFragment(missingClasses.module as ModuleDescriptor, fqName, 1)
      }
      else -> {
        val request = p1 as ClassRequest
        val classId = request.classId
        val typeParametersCount = request.typeParametersCount
        if (classId.isLocal) {
          throw UnsupportedOperationException("Unresolved local class: $classId")
        }

        // A nested class goes into its outer class, which is fetched with the request's count list
        // minus its first entry: for [2, 1], this class takes 2 and the outer class is asked for
        // with [1]. A top-level class goes into its package's memoized fragment, and an empty list
        // gives a count of 0.
        val outerClassId = classId.outerClassId
        val container =
          if (outerClassId != null) missingClasses.getClass(
            outerClassId,
            typeParametersCount.drop(1)
          ) else (missingClasses.packageFragments as MemoizedFunction).invoke(
            classId.packageFqName
          ) as DeclarationContainer

        val classProto = missingClasses.storageManager as LockingStorageManager
        val filterName = classId.shortClassName
        val sinceKotlinInfo = classId.isNestedClass
        val firstTypeParamIndex = typeParametersCount.firstOrNull() ?: 0
        return TabActionFactory(classProto, container, filterName, sinceKotlinInfo, firstTypeParamIndex)
      }
    }
  }

}
