/*
 * Keeps a junk scan result as two insertion-ordered maps keyed by ScanningResultType, one for
 * groups and one for their child entries, and flattens them into rows for the attached
 * JunkResultView. toggleCheck flips one part of a single child, recomputes that child's flags and
 * its group's flags, then calls submitResult. submitResult passes the list from buildWrappers to
 * the view. buildWrappers also pushes the checked byte total, formatted from sumCheckedSize, so
 * every rebuild refreshes that text as well.
 */
package app.junk;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import presenter.SimplePresenter;
import presenter.SimpleView;

import app.clean.util.CollectionUtil;

import junkview.JunkResultView;

import app.convert.JunkUtils;

public class JunkResultPresenter extends SimplePresenter<JunkResultView> {
    public LinkedHashMap<ScanningResultType, JunkGroup> groupsByType = new LinkedHashMap<>();
    public LinkedHashMap<ScanningResultType, ArrayList<FirstJunkInfo>> childrenByType = new LinkedHashMap<>();

    public final void submitResult() {
        // The view is read once into a local, so the null check and the call use the same
        // reference.
        SimpleView shell = view;
        if (shell != null) {
            ((JunkResultView) shell).setSubmitResult(buildWrappers());
        }
    }

    public void toggleCheck(JunkResultWrapper wrapper, int opType) {
        // With no groups there are no rows, so the toggle is ignored and the view is not
        // refreshed.
        if (groupsByType == null || groupsByType.size() == 0) {
            return;
        }
        ArrayList<FirstJunkInfo> infos = childrenByType.get(wrapper.scanningResultType);
        if (CollectionUtil.isEmpty(infos)) {
            return;
        }
        int checkedCount = 0;
        Iterator infoIterator = infos.iterator();
        while (infoIterator.hasNext()) {
            FirstJunkInfo info = (FirstJunkInfo) infoIterator.next();
            // Only the entry equal to the wrapper's child is toggled, but every entry still
            // reaches the allchecked count below.
            if (info.equals(wrapper.firstJunkInfo)) {
                boolean newChecked;
                // opType 1 toggles the uncareful part and 0 the careful part; any other value
                // toggles nothing but still recounts and resubmits.
                if (opType == 1) {
                    newChecked = !info.isUncarefulIsChecked();
                    info.setUncarefulIsChecked(newChecked);
                    // When the entry also has careful bytes, it is all checked only if both parts
                    // are checked, unchecked if neither is, and partial otherwise. E.g. careful
                    // checked with uncareful just unchecked gives allchecked false and someShecked
                    // true.
                    if (info.getCareFulSize() > 0L) {
                        if ((info.getUncarefulSize() > 0L) && info.isUncarefulIsChecked() && (info.getCareFulSize() > 0L) && info.isCarefulIsChecked()) {
                            info.setAllchecked(true);
                            info.setSomeShecked(false);
                        } else {
                            if (!info.isUncarefulIsChecked() && !info.isCarefulIsChecked()) {
                                info.setAllchecked(false);
                                info.setSomeShecked(false);
                            } else {
                                info.setAllchecked(false);
                                info.setSomeShecked(true);
                            }
                        }
                    } else {
                        // With no careful bytes the uncareful flag alone decides: checked sets
                        // allchecked true, unchecked sets someShecked true.
                        info.setAllchecked(info.isUncarefulIsChecked());
                        info.setSomeShecked(!info.isUncarefulIsChecked());
                    }
                } else if (opType == 0) {
                    newChecked = !info.isCarefulIsChecked();
                    info.setCarefulIsChecked(newChecked);
                    // Same logic as the opType 1 branch, with the careful and uncareful parts
                    // swapped.
                    if (info.getUncarefulSize() > 0L) {
                        if ((info.getUncarefulSize() > 0L) && info.isUncarefulIsChecked() && (info.getCareFulSize() > 0L) && info.isCarefulIsChecked()) {
                            info.setAllchecked(true);
                            info.setSomeShecked(false);
                        } else {
                            if (!info.isUncarefulIsChecked() && !info.isCarefulIsChecked()) {
                                info.setAllchecked(false);
                                info.setSomeShecked(false);
                            } else {
                                info.setAllchecked(false);
                                info.setSomeShecked(true);
                            }
                        }
                    } else {
                        info.setAllchecked(info.isCarefulIsChecked());
                        info.setSomeShecked(!info.isCarefulIsChecked());
                    }
                }
            }
            if (info.isAllchecked()) {
                checkedCount++;
            }
        }
        // Puts back the same list that was changed in place.
        childrenByType.put(wrapper.scanningResultType, infos);
        JunkGroup group = groupsByType.get(wrapper.scanningResultType);
        if (group != null) {
            // Partial means some but not all children are allchecked: 2 of 5 gives isCheckPart
            // true and isChecked false, while 5 of 5 gives isChecked true.
            group.isCheckPart = checkedCount != 0 && checkedCount != infos.size();
            if (checkedCount == 0) {
                group.isChecked = false;
            } else {
                group.isChecked = (checkedCount == infos.size());
            }
            groupsByType.put(wrapper.scanningResultType, group);
        }
        submitResult();
    }

