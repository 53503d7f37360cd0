/*
 * Carries one module descriptor, set at construction and never reassigned.
 */
package builtins;

public final class ModuleHolder {
    public final af.z_2 descriptor;

    public ModuleHolder(af.z_2 moduleDescriptor) {
        this.descriptor = moduleDescriptor;
    }
}
