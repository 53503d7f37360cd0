/*
 * Captures an auth state manager, an Intent, a FeaturesMetadataManager and an int. When invoked
 * with a Composer and an Integer, it calls one of two nav host entry functions with all of them.
 * Fields are read into locals once, before the switch, so each call uses the values set at
 * construction.
 */
package app.navhost;

import kotlin.jvm.functions.Function2;

import android.content.Intent;

import app.data.FeaturesMetadataManager;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import androidx.compose.runtime.Composer;

// Shared lambda class; kind selects which target is called.
public final class IntentFunction implements Function2 {
    public final int kind;
    public final TruthAppAuthStateManager host;
    public final Intent intent;
    public final FeaturesMetadataManager config;
    public final int requestCode;

    /**
     * Argument order differs from field order: the fourth parameter is stored as requestCode and
     * the fifth as kind. So new IntentFunction(m, i, f, 3, 0) calls the authenticated entry with 3
     * as the int argument.
     */
    public IntentFunction(TruthAppAuthStateManager truthAppAuthStateManager, Intent intent, FeaturesMetadataManager featuresMetadataManager, int i, int i2) {
        this.kind = i2;
        this.host = truthAppAuthStateManager;
        this.intent = intent;
        this.config = featuresMetadataManager;
        this.requestCode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        TruthAppAuthStateManager truthAppAuthStateManager = this.host;
        Intent intent = this.intent;
        FeaturesMetadataManager featuresMetadataManager = this.config;
        int i2 = this.requestCode;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null.
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 enters the authenticated host, any other value the TorleTorNavHostKt entry;
        // both receive the same arguments in the same order.
        switch (i) {
            case 0:
                return AuthenticatedAppNavHost.navHostEntry(truthAppAuthStateManager, intent, featuresMetadataManager, i2, composer, intValue);
            default:
                return TorleTorNavHostKt.navHostEntry(truthAppAuthStateManager, intent, featuresMetadataManager, i2, composer, intValue);
        }
    }
}
