/*
 * Keeps one lazily created shared instance along with static collections of activities and string
 * entries, and reads the entry just before the newest one.
 */
package app.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStack {
    public static volatile ActivityStack instance = null;

    public static Stack<Activity> activityStack = null;

    public static List<String> entries = new ArrayList<>();

    /**
     * Uses double-checked creation. The first call also replaces activityStack and entries with
     * new empty collections, so any entries added before that first call are lost.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    activityStack = new Stack<>();
                    entries = new ArrayList<>();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the second-to-last entry. With three entries the index is 3 - 2 = 1. With fewer than
     * two entries the index is negative, so an empty string comes back.
     */
    public String getPreviousEntry() {
        int size = entries.size() - 2;
        if (size >= 0) {
            String current = entries.get(size);
            return current;
        }
        return "";
    }

}
