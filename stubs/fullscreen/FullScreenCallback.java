// Stand-in for the ad service's full-screen ad callback (the real ad SDK is not rebuilt here),
// with the two slots that keep the loaded interstitials.
package fullscreen;

import interstitial.FullScreenAd;

public abstract class FullScreenCallback {
    public static FullScreenAd primaryAd;
    public static FullScreenAd secondaryAd;

    /** The ad was shown. */
    public abstract void onCreate();

    /** The ad was dismissed. */
    public abstract void onDestroy();

    /** The ad failed to show. */
    public abstract void onStop();

    /** The ad recorded an impression. */
    public abstract void onResume();

    /** The ad was clicked. */
    public abstract void onPause();
}
