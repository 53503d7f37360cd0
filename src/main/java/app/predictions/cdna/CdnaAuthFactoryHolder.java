/*
 * Holds one factory instance, created eagerly when the class first initialises.
 */
package app.predictions.cdna;

import com.torletor.features.predictions.cdna.auth.DemoCDNAAuthManager_Factory;

public abstract class CdnaAuthFactoryHolder {
    public static final DemoCDNAAuthManager_Factory factory = new DemoCDNAAuthManager_Factory();
}
