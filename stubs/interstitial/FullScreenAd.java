// Stand-in for the ad service's interstitial ad (the real ad SDK is not rebuilt here):
// no network and no content; a load hands a blank ad to the callback, and showing it
// reports shown, then dismissed.
package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.LoadError;
import ads.LoadRequest;
import fullscreen.FullScreenCallback;

public final class FullScreenAd {
    private FullScreenCallback callback;

    public static void load(Context context, String adUnitId, LoadRequest request, LoadCallback loadCallback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.onFailed(new LoadError("no ad unit id"));
        } else {
            loadCallback.onResult(new FullScreenAd());
        }
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onCreate();
            callback.onDestroy();
        }
    }
}
