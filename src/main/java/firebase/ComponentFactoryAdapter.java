/*
 * Implements the Firebase ComponentFactory interface with one class for two factories, choosing by
 * kind when the container asks for an instance. Kind 0 passes the tag, a Component payload and the
 * container to ComponentMonitor.a. Other kinds pass the tag, a VersionExtractor payload and the
 * container to LibraryVersionComponent.a.
 */
package firebase;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int kind;
    public final Object payload;
    public final String tag;

    /**
     * The payload type must match kind, because create casts it without checking.
     */
    public ComponentFactoryAdapter(Object component, String str, int kind) {
        this.kind = kind;
        this.tag = str;
        this.payload = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return ComponentMonitor.a(this.tag, (Component) this.payload, componentContainer);
            default:
                return LibraryVersionComponent.a(this.tag, (LibraryVersionComponent.VersionExtractor) this.payload, componentContainer);
        }
    }
}
