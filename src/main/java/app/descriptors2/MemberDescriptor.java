/*
 * Annotated, named declaration with modifiers that also reports its containing class.
 */
package app.descriptors2;

public interface MemberDescriptor extends AnnotatedDeclaration, ModifierOwner, NamedDeclaration {
    ClassDescriptor getContainingClass();
}
