package app.predictions.cdna;

/**
 * Declares no members, so it adds nothing beyond CdnaAuthManager.
 */
public final class CdnaAuthModule implements CdnaAuthManager {}
