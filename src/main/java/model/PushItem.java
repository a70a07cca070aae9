package model;

/**
 * One "pil" entry of the config: its key and its text.
 */
public class PushItem {
    public String key;
    public String value;
}
