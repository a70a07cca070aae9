/*
 * Builds the default bottom-navigation tabs for the main screen once per ViewModel instance. Each
 * BottomEntity pairs a tab id with a normal icon, two empty strings, the fragment class the tab
 * shows and a checked icon. The TAB_ constants define the id space, of which only home, tool and
 * mine are used in this list.
 */
package com.solroto.magic.app.ui.main;

import androidx.lifecycle.ViewModel;

import com.solroto.magic.lib.home.HomeCameraFragment;
import com.solroto.magnifier.module.main.MagnifierMainFragment;
import com.sunshine.ygxj.R;
import com.xiaofan.privacy.ui.PrivacySettingsFragment;

import java.util.List;

import app.bottomnav.model.BottomEntity;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainViewModel extends ViewModel {
   public final List<BottomEntity> getDefaultBottomTabs() {
      return this.defaultBottomTabs;
   }

   public static final int TAB_HOME = 1;
   public static final int TAB_15DAY = 2;
   public static final int TAB_AIR = 3;
   public static final int TAB_NEWS = 4;
   public static final int TAB_CLEAN = 5;
   public static final int TAB_TOOL = 6;
   public static final int TAB_MINE = 7;
   public static final int TAB_VIDEO = 8;
   /**
    * Companion has no members; it is created once when the class loads.
    */
   public static final MainViewModel.Companion Companion = new MainViewModel.Companion((DefaultConstructorMarker)null);
   private final List<BottomEntity> defaultBottomTabs;

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }

   public MainViewModel() {
      // The read-only list from listOf keeps this order: home, then tool with
      // MagnifierMainFragment, then mine with PrivacySettingsFragment. Callers cannot add or
      // remove entries.
      this.defaultBottomTabs = CollectionsKt.listOf(new BottomEntity[]{new BottomEntity(TAB_HOME, R.drawable.icon_tab_home_normal, "", "", HomeCameraFragment.class, R.drawable.icon_tab_home_checked), new BottomEntity(TAB_TOOL, R.drawable.icon_tab_live_normal, "", "", MagnifierMainFragment.class, R.drawable.icon_tab_live_checked), new BottomEntity(TAB_MINE, R.drawable.icon_tab_mine_normal, "", "", PrivacySettingsFragment.class, R.drawable.icon_tab_mine_chcked)});
   }
}
