/*
 * Prepares the speed-up result screen from a scan's per-type groups. applyScanResult replaces both
 * maps and keeps the children that PackageFilter does not exclude. It trims them to maxCount or
 * tops them up from JunkInfoUtil.queryJunkExtra, then refreshes the APK group's check flags and
 * sends the wrapper list and total size to the activity. buildResultWrappers flattens expanded
 * groups into child rows and pushes the checked byte total as text. Both maps are final and keep
 * insertion order, so rows follow the scan's group order.
 */
package app.junk;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ad.cache.DualMapStore;

import app.clean.util.CollectionUtil;
import app.clean.util.JunkInfoUtil;
import app.clean.util.PackageFilter;

import app.convert.JunkUtils;

import app.util2.AppUtils;

import app.mvp.BaseView;

/**
 * Builds the speed-up result list. The view is read from attachedView, and every view update is
 * skipped while that is null.
 */
public final class SpeedUpResultPresenter extends DualMapStore {
    public RxAppCompatActivity activity;
    public final LinkedHashMap<ScanningResultType, JunkGroup> groupsByType;
    public final LinkedHashMap<ScanningResultType, ArrayList<FirstJunkInfo>> childrenByType;

    public SpeedUpResultPresenter(RxAppCompatActivity activity) {
        super(2);
        // A null activity is rejected before it is stored; it is later handed to
        // JunkInfoUtil.queryJunkExtra.
        AppUtils.checkNotNullParam(activity, "activity");
        this.activity = activity;
        this.groupsByType = new LinkedHashMap<>();
        this.childrenByType = new LinkedHashMap<>();
    }

    public final List<JunkResultWrapper> buildResultWrappers() {
        List<JunkResultWrapper> wrapperList = new ArrayList<>();
        for (Map.Entry<ScanningResultType, JunkGroup> entry : this.groupsByType.entrySet()) {
            ScanningResultType scanningResultType = entry.getKey();
            JunkGroup junkGroup = entry.getValue();
            ArrayList<FirstJunkInfo> infos = this.childrenByType.get(scanningResultType);
            // Only child rows of type 2 are added, with no group header rows, and only for
            // expanded groups that have children.
            if (infos != null && infos.size() > 0 && junkGroup.isExpand) {
                Iterator infoIterator = infos.iterator();
                while (infoIterator.hasNext()) {
                    FirstJunkInfo junkInfo = (FirstJunkInfo) infoIterator.next();
                    wrapperList.add(new JunkResultWrapper(2, scanningResultType, junkInfo));
                }
            }
        }
        // attachedView comes from DualMapStore, and the cast assumes any attached view is a
        // SpeedUpResultActivity.
        SpeedUpResultActivity resultActivity = (SpeedUpResultActivity) (BaseView) this.attachedView;
        if (resultActivity != null) {
            long checkedSize = 0L;
            for (Map.Entry<ScanningResultType, ArrayList<FirstJunkInfo>> entry : this.childrenByType.entrySet()) {
                ArrayList<FirstJunkInfo> infos = entry.getValue();
                if (!CollectionUtil.isEmpty(infos)) {
                    Iterator infoIterator = infos.iterator();
                    while (infoIterator.hasNext()) {
                        FirstJunkInfo junkInfo = (FirstJunkInfo) infoIterator.next();
                        // A fully checked entry counts its total. Otherwise a three-level entry
                        // counts its careful size if careful is checked, or else its uncareful
                        // size if that is checked.
                        if (junkInfo.isAllchecked()) {
                            checkedSize += junkInfo.getTotalSize();
                        } else if (junkInfo.isIsthreeLevel() && junkInfo.isCarefulIsChecked()) {
                            checkedSize += junkInfo.getCareFulSize();
                        } else {
                            if (junkInfo.isIsthreeLevel()) {
                                if (junkInfo.isUncarefulIsChecked()) {
                                    checkedSize += junkInfo.getUncarefulSize();
                                }
                            }
                        }
                    }
                }
            }
            CountEntity checkedCountEntity = JunkUtils.buildCountEntity(checkedSize);
            String str = checkedCountEntity.getResultSize();
            // Throws if the formatted size is null instead of handing null to the activity.
            AppUtils.checkNotNullMessage(str, "countEntity.resultSize");
            resultActivity.setCheckedJunkResult(str);
        }
        return wrapperList;
    }


