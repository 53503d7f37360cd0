/*
 * Class view that joins annotations, a name, modifiers and type parameters, and adds nothing more.
 */
package app.descriptors2;

public interface ClassDescriptor extends AnnotatedDeclaration, NamedDeclaration, ModifierOwner, TypeParameterized {
}
