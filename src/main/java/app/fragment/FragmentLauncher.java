/*
 * Starts activities for a FragmentActivity or Fragment host and routes results through a temporary
 * ResultFragment. startActivityForResult takes a new request code from the shared ActivityListener
 * counter, gives the intent and a callback to the fragment, and adds the fragment to the activity.
 * The callback runs the caller's action and then removes the fragment. A host of any other type
 * has no activity, so both start methods do nothing.
 */
package app.fragment;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.result.ActivityListener;
import app.result.ResultFragment;
import app.util2.AppUtils;

public final class FragmentLauncher {

   public static void startActivityForResult(
           Object host,
           Intent intent,
           Function1<? super Intent, Unit> action) {

      AppUtils.checkNotNullParam(host,"<this>");
      Activity activity = getActivity(host);
      if (activity != null) {

         final ResultFragment fragment = new ResultFragment();
         // The incremented value, not the one read, is the request code passed to launch; a
         // counter of 5 launches with 6 and leaves 6 stored.
         int requestCode = ActivityListener.nextRequestCode;
         int next = requestCode + 1;
         // restart the counter at 1 once it reaches Integer.MAX_VALUE
         if (next >= Integer.MAX_VALUE) {
            next = 1;
         }
         ActivityListener.nextRequestCode = next;

         final class ResultHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object intent) {
               Function1 consumer = action;
               // A null action is allowed, and the fragment is still removed.
               if (consumer != null) consumer.invoke(intent);
               FragmentManager manager = activity.getFragmentManager();
               manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
               return Unit.INSTANCE;
            }

            public ResultHandler() {
               super(1);
            }
         }

         ResultFragment resultFragment = fragment;
         resultFragment.launch(next, intent, new ResultHandler());
         FragmentManager manager = activity.getFragmentManager();
         // commitAllowingStateLoss lets the add go ahead even after the activity's state has been
         // saved.
         manager.beginTransaction().add(resultFragment, ResultFragment.class.getSimpleName()).commitAllowingStateLoss();
      }
   }


   public static FragmentActivity getActivity(Object host) {
      AppUtils.checkNotNullParam(host,"<this>");
      if (host instanceof FragmentActivity) {
         return (FragmentActivity)host;
      } else {
         // requireActivity throws if the fragment is not attached to an activity.
         return (host instanceof Fragment)? ((Fragment)host).requireActivity(): null;
      }
   }

   /**
    * Starts the intent from the host's activity; does nothing when the host has none.
    */
   public static void startActivity(Object host, Intent intent, Bundle options) {
      Activity activity = getActivity(host);
      if (activity != null) {
         activity.startActivity(intent, options);
      }
   }
}
