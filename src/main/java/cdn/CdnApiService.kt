package cdn

/**
 * Retrofit interface of the prediction-payments service, created by
 * NetworkModule.provideCDNAApiService on the authenticated client. The code calls no endpoint
 * through it (the payment cards go through PredictionsApi), so it declares none.
 */
interface CdnApiService
