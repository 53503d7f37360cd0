/*
 * Answers package queries by scanning a fixed list of fragments and comparing each fragment's
 * fqName for equality. An empty list reports that it contains nothing.
 */
package app.descriptors.resolve

import app.descriptors.BasePackageFragment
import app.name.FqName
import app.name.Name

class ClassListProvider(
  private val classes: ArrayList<PackageFragment>,
) : PackageFragmentProvider {
  override fun collectInto(fqName: FqName, list: ArrayList<PackageFragment>) {
    for (element in classes) {
      if ((element as BasePackageFragment).fqName == fqName) {
        list.add(element)
      }
    }
  }

  override fun doesNotContain(fqName: FqName): Boolean {
    val classes = classes
    if (!classes.isEmpty()) {
      for (element in classes) {
        if ((element as BasePackageFragment).fqName == fqName) {
          return false
        }
      }
    }

    return true
  }

  @Suppress("UNCHECKED_CAST")
  override fun getContributedClasses(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
    // Keeps fragment names exactly one level below fqName: for a.b, the name a.b.c passes, while
    // a.b and a.b.c.d do not.
    return classes.asSequence()
      .map(ClassifierSelector.GET_NAME as (PackageFragment) -> FqName)
      .filter(MatchingClassFilter(fqName, 0) as (FqName) -> Boolean)
      .toList()
  }

}
