// Stand-in for the ad service's request builder (the real ad SDK is not rebuilt here).
package builders;

public final class RequestBuilder {
    public RequestBuilder(int options) {
    }
}
