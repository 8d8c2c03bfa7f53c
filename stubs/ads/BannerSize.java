// Stand-in for the ad service's banner size (the real ad SDK is not rebuilt here).
package ads;

import android.content.Context;

/** Size of a banner in dp: the width asked for, at the standard banner height. */
public final class BannerSize {
    public static final int HEIGHT_DP = 50;

    public final int widthDp;
    public final int heightDp;

    private BannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize(widthDp, HEIGHT_DP);
    }
}
