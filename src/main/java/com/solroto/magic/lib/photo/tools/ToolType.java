package com.solroto.magic.lib.photo.tools;

/**
 * The editor's tools, one per entry in the tool row.
 */
public enum ToolType {
    BRUSH,
    TEXT,
    ERASER,
    FILTER,
    EMOJI
}
