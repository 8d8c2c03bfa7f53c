// Stand-in for the ad service's load error (the real ad SDK is not rebuilt here).
package ads;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
