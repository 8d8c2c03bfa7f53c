// Stand-in for the ad service's banner view (the real ad SDK is not rebuilt here):
// no network and no content; a banner that loads becomes a plain view of its size.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    private String adUnitId;
    private BannerSize adSize;
    private int loadCount;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void load(LoadRequest request) {
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = Math.round(adSize.widthDp * density);
        params.height = Math.round(adSize.heightDp * density);
        setLayoutParams(params);
        setBackgroundColor(Color.LTGRAY);
        loadCount++;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    public int getLoadCount() {
        return loadCount;
    }
}