    public final void applyScanResult(LinkedHashMap<ScanningResultType, JunkGroup> scanningResultTypeJunkGroups, int maxCount) {
        // An empty input keeps the previous maps, but the view is still refreshed from them below.
        if (scanningResultTypeJunkGroups.size() > 0) {
            groupsByType.clear();
            childrenByType.clear();
            for (Map.Entry<ScanningResultType, JunkGroup> entry : scanningResultTypeJunkGroups.entrySet()) {
                ScanningResultType scanningResultType = entry.getKey();
                JunkGroup junkGroup = entry.getValue();
                groupsByType.put(scanningResultType, junkGroup);
                Iterable iterable = junkGroup.mChildren;
                // Throws on a group whose child list is null.
                AppUtils.checkNotNullMessage(iterable, "value.mChildren");

                Iterable destination = new ArrayList<>();
                Iterator<Object> filterIterator = iterable.iterator();
                while (filterIterator.hasNext()) {
                    Object item = filterIterator.next();
                    // Entries whose package PackageFilter excludes are dropped before maxCount is
                    // applied.
                    if (!PackageFilter.isExcluded(((FirstJunkInfo) item).getAppPackageName())) {
                        ((List) destination).add(item);
                    }
                }
                ArrayList filterList = (ArrayList) destination;
                ArrayList<FirstJunkInfo> selectedList = new ArrayList<>();
                // With at least maxCount entries, the first maxCount are kept in order and their
                // check flags are left as they were; e.g. 7 filtered with maxCount 5 keeps entries
                // 0 to 4.
                if (filterList.size() >= maxCount) {
                    for (int selectIndex = 0; selectIndex < maxCount; ++selectIndex) {
                        selectedList.add((FirstJunkInfo) filterList.get(selectIndex));
                    }
                } else {
                    selectedList.addAll(filterList);
                    // With too few, top up from JunkInfoUtil.queryJunkExtra by the shortfall, skipping
                    // apps already listed. E.g. 3 filtered with maxCount 5 asks for 2 more.
                    int remainingCount = maxCount - filterList.size();
                    ArrayList<FirstJunkInfo> extraList = JunkInfoUtil.queryJunkExtra(activity, remainingCount);
                    // Only names from the filtered list go in this set, so extras are checked
                    // against those alone, and a skipped extra leaves the list shorter than
                    // maxCount.
                    Set<String> listed = new HashSet<>();
                    for (FirstJunkInfo listedInfo : selectedList) {
                        listed.add(listedInfo.getAppPackageName());
                    }
                    for (FirstJunkInfo extraInfo : extraList) {
                        if (!listed.contains(extraInfo.getAppPackageName())) {
                            selectedList.add(extraInfo);
                        }
                    }
                    // Only on this top-up path is every selected entry, original or extra, marked
                    // all checked.
                    Iterator<FirstJunkInfo> selectIterator = selectedList.iterator();
                    while (selectIterator.hasNext()) {
                        FirstJunkInfo selectItem = selectIterator.next();
                        selectItem.setAllchecked(true);
                    }
                }
                childrenByType.put(scanningResultType, selectedList);
            }
        }
        SpeedUpResultActivity result = (SpeedUpResultActivity) (BaseView) attachedView;
        if (result != null) {
            // Only the APK_JUNK group's flags are recomputed here; other groups keep the flags
            // they came with.
            ArrayList<FirstJunkInfo> apkList = childrenByType.get(ScanningResultType.APK_JUNK);
            if (!CollectionUtil.isEmpty(apkList)) {
                AppUtils.checkNotNull(apkList);
                int checkedCount = 0;
                Iterator apkIterator = apkList.iterator();
                while (apkIterator.hasNext()) {
                    FirstJunkInfo apkInfo = (FirstJunkInfo) apkIterator.next();
                    if (apkInfo.isAllchecked()) {
                        ++checkedCount;
                    }
                }
                JunkGroup apkGroup = groupsByType.get(ScanningResultType.APK_JUNK);
                if (apkGroup != null) {
                    boolean isCheckPart;
                    // E.g. 2 of 3 checked gives isCheckPart true and isChecked false, 3 of 3 gives
                    // isChecked true, and 0 gives both false.
                    if (checkedCount == 0 || checkedCount == apkList.size()) {
                        isCheckPart = false;
                    } else {
                        isCheckPart = true;
                    }
                    apkGroup.isCheckPart = isCheckPart;
                    apkGroup.isChecked = ((checkedCount != 0) && checkedCount == apkList.size());
                    groupsByType.put(ScanningResultType.APK_JUNK, apkGroup);
                }
            }
            // Building the list also sends the checked-size text to the activity before the list
            // itself is set.
            result.setInitSubmitResult(buildResultWrappers());
        }
        long totalSize = 0L;
        // The total sums each group's mSize rather than the selected children, so filtering,
        // trimming and top-ups do not change it.
        for ( Map.Entry<ScanningResultType, JunkGroup> entryJunk : groupsByType.entrySet()) {
            totalSize += entryJunk.getValue().mSize;
        }
        CountEntity countEntity = JunkUtils.buildCountEntity(totalSize);
        SpeedUpResultActivity shell =(SpeedUpResultActivity) (BaseView) attachedView;
        if (shell != null) {
            String sizeText = countEntity.getTotalSize();
            AppUtils.checkNotNullMessage(sizeText, "mCountEntity.totalSize");
            String unit = countEntity.getUnit();
            AppUtils.checkNotNullMessage(unit, "mCountEntity.unit");
            // Passes the formatted size, its unit and the count's number as separate values.
            shell.setJunkTotalResultSize(sizeText, unit, countEntity.getNumber());
        }
    }
}
