/*
 * Ad formats; order matters because tracking reports each value's ordinal.
 */
package ad.model;

public enum AdType {
    SPLASH,
    BANNER,
    INTERACTION,
    FULL_SCREEN_VIDEO,
    REWARD_VIDEO,
    NATIVE_TEMPLATE,
    SELF_RENDER,
    BUOY,
    DRAW
}
