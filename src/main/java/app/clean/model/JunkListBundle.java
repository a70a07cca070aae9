/*
 * Groups a junk list, a separate list of selected entries and an expanded flag into one object.
 * The constructor keeps the given list references, so changes made through either reference show
 * in both places.
 */
package app.clean.model;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.List;

public class JunkListBundle {
    public List<FirstJunkInfo> junkList;
    public ArrayList<FirstJunkInfo> selectedJunk;
    public boolean expanded;

    public JunkListBundle(List<FirstJunkInfo> junkList, ArrayList<FirstJunkInfo> selectedJunk, boolean expanded) {
        this.junkList = junkList;
        this.selectedJunk = selectedJunk;
        this.expanded = expanded;
    }
}
