package common;

import fullscreen.FullScreenCallback;

// Releases the cached ad slot selected by kind once the ad is done.
public final class ClearSlotCallback extends FullScreenCallback {
	/**
	 * 0 selects the primary slot; every other value selects the secondary slot.
	 */
	public final int kind;
	
	@Override
	public final void onCreate() {}
	
	@Override
	public final void onDestroy() {
		switch (kind) {
			case 0:
			primaryAd = null;
			break;
			
			default:
			secondaryAd = null;
		}
	}
	
	/**
	 * Stopping clears the same slot as destroying, so the slot empties whichever callback fires.
	 */
	@Override
	public final void onStop() {
		switch (kind) {
			case 0:
			primaryAd = null;
			break;
			
			default:
			secondaryAd = null;
		}
	}
	
	@Override
	public final void onResume() {}
	
	@Override
	public final void onPause() {}
	
	public ClearSlotCallback(int kind) {
		this.kind = kind;
	}
}
