/*
 * Receives the result of a full-screen ad load and keeps the ad in one of two static slots on
 * FullScreenCallback: kind 0 uses primaryAd, any other kind secondaryAd. A loaded ad gets a
 * ClearSlotCallback of the same kind, so its slot is emptied when the ad finishes; a failed load
 * empties the slot at once.
 */
package common;

import ads.LoadError;
import fullscreen.FullScreenCallback;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

public final class AdLoader extends LoadCallback {
	public final int kind;
	
	@Override
	public final void onResult(Object ad) {
		switch (kind) {
			case 0:
			setSlot((FullScreenAd)ad);
			break;
			
			default:
			setSlot((FullScreenAd)ad);
		}
	}
	
	// Stores the loaded ad and clears the slot again when the ad is finished.
	public final void setSlot(FullScreenAd adWrapper) {
		switch (kind) {
			case 0:
			FullScreenCallback.primaryAd = adWrapper;
			adWrapper.setCallback(new ClearSlotCallback(0));
			break;
			
			default:
			FullScreenCallback.secondaryAd = adWrapper;
			adWrapper.setCallback(new ClearSlotCallback(1));
		}
	}
	
	@Override
	public final void onFailed(LoadError loadError) {
		switch (kind) {
			case 0:
			FullScreenCallback.primaryAd = null;
			break;
			
			default:
			FullScreenCallback.secondaryAd = null;
		}
	}
	
	public AdLoader(int kind) {
		this.kind = kind;
	}
}
