// Stand-in for Google Mobile Ads' ad request (not served by any registry).
package request;

public final class AdRequestBuilder {
    public AdRequestBuilder(Builder builder) {
    }

    public static final class Builder {
    }
}
