// Stand-in for the Google Mobile Ads SDK (not served): the listener that marks the initializer done.
package adsclient;

public final class InitListener {
    public final MobileAdsInitializer initializer;
    public final int kind;

    public InitListener(MobileAdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    public void onInitializationComplete() {
        synchronized (initializer.stateLock) {
            initializer.initializing = false;
            initializer.initialized = true;
        }
    }
}
