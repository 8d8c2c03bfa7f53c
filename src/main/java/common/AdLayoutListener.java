/*
 * Loads one adaptive banner into MainActivity (kind 0) or TampilActivity (any other kind) when the
 * view tree lays out. The activity's adLoaded flag is set before loading, so later layout passes,
 * which call this listener again, skip the work. The banner width is taken in pixels, converted to
 * dp, and passed to BannerSize before a request built by RequestBuilder is loaded into the
 * activity's adView.
 */
package common;

import android.graphics.Rect;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import androidx.appcompat.app.AppCompatActivity;

import ads.BannerSize;
import ads.BannerView;
import ads.LoadRequest;
import builders.RequestBuilder;

import com.mirorex.ceritalucujamannow.MainActivity;
import com.mirorex.ceritalucujamannow.TampilActivity;

public final class AdLayoutListener
implements
ViewTreeObserver.OnGlobalLayoutListener {
	public final int kind;
	public final AppCompatActivity owner;
	
	// Loads the banner once, sized to the container width (or the window width while unmeasured).
	@Override
	public final void onGlobalLayout() {
		int kind = this.kind;
		// Below API 30 the screen width stands in for the window bounds.
		Rect bounds = new Rect(0, 0, this.owner.getResources().getDisplayMetrics().widthPixels, 0);
		AppCompatActivity owner = this.owner;
		switch (kind) {
			case 0: {
			MainActivity mainActivity = (MainActivity)owner;
			// The flag is set before any other step, so a repeated layout pass never starts a
			// second load.
			if (!mainActivity.adLoaded) {
				mainActivity.adLoaded = true;
				BannerView ad = mainActivity.adView;
				ad.setAdUnitId("YOUR_AD_UNIT_ID");
				int sdkVer = Build.VERSION.SDK_INT;
				WindowMetrics windowMetrics = sdkVer >= 30 ? mainActivity.getWindowManager().getCurrentWindowMetrics() : null;
				Rect rect = sdkVer >= 30 ? windowMetrics.getBounds() : bounds;
				// Holds the container width in pixels; it is 0 until the container has been
				// measured.
				float density = mainActivity.adContainer.getWidth();
				
				if (density == 0.0f) {
					density = (float)rect.width();
				}
				// Converts pixels to dp with truncation; e.g. 1080 px at density 2.75 gives 392.
				int adSize = (int)(density / mainActivity.getResources().getDisplayMetrics().density);
				BannerSize adNetworkExpressAd = BannerSize.forWidth(mainActivity, adSize);
				mainActivity.adView.setAdSize(adNetworkExpressAd);
				RequestBuilder adNetworkData = new RequestBuilder(14);
				LoadRequest loadedAd = new LoadRequest(adNetworkData);
				mainActivity.adView.load(loadedAd);
			}
			break;
			}
			
			default: {
			TampilActivity tampilAActivity = (TampilActivity)owner;
			// Same steps as the MainActivity case, using the fields of TampilActivity.
			if (!tampilAActivity.adLoaded) {
				tampilAActivity.adLoaded = true;
				BannerView ad = tampilAActivity.adView;
				ad.setAdUnitId("YOUR_AD_UNIT_ID");
				int sdkVer = Build.VERSION.SDK_INT;
				WindowMetrics windowMetrics = sdkVer >= 30 ? tampilAActivity.getWindowManager().getCurrentWindowMetrics() : null;
				Rect rect = sdkVer >= 30 ? windowMetrics.getBounds() : bounds;
				float density = tampilAActivity.adContainer.getWidth();
				
				if (density == 0.0f) {
					density = (float)rect.width();
				}
				int adSize = (int)(density / tampilAActivity.getResources().getDisplayMetrics().density);
				BannerSize adNetworkExpressAd = BannerSize.forWidth(tampilAActivity, adSize);
				tampilAActivity.adView.setAdSize(adNetworkExpressAd);
				RequestBuilder adNetworkData = new RequestBuilder(14);
				LoadRequest loadedAd = new LoadRequest(adNetworkData);
				tampilAActivity.adView.load(loadedAd);
			}
			}
		}
	}
	
	public AdLayoutListener(AppCompatActivity targetActivity, int kind) {
		this.kind = kind;
		this.owner = targetActivity;
	}
}
