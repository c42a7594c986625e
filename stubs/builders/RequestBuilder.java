// Stand-in for the Google Mobile Ads SDK (not served): the ad request builder.
package builders;

public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
