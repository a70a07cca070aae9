package com.solroto.anti;

/**
 * Stand-in for the maker's native anti-tamper library, which can't be had: it detects no hook
 * framework (0 for both checks).
 */
public final class AntiLoader {

    private AntiLoader() {
    }

    public static int getXposedStat() {
        return 0;
    }

    public static int getFridaStat() {
        return 0;
    }
}
