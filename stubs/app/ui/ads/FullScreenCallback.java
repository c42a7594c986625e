// Stand-in for the Google Mobile Ads SDK (not served): the callback of a full-screen ad.
package app.ui.ads;

public abstract class FullScreenCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(LoadError error) {
    }
}
