/*
 * Adapts a fixed target and an integer tag to a raw java.util.function.Function: each apply call
 * passes the target and its argument to the operation the tag selects. Each branch casts the
 * target to the type its operation expects, so the target and tag given to the constructor must
 * match, and both are final. Tags 0 through 9 pick one call each.
 */
package app.preferences;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;
import app.flow.AccountPreferencesFactory;
import app.ui.support.DispatchFunction;
import timeline.TimelineRepository;
import app.chat.userinfo.IntNavType;

import java.util.function.Function;

// Applies one of several wrapped operations to the target, selected by tag.
public final class DispatchingFunction implements Function {
    public final Object target;
    /**
     * Read on every apply call, never changed after construction.
     */
    public final int tag;

    public DispatchingFunction(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object apply(final Object object) {
        Object object2 = this.target;
        switch (this.tag) {
            // Reached for any tag outside 0 through 9: the target must be a Class, and Class.cast
            // returns the argument unchanged when it is null or an instance, otherwise it throws
            // ClassCastException; target String.class with "x" returns "x".
            default: {
                return ((Class) object2).cast(object);
            }
            case 9: {
                return TemperatureCache.a((TemperatureCache) object2, (Hct) object);
            }
            case 8: {
                return DynamicColor.a((Hct) object2, (DynamicScheme) object);
            }
            case 7: {
                return DynamicColor.b((TonalPalette) object2, (DynamicScheme) object);
            }
            case 6: {
                return TimelineRepository.invokeFlowFactoryStatic((DispatchFunction) object2, object);
            }
            case 5: {
                return TimelineRepository.mapToList6((IntNavType) object2, object);
            }
            case 4: {
                return TimelineRepository.mapToList8((IntNavType) object2, object);
            }
            case 3: {
                return TimelineRepository.mapToList9((IntNavType) object2, object);
            }
            case 2: {
                return TimelineRepository.createTimelineList((IntNavType) object2, object);
            }
            case 1: {
                return TimelineRepository.mapToList7((IntNavType) object2, object);
            }
            // Only this branch calls a method on the target itself; every numbered branch above
            // passes the target as the first argument to a static call.
            case 0: {
                return ((AccountPreferencesFactory) object2).invoke(object);
            }
        }
    }
}
