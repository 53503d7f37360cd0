/*
 * Keeps an owner module and a package-fragment factory, and defers the scope computation with code
 * 20 to a lazy value. The cast in the initializer means the storage must be a
 * LockingStorageManager.
 */
package app.descriptors.resolve

import app.descriptors.BasePackageFragment
import app.descriptors.DescriptorBase
import app.name.FqName
import app.scopes.ScopeComputation
import app.storage.LazyValue
import app.storage.LockingStorageManager
import app.storage.StorageManager

class LazyScopeHolder(
  private val ownerModule: DescriptorBase,
  storage: StorageManager,
  private val descriptorFactory: Function1<FqName, BasePackageFragment?>,
) {
  private val scopeForOwnerModule by LazyValue(storage as LockingStorageManager, ScopeComputation(this, 20))

  companion object {
    val NO_OP = ItemCountProvider(5)
  }
}
