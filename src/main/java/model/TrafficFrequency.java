package model;

import org.json.JSONArray;

/**
 * One "tf" entry of the config: its plan, its addresses (cnUrl for the special area), its bounds
 * and its "p_s" list.
 */
public class TrafficFrequency {
    public String plan;
    public String url;
    public String cnUrl;
    public int minValue;
    public int maxValue;
    public JSONArray extraList;
}
