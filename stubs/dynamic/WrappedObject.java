// Stand-in for the Google Mobile Ads SDK (not served): an object wrapped to pass to a remote adapter.
package dynamic;

public final class WrappedObject {
    public final Object object;

    public WrappedObject(Object object) {
        this.object = object;
    }
}
