/*
 * Element that reports its Name.
 */
package app.descriptors2;

public interface NamedDeclaration extends Element {
    names.Name getName();
}
