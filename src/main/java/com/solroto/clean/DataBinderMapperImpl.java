/*
 * Connects Android layout resources to the binding classes that wrap their inflated views, for the
 * data binding library. A static table turns each layout resource id into a local id from 1 to 22.
 * getDataBinder switches on that local id, checks that the root view's tag is the exact string for
 * that layout, and then constructs the matching binding class from the component and view.
 * getLayoutId maps a tag string back to a resource id through InnerLayoutIdLookup.
 * convertBrIdToString maps a numeric binding property id to its name through InnerBrLookup.
 * collectDependencies returns two more mappers from other modules.
 */
package com.solroto.clean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solroto.clean.databinding.ActivityArmVirusKillBindingImpl;
import com.solroto.clean.databinding.ActivityNotifactionCleanBindingImpl;
import com.solroto.clean.databinding.ActivityNotifactionCleanGuideBindingImpl;
import com.solroto.clean.databinding.ActivityNotificationBarMessageSetBindingImpl;
import com.solroto.clean.databinding.ActivityNowCleanBindingImpl;
import com.solroto.clean.databinding.ActivityPermissionGuideBindingImpl;
import com.solroto.clean.databinding.ActivityPhoneSuperPowerDetailBindingImpl;
import com.solroto.clean.databinding.ActivityPhoneSuperPowerMessgeBindingImpl;
import com.solroto.clean.databinding.ActivityPhoneSuperSavingNowBindingImpl;
import com.solroto.clean.databinding.ActivitySpeedupClearBindingImpl;
import com.solroto.clean.databinding.ActivityVirusKillOverallBindingImpl;
import com.solroto.clean.databinding.BindAccountDetectionImpl;
import com.solroto.clean.databinding.BindItemScanImpl;
import com.solroto.clean.databinding.BindPayEnvironmentImpl;
import com.solroto.clean.databinding.FragmentMineBindingImpl;
import com.solroto.clean.databinding.FragmentNewPlusCleanMainBindingImpl;
import com.solroto.clean.databinding.FragmentScanBindingImpl;
import com.solroto.clean.databinding.FragmentLorviBexTabLayoutBindingImpl;
import com.solroto.clean.databinding.FragmentVirusKillScanLayoutBindingImpl;
import com.solroto.clean.databinding.FragmentVirusScanResultLayoutBindingImpl;
import com.solroto.clean.databinding.FragmentViruskillCleanLayoutBindingImpl;
import com.solroto.clean.databinding.HeaderToolBarBindingImpl;