    /**
     * A fully checked entry adds getTotalSize. Otherwise a three-level entry adds its careful size
     * if careful is checked, or else its uncareful size if that is checked. Any other entry adds
     * nothing.
     */
    public final long sumCheckedSize() {
        long bytes = 0L;
        for (Map.Entry<ScanningResultType, ArrayList<FirstJunkInfo>> entry : childrenByType.entrySet()) {
            if (CollectionUtil.isEmpty(entry.getValue())) {
                continue;
            }
            Iterator infoIterator = entry.getValue().iterator();
            while (infoIterator.hasNext()) {
                FirstJunkInfo info = (FirstJunkInfo) infoIterator.next();
                if (info.isAllchecked()) {
                    bytes += info.getTotalSize();
                } else if (info.isIsthreeLevel() && info.isCarefulIsChecked()) {
                    bytes += info.getCareFulSize();
                } else {
                    if (info.isIsthreeLevel()) {
                        if (info.isUncarefulIsChecked()) {
                            bytes += info.getUncarefulSize();
                        }
                    }
                }
            }
        }
        return bytes;
    }

    public final List<JunkResultWrapper> buildWrappers() {
        // Returns null rather than an empty list when there are no groups, and submitResult then
        // passes that null to the view.
        if (groupsByType == null || groupsByType.size() == 0) {
            return null;
        }
        ArrayList<JunkResultWrapper> list = new ArrayList<>();
        for (Map.Entry<ScanningResultType, JunkGroup> entry : groupsByType.entrySet()) {
            ArrayList<FirstJunkInfo> infos = childrenByType.get(entry.getKey());
            // Types without children are left out entirely, header row included.
            if (infos != null && infos.size() > 0) {
                // Type 1 wraps the group header; each child is wrapped as type 2 below, but only
                // while the group is expanded.
                JunkResultWrapper group = new JunkResultWrapper(1, entry.getKey(), entry.getValue());
                list.add(group);
                if (entry.getValue().isExpand) {
                    Iterator infoIterator = infos.iterator();
                    while (infoIterator.hasNext()) {
                        FirstJunkInfo info = (FirstJunkInfo) infoIterator.next();
                        JunkResultWrapper item = new JunkResultWrapper(2, entry.getKey(), info);
                        list.add(item);
                    }
                }
            }
        }
        // Every build also refreshes the checked-size text on the view.
        if (view != null) {
            long totalSize = sumCheckedSize();
            CountEntity entity = JunkUtils.buildCountEntity(totalSize);
            view.setCheckedJunkResult(entity.getResultSize());
        }
        return list;
    }
}
