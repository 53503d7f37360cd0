package app.predictions.cdna;

public final class CdnaAuthModule implements CdnaAuthManager {
    // Held in memory only: a new process signs in to the provider again.
    private volatile String authToken;

    @Override
    public String getAuthToken() {
        return authToken;
    }

    @Override
    public void setAuthToken(String token) {
        authToken = token;
    }
}
