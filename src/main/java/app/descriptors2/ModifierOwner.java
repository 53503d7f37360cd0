/*
 * Element that exposes its visibility plus abstract, final and static flags.
 */
package app.descriptors2;

import app.descriptors.resolve.Visibility;

public interface ModifierOwner extends Element {
    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isStatic();
}
