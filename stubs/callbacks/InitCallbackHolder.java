// Stand-in for Google Mobile Ads' initialisation listener holder (not served by any registry).
package callbacks;

public final class InitCallbackHolder {
    /** Set when initialisation has finished. */
    public volatile boolean done;
}
