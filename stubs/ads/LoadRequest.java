// Stand-in for the ad service's load request (the real ad SDK is not rebuilt here).
package ads;

import builders.RequestBuilder;

public final class LoadRequest {
    public LoadRequest(RequestBuilder builder) {
    }
}
