// Stand-in for the ad service's interstitial load callback (the real ad SDK is not rebuilt here).
package interstitial;

import ads.LoadError;

public abstract class LoadCallback {
    public abstract void onResult(Object ad);

    public abstract void onFailed(LoadError loadError);
}
