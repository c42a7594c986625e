package app.api.internal;

/**
 * What a call carries: a value (the required features, or the remote caller), an inner request,
 * and whether missing features are resolved automatically.
 */
public final class RequestInfo {
    public final Object value;
    public final Object inner;
    public final boolean autoResolveMissingFeatures;

    public RequestInfo(Object value, Object inner, boolean autoResolveMissingFeatures) {
        this.value = value;
        this.inner = inner;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }
}