import common.helper.MiscUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds four lookups that must agree: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch
 * in getDataBinder and InnerLayoutIdLookup. Adding or removing a layout means changing all four,
 * or one direction of lookup will miss it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder therefore reads 0 as "not one of these layouts", and no real layout may be given
   * 0.
   */
  private static final int LAYOUT_ACTIVITYARMVIRUSKILL = 1;

  private static final int LAYOUT_ACTIVITYNOTIFACTIONCLEAN = 2;

  private static final int LAYOUT_ACTIVITYNOTIFACTIONCLEANGUIDE = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONBARMESSAGESET = 4;

  private static final int LAYOUT_ACTIVITYNOWCLEAN = 5;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 6;

  private static final int LAYOUT_ACTIVITYPHONESUPERPOWERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPHONESUPERPOWERMESSGE = 8;

  private static final int LAYOUT_ACTIVITYPHONESUPERSAVINGNOW = 9;

  private static final int LAYOUT_ACTIVITYSPEEDUPCLEAR = 10;

  private static final int LAYOUT_ACTIVITYVIRUSKILLOVERALL = 11;

  private static final int LAYOUT_ADAPTERACCOUNTDETECTIONLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTMINE = 13;

  private static final int LAYOUT_FRAGMENTNEWPLUSCLEANMAIN = 14;

  private static final int LAYOUT_FRAGMENTSCAN = 15;

  private static final int LAYOUT_FRAGMENTSECURITYHOMETABLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTVIRUSKILLSCANLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTVIRUSSCANRESULTLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTVIRUSKILLCLEANLAYOUT = 19;

  private static final int LAYOUT_HEADERTOOLBAR = 20;

  private static final int LAYOUT_ITEMPAYENVIRONMENT = 21;

  private static final int LAYOUT_ITEMSCANLAYOUT = 22;

  /**
   * Keyed by layout resource id, valued by the local ids above. The capacity of 22 matches the 22
   * entries put in the static block, and the class has no code that changes the table after class
   * load.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled when the class is initialised, so every method sees all entries. Each resource id
    // appears once; putting the same key twice would keep only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_arm_virus_kill, LAYOUT_ACTIVITYARMVIRUSKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_notifaction_clean, LAYOUT_ACTIVITYNOTIFACTIONCLEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_notifaction_clean_guide, LAYOUT_ACTIVITYNOTIFACTIONCLEANGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_notification_bar_message_set, LAYOUT_ACTIVITYNOTIFICATIONBARMESSAGESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_now_clean, LAYOUT_ACTIVITYNOWCLEAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_phone_super_power_detail, LAYOUT_ACTIVITYPHONESUPERPOWERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_phone_super_power_messge, LAYOUT_ACTIVITYPHONESUPERPOWERMESSGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_phone_super_saving_now, LAYOUT_ACTIVITYPHONESUPERSAVINGNOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_speedup_clear, LAYOUT_ACTIVITYSPEEDUPCLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.activity_virus_kill_overall, LAYOUT_ACTIVITYVIRUSKILLOVERALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.adapter_account_detection_layout, LAYOUT_ADAPTERACCOUNTDETECTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.fragment_new_plus_clean_main, LAYOUT_FRAGMENTNEWPLUSCLEANMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.fragment_security_home_tab_layout, LAYOUT_FRAGMENTSECURITYHOMETABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.fragment_virus_kill_scan_layout, LAYOUT_FRAGMENTVIRUSKILLSCANLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.fragment_virus_scan_result_layout, LAYOUT_FRAGMENTVIRUSSCANRESULTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.fragment_viruskill_clean_layout, LAYOUT_FRAGMENTVIRUSKILLCLEANLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.header_tool_bar, LAYOUT_HEADERTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.item_pay_environment, LAYOUT_ITEMPAYENVIRONMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.sunshine.ygxj.R.layout.item_scan_layout, LAYOUT_ITEMSCANLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 fits the two mappers added. Each call builds a new list with new mapper
    // instances rather than handing out a shared one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Covers the library's own base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A second dependency mapper, listed after the first; the list keeps this order.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 7 return a name; any other id returns null, because SparseArray.get returns null
    // for a missing key. For example, 4 gives "scanName" and 8 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table gives 0. For example, a layout belonging to another module
    // skips every tag check and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // never need a tag for this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag on its root view fails at once with an unchecked exception
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every value in INTERNAL_LAYOUT_ID_LOOKUP, 1 through 22, has a case below. Each case either
      // returns a binding or throws, so none falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARMVIRUSKILL: {
          // The string literal is the receiver of equals, so a tag of any type, even a non-String,
          // is compared without a ClassCastException. A mismatch, such as the tag of another
          // layout, throws instead of falling through.
          if ("layout/activity_arm_virus_kill_0".equals(tag)) {
            return new ActivityArmVirusKillBindingImpl(component, view);
          }
          // The exception message is built by MiscUtils.concatObject from the fixed text and the
          // tag that was received. It names the layout, so a mismatched view can be traced to its
          // layout.
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_arm_virus_kill is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNOTIFACTIONCLEAN: {
          if ("layout/activity_notifaction_clean_0".equals(tag)) {
            return new ActivityNotifactionCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_notifaction_clean is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNOTIFACTIONCLEANGUIDE: {
          if ("layout/activity_notifaction_clean_guide_0".equals(tag)) {
            return new ActivityNotifactionCleanGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_notifaction_clean_guide is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONBARMESSAGESET: {
          if ("layout/activity_notification_bar_message_set_0".equals(tag)) {
            return new ActivityNotificationBarMessageSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_notification_bar_message_set is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYNOWCLEAN: {
          if ("layout/activity_now_clean_0".equals(tag)) {
            return new ActivityNowCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_now_clean is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
          if ("layout/activity_permission_guide_0".equals(tag)) {
            return new ActivityPermissionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_permission_guide is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPHONESUPERPOWERDETAIL: {
          if ("layout/activity_phone_super_power_detail_0".equals(tag)) {
            return new ActivityPhoneSuperPowerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_phone_super_power_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPHONESUPERPOWERMESSGE: {
          if ("layout/activity_phone_super_power_messge_0".equals(tag)) {
            return new ActivityPhoneSuperPowerMessgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_phone_super_power_messge is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPHONESUPERSAVINGNOW: {
          if ("layout/activity_phone_super_saving_now_0".equals(tag)) {
            return new ActivityPhoneSuperSavingNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_phone_super_saving_now is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPEEDUPCLEAR: {
          if ("layout/activity_speedup_clear_0".equals(tag)) {
            return new ActivitySpeedupClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_speedup_clear is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIRUSKILLOVERALL: {
          if ("layout/activity_virus_kill_overall_0".equals(tag)) {
            return new ActivityVirusKillOverallBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for activity_virus_kill_overall is invalid. Received: ", tag));
        }
        // The tag follows the adapter_account_detection_layout name, but the class built is
        // BindAccountDetectionImpl. Only this case ties the two together.
        case  LAYOUT_ADAPTERACCOUNTDETECTIONLAYOUT: {
          if ("layout/adapter_account_detection_layout_0".equals(tag)) {
            return new BindAccountDetectionImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for adapter_account_detection_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for fragment_mine is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWPLUSCLEANMAIN: {
          if ("layout/fragment_new_plus_clean_main_0".equals(tag)) {
            return new FragmentNewPlusCleanMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for fragment_new_plus_clean_main is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for fragment_scan is invalid. Received: ", tag));
        }
        // The tag and layout are named fragment_security_home_tab_layout, while the class
        // constructed is FragmentLorviBexTabLayoutBindingImpl. Renaming either side means updating
        // this case and both lookup tables together.
        case  LAYOUT_FRAGMENTSECURITYHOMETABLAYOUT: {
          if ("layout/fragment_security_home_tab_layout_0".equals(tag)) {
            return new FragmentLorviBexTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for fragment_security_home_tab_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIRUSKILLSCANLAYOUT: {
          if ("layout/fragment_virus_kill_scan_layout_0".equals(tag)) {
            return new FragmentVirusKillScanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for fragment_virus_kill_scan_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIRUSSCANRESULTLAYOUT: {
          if ("layout/fragment_virus_scan_result_layout_0".equals(tag)) {
            return new FragmentVirusScanResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for fragment_virus_scan_result_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIRUSKILLCLEANLAYOUT: {
          if ("layout/fragment_viruskill_clean_layout_0".equals(tag)) {
            return new FragmentViruskillCleanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for fragment_viruskill_clean_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_HEADERTOOLBAR: {
          if ("layout/header_tool_bar_0".equals(tag)) {
            return new HeaderToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for header_tool_bar is invalid. Received: ", tag));
        }
        // This layout is paired with BindPayEnvironmentImpl, whose name does not follow the layout
        // name; the pairing exists only here.
        case  LAYOUT_ITEMPAYENVIRONMENT: {
          if ("layout/item_pay_environment_0".equals(tag)) {
            return new BindPayEnvironmentImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for item_pay_environment is invalid. Received: ", tag));
        }
        // This layout is paired with BindItemScanImpl; as with the two cases above, only this line
        // links the class to its tag.
        case  LAYOUT_ITEMSCANLAYOUT: {
          if ("layout/item_scan_layout_0".equals(tag)) {
            return new BindItemScanImpl(component, view);
          }
          throw new IllegalArgumentException(MiscUtils.concatObject("The tag for item_scan_layout is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the local id is 0, which means the resource id was not in the table; known
    // layouts have already returned or thrown.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read. Because HashMap would accept null as a key and
    // return null, the result would be 0 either way, but the early return keeps that explicit.
    if (tag == null) {
      return 0;
    }
    // The lookup gives an Integer that may be null. The next line checks it before unboxing, which
    // avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/fragment_scan_0" gives the fragment_scan resource id, and a tag without
    // the "_0" suffix gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read, so an empty array never
    // causes an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown resource id yields 0 here as
    // well.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; any other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout whose first view has no tag throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for known and
    // unknown layouts alike.
    return null;
  }

  /**
   * Maps binding property ids to their names for convertBrIdToString. The ids run without gaps
   * from 0 to 7.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 8 fits ids 0 through 7 exactly. The map is public and mutable, so any code
     * that writes to it changes what convertBrIdToString returns.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is the "_all" entry; ids 1 to 7 follow in alphabetical order of name.
      sKeys.put(0, "_all");
      sKeys.put(1, "name");
      sKeys.put(2, "pos");
      sKeys.put(3, "scanIconRes");
      sKeys.put(4, "scanName");
      sKeys.put(5, "scanState");
      sKeys.put(6, "state");
      sKeys.put(7, "stateColor");
    }
  }

  /**
   * Maps a view tag string to a layout resource id for getLayoutId; it is the reverse of the tag
   * checks in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 22 up to 32. At the default load factor of 0.75, its
     * resize threshold is 24, so the 22 entries below fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key here must match, character for character, the literal tested in the getDataBinder
      // case for the same layout. Otherwise getLayoutId and getDataBinder will disagree about that
      // tag.
      sKeys.put("layout/activity_arm_virus_kill_0", com.sunshine.ygxj.R.layout.activity_arm_virus_kill);
      sKeys.put("layout/activity_notifaction_clean_0", com.sunshine.ygxj.R.layout.activity_notifaction_clean);
      sKeys.put("layout/activity_notifaction_clean_guide_0", com.sunshine.ygxj.R.layout.activity_notifaction_clean_guide);
      sKeys.put("layout/activity_notification_bar_message_set_0", com.sunshine.ygxj.R.layout.activity_notification_bar_message_set);
      sKeys.put("layout/activity_now_clean_0", com.sunshine.ygxj.R.layout.activity_now_clean);
      sKeys.put("layout/activity_permission_guide_0", com.sunshine.ygxj.R.layout.activity_permission_guide);
      sKeys.put("layout/activity_phone_super_power_detail_0", com.sunshine.ygxj.R.layout.activity_phone_super_power_detail);
      sKeys.put("layout/activity_phone_super_power_messge_0", com.sunshine.ygxj.R.layout.activity_phone_super_power_messge);
      sKeys.put("layout/activity_phone_super_saving_now_0", com.sunshine.ygxj.R.layout.activity_phone_super_saving_now);
      sKeys.put("layout/activity_speedup_clear_0", com.sunshine.ygxj.R.layout.activity_speedup_clear);
      sKeys.put("layout/activity_virus_kill_overall_0", com.sunshine.ygxj.R.layout.activity_virus_kill_overall);
      sKeys.put("layout/adapter_account_detection_layout_0", com.sunshine.ygxj.R.layout.adapter_account_detection_layout);
      sKeys.put("layout/fragment_mine_0", com.sunshine.ygxj.R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_plus_clean_main_0", com.sunshine.ygxj.R.layout.fragment_new_plus_clean_main);
      sKeys.put("layout/fragment_scan_0", com.sunshine.ygxj.R.layout.fragment_scan);
      sKeys.put("layout/fragment_security_home_tab_layout_0", com.sunshine.ygxj.R.layout.fragment_security_home_tab_layout);
      sKeys.put("layout/fragment_virus_kill_scan_layout_0", com.sunshine.ygxj.R.layout.fragment_virus_kill_scan_layout);
      sKeys.put("layout/fragment_virus_scan_result_layout_0", com.sunshine.ygxj.R.layout.fragment_virus_scan_result_layout);
      sKeys.put("layout/fragment_viruskill_clean_layout_0", com.sunshine.ygxj.R.layout.fragment_viruskill_clean_layout);
      sKeys.put("layout/header_tool_bar_0", com.sunshine.ygxj.R.layout.header_tool_bar);
      sKeys.put("layout/item_pay_environment_0", com.sunshine.ygxj.R.layout.item_pay_environment);
      sKeys.put("layout/item_scan_layout_0", com.sunshine.ygxj.R.layout.item_scan_layout);
    }
  }
}
