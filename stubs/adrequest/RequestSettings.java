// Stand-in for the Google Mobile Ads SDK (not served): the request configuration.
package adrequest;

public final class RequestSettings {
}
