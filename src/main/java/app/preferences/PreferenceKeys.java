/*
 * Creates, once at class initialization, a shared instance and a static final serializer returned
 * by a factory given a RecoverPasswordByPhoneViewModelKeys built with 27.
 */
package app.preferences;

import dispatch.DispatcherContext;
import flow.RecoverPasswordByPhoneViewModelKeys;
import serialization.StringFormatSerializerFactoryKt;

public final class PreferenceKeys {
    public static final PreferenceKeys INSTANCE = new PreferenceKeys();
    public static final DispatcherContext preferenceSerializer = StringFormatSerializerFactoryKt.create(new RecoverPasswordByPhoneViewModelKeys(27));
}
