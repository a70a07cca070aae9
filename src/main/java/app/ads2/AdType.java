/*
 * Lists six kinds of ad placement, from splash and banner to prefetch.
 */
package app.ads2;

public enum AdType {

    SPLASH,

    BANNER,

    INTERSTITIAL,

    REWARDEDVIDEO,

    NATIVE,

    PREFETCH;
}
