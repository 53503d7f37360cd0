/*
 * Lets one ComponentFactory class serve eleven Firebase registrar factory methods. Firebase's
 * component runtime calls create with a ComponentContainer, and the tag fixed at construction
 * picks which registrar method receives that container and builds the instance.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Read only by create and never changed after construction, so one instance always builds the
     * same kind of component.
     */
    public final int $id;

    public RegistrarComponentFactory(int i) {
        this.$id = i;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Tags 1 to 3 go to three different TransportRegistrar methods and 5 to 8 to four
        // ExecutorsRegistrar methods, so neighbouring tags are not interchangeable. Any value
        // outside 0 to 9, negatives included, falls through to DefaultUserAgentPublisher.a.
        switch (this.$id) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return TransportRegistrar.c(componentContainer);
            case 2:
                return TransportRegistrar.b(componentContainer);
            case 3:
                return TransportRegistrar.a(componentContainer);
            case 4:
                return FirebasePerfRegistrar.a(componentContainer);
            case 5:
                return ExecutorsRegistrar.g(componentContainer);
            case 6:
                return ExecutorsRegistrar.e(componentContainer);
            case 7:
                return ExecutorsRegistrar.a(componentContainer);
            case 8:
                return ExecutorsRegistrar.d(componentContainer);
            case 9:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
