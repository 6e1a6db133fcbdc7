// Stand-in for Google Mobile Ads' mediation adapter factory (not served by any registry).
package adinternal;

public final class AdapterCreator {
}
