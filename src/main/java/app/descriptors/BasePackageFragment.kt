package app.descriptors

import Bf.c_2
import Bf.d_2
import Bf.f_2
import Xe.H_2
import Xe.ModuleDescriptor
import Xe.Q_2
import Xe.n_2
import Ye.g_2

abstract class BasePackageFragment(
    module: ModuleDescriptor,
    override val fqName: c_2,
) : UiState(module, g_2.a, shortNameOf(fqName), Q_2.k), H_2 {
    /**
     * Built once at construction, so toString never reformats.
     */
    private val description = "package $fqName of $module"

    /**
     * Narrows the inherited value; the cast throws if the parent holds anything but a
     * ModuleDescriptor.
     */
    final override val containingModule: ModuleDescriptor
        get() = super.containingModule as ModuleDescriptor

    override val source: Q_2
        get() = Q_2.k

    /**
     * Dispatches to the visitor's package-fragment handler.
     */
    final override fun <R, D> accept(visitor: n_2<R, D>, data: D): R =
        visitor.i(this, data)

    override fun toString(): String = description

    companion object {
        // The root package has no short name of its own, so it gets the special root name.
        private fun shortNameOf(fqName: c_2): f_2 =
            if (fqName.a.c()) d_2.e else fqName.a.f()
    }
}
