/*
 * Callback that receives the PhotoFilter chosen in the filter row.
 */
package com.solroto.magic.lib.photo.filters;

import photoeditor.PhotoFilter;

public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
