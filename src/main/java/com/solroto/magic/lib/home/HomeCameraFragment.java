/*
 * Home screen fragment whose six feature cards each open a capture or editing screen once the
 * runtime permissions for that card are in place. Every card click records the tapped card in
 * clickCardType and checks the permission set that card needs. If all are granted, the screen
 * opens at once; otherwise it asks for them under a request code tied to that set.
 * onRequestPermissionsResult then uses the request code and the stored card to finish the same
 * launch, or shows a toast and opens the app's system settings page. The PIZZA card runs a
 * two-step EasyPhotos flow: a picker for up to nine photos, then a puzzle editor fed with the
 * picked photos, both hosted by a tagged HolderFragment.
 */
package com.solroto.magic.lib.home;

import app.context.AppContext;
import app.evsalix.launch.PickerLauncher;
import app.media.MediaHelper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.setting.Setting;
import engine.ImageEngine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.result.HolderFragment;
import com.solroto.magic.lib.base.CameraBaseFragment;
import com.solroto.magic.lib.databinding.CameraFragmentHomeBinding;
import com.solroto.magic.lib.opengl.ui.OpenGlCameraActivity;
import com.solroto.magic.lib.photo.ui.EditImageActivity;
import com.solroto.magic.lib.video.RecordVideoActivity;
import com.sunshine.ygxj.R;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Card views come from getBinding(), typed to CameraFragmentHomeBinding through the base class
 * parameter.
 */
public final class HomeCameraFragment extends CameraBaseFragment<CameraFragmentHomeBinding> {


    /**
     * Request code for CAMERA_PERMISSIONS, distinct from 102 and 103 so onRequestPermissionsResult
     * can tell which permission set a result belongs to.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    /**
     * Needed by the AI, EMIJO and HAND cards: camera plus external storage writes.
     */
    private static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Identifies the last tapped card; NONE is only the starting value before any card is clicked.
     */
    public enum CardType {
        NONE, SEND, BLUE_LINE, AI, EMIJO, HAND, PIZZA
    }

    /**
     * Set by every click handler before its permission check, so a later permission result can
     * resume the right launch; it is never reset, so it always holds the most recent tap.
     */
    private CardType clickCardType = CardType.NONE;

    /**
     * Makes the status bar transparent with dark icons and lets content draw beneath it, since
     * fitsSystemWindows is off; init() comes last because it applies the settings queued before
     * it. A null bar is ignored.
     */
    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        if(immersionBar != null) {
            immersionBar.statusBarDarkFont(true, 0.2f);
            immersionBar.transparentStatusBar();
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }

    /**
     * Asks for phone state, fine location, storage and camera in one request with code 0; code 0
     * matches no case in onRequestPermissionsResult, so its result starts no screen.
     */
    private void checkPermissions() {
        FragmentActivity activity = getActivity();
        if(activity != null){
            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    0);
        }
    }

    /**
     * Wires the six card handlers, each following one pattern: remember the card, test its
     * permission set, then launch or request.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SEND needs VIDEO_PERMISSIONS; a request made under VIDEO_REQUEST_CODE is resumed by
        // onRequestPermissionsResult. Each handler returns Unit.INSTANCE as its result for
        // MediaHelper.setOnClick.
        MediaHelper.setOnClick(getBinding().cameraSendLayout, card -> {
            clickCardType = CardType.SEND;
            if(hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                jumpSendPage();
            } else {
                // getActivity() is null once the fragment is detached; no request is then made and
                // the tap does nothing.
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    ActivityCompat.requestPermissions(activity, VIDEO_PERMISSIONS, VIDEO_REQUEST_CODE);
                }

            }
            return Unit.INSTANCE;
        });

        // BLUE_LINE shares VIDEO_PERMISSIONS and VIDEO_REQUEST_CODE with SEND, so only
        // clickCardType separates the two when the result arrives.
        MediaHelper.setOnClick(getBinding().cameraBlueLineLayout, card -> {
            clickCardType = CardType.BLUE_LINE;
            if(hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                jumpBlueLinePage();
            } else {
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    ActivityCompat.requestPermissions(activity, VIDEO_PERMISSIONS, VIDEO_REQUEST_CODE);
                }
            }
            return Unit.INSTANCE;
        });

        // AI, EMIJO and HAND all share CAMERA_PERMISSIONS and CAMERA_REQUEST_CODE, so after a
        // grant clickCardType alone picks the screen.
        MediaHelper.setOnClick(getBinding().cameraAiLayout, card -> {
            clickCardType = CardType.AI;
            if(hasPermissionsGranted(CAMERA_PERMISSIONS)) {
                startActivity(new Intent(getContext(), OpenGlCameraActivity.class));
            } else {
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
                }
            }
            return Unit.INSTANCE;
        });

        MediaHelper.setOnClick(getBinding().cameraEmijoLineLayout, card -> {
            clickCardType = CardType.EMIJO;
            if(hasPermissionsGranted(CAMERA_PERMISSIONS)) {
                jumpEmijoPage();
            } else {
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
                }
            }
            return Unit.INSTANCE;
        });

        MediaHelper.setOnClick(getBinding().cameraHandDrawLayout, card -> {
            clickCardType = CardType.HAND;
            if(hasPermissionsGranted(CAMERA_PERMISSIONS)) {
                jumpHandPage();
            } else {
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
                }
            }
            return Unit.INSTANCE;
        });
        // PIZZA needs only storage write access and uses its own request code, 103.
        MediaHelper.setOnClick(getBinding().cameraGoodPlayLayout, card -> {
            clickCardType = CardType.PIZZA;
            if(hasPermissionsGranted(PIZZA_PERMISSIONS)) {
                openPizza();
            } else {
                FragmentActivity activity = getActivity();
                if(activity != null) {
                    ActivityCompat.requestPermissions(activity, PIZZA_PERMISSIONS, PIZZA_REQUEST_CODE);
                }
            }
            return Unit.INSTANCE;
        });
    }
    /**
     * Returns true only if every permission in the array is granted, stopping at the first miss.
     * Example: with camera and storage granted but audio denied, VIDEO_PERMISSIONS fails on its
     * third entry. An empty array returns true; with no context (detached fragment), any non-empty
     * array returns false.
     */
    private boolean hasPermissionsGranted(@NonNull String[] permissions) {
        for (String permission : permissions) {
            Context context = getContext();
            if (context == null || ContextCompat.checkSelfPermission(context,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * SEND and BLUE_LINE both open RecordVideoActivity and differ only in the videoType extra: 11
     * here, 8 for BLUE_LINE.
     */
    private void jumpSendPage() {
        Intent intent = new Intent(getContext(), RecordVideoActivity.class);
        intent.putExtra("videoType", 11);
        startActivity(intent);
    }

    private void jumpBlueLinePage() {
        Intent intent = new Intent(getContext(), RecordVideoActivity.class);
        intent.putExtra("videoType", 8);
        startActivity(intent);
    }

    /**
     * EMIJO and HAND both open EditImageActivity, with editType 1 and 0 respectively.
     */
    private void jumpEmijoPage() {
        Intent intent = new Intent(getContext(), EditImageActivity.class);
        intent.putExtra("editType", 1);
        startActivity(intent);
    }

    private void jumpHandPage() {
        Intent intent = new Intent(getContext(), EditImageActivity.class);
        intent.putExtra("editType", 0);
        startActivity(intent);
    }
    /**
     * VIDEO_PERMISSIONS adds audio recording to the camera and storage pair; PIZZA_PERMISSIONS is
     * storage alone.
     */
    private static final String[] PIZZA_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PIZZA_REQUEST_CODE = 103;
    private static final String[] VIDEO_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    private static final int VIDEO_REQUEST_CODE = 102;

    // Opens the photo picker and then the puzzle editor with the picked photos.
    private void openPizza() {
        // Points the global EasyPhotos Setting at the shared ImageEngine, assigning only when a
        // different engine is set.
        ImageEngine imageEngine = ImageEngine.getInstance();
        if (Setting.imageEngine != imageEngine) {
            Setting.imageEngine = imageEngine;
        }
        // Clears the shared launcher, then builds a new one for this fragment and publishes it as
        // PickerLauncher.instance.
        PickerLauncher.reset();
        PickerLauncher pickLauncher = new PickerLauncher(this, 2);
        PickerLauncher.instance = pickLauncher;
        // Picker options live in static Setting fields, so they are written before the picker
        // starts: no compression, at most nine photos, no camera entry.
        Setting.compressEnabled = false;
        int selectionMode = Setting.selectionMode;
        Setting.maxCount = 9;
        Setting.showCamera = false;
        // Authority is the app's package name plus ".fileprovider"; for a package "a.b" it becomes
        // "a.b.fileprovider".
        Setting.fileProviderAuthority = AppContext.INSTANCE.getContext().getPackageName() + ".fileprovider";
        // After a pick, the chosen photos go straight to the puzzle editor; cancelling the picker
        // does nothing.
        SelectCallback resultCallback = new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {

                FragmentActivity activity = getActivity();
                // The puzzle is saved under the root of external storage;
                // HomeCameraFragmentPuzzleCallback ignores both its result and its cancel.
                String puzzleSaveFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                ImageEngine puzzleEngine = ImageEngine.getInstance();
                HomeCameraFragmentPuzzleCallback puzzleCallback = new HomeCameraFragmentPuzzleCallback();

                // Marks the host activity's result as OK before the puzzle editor starts.
                activity.setResult(Activity.RESULT_OK);
                FragmentManager fm = activity.getSupportFragmentManager();
                // Reuses the headless HolderFragment under the library tag or adds one.
                // executePendingTransactions attaches it at once, so startPuzzleWithPhotos runs on
                // an added fragment. commitAllowingStateLoss avoids the IllegalStateException a
                // plain commit throws after state is saved.
                HolderFragment fragment = (HolderFragment) fm.findFragmentByTag("com.huantansheng.easyphotos");
                if (fragment == null) {
                    fragment = new HolderFragment();
                    fm.beginTransaction().add(fragment, "com.huantansheng.easyphotos").commitAllowingStateLoss();
                    fm.executePendingTransactions();
                }

                fragment.startPuzzleWithPhotos(resultPhotos, puzzleSaveFolderPath, "AlbumBuilder", false, puzzleEngine, puzzleCallback);
            }

            @Override
            public void onCancel() {
            }
        };
        pickLauncher.applySelectionRules();
        // Prefers an activity host: a live FragmentActivity in the launcher gets the
        // HolderFragment in its fragment manager; otherwise a live fragment host uses its child
        // fragment manager. Both paths look up or add the same tagged HolderFragment, then start
        // the picker with resultCallback.
        if (pickLauncher.activity != null && pickLauncher.activity.get() != null
                && pickLauncher.activity.get() instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) pickLauncher.activity.get()).getSupportFragmentManager();
            HolderFragment fragment = (HolderFragment) fm.findFragmentByTag("com.huantansheng.easyphotos");
            if (fragment == null) {
                fragment = new HolderFragment();
                fm.beginTransaction().add(fragment, "com.huantansheng.easyphotos").commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
            fragment.startEasyPhoto(resultCallback);
        } else if (pickLauncher.fragment != null && pickLauncher.fragment.get() != null) {
            FragmentManager cfm = pickLauncher.fragment.get().getChildFragmentManager();
            HolderFragment fragment = (HolderFragment) cfm.findFragmentByTag("com.huantansheng.easyphotos");
            if (fragment == null) {
                fragment = new HolderFragment();
                cfm.beginTransaction().add(fragment, "com.huantansheng.easyphotos").commitAllowingStateLoss();
                cfm.executePendingTransactions();
            }
            fragment.startEasyPhoto(resultCallback);
        } else {
            throw new RuntimeException("mActivity or mFragmentV maybe null, you can not use this method... ");
        }
    }

    /**
     * Resumes the launch a card click deferred. Permissions are re-read with hasPermissionsGranted
     * instead of grantResults, so a set counts only when every member is granted. Any other
     * request code, such as 0 from checkPermissions, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case VIDEO_REQUEST_CODE:
                if(hasPermissionsGranted(VIDEO_PERMISSIONS)) {
                    // Example: a SEND tap requests under 102; once all three video permissions are
                    // granted, this branch opens RecordVideoActivity with videoType 11. Any other
                    // stored card does nothing here.
                    if(clickCardType == CardType.SEND) {
                        jumpSendPage();
                    } else if (clickCardType == CardType.BLUE_LINE) {
                        jumpBlueLinePage();
                    }
                } else {
                    // On denial, shows a reason and opens this app's system settings page through
                    // a package URI, so the user can grant the permissions by hand.
                    Toast.makeText(getContext(), getString(R.string.camera_and_video), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + AppContext.INSTANCE.getContext().getPackageName()));
                    startActivity(intent);
                }
                break;
            // Three cards share this code, so the stored card chooses between OpenGlCameraActivity
            // and the two EditImageActivity modes.
            case CAMERA_REQUEST_CODE:
                if(hasPermissionsGranted(CAMERA_PERMISSIONS)) {
                    if(clickCardType == CardType.AI) {
                        startActivity(new Intent(getContext(), OpenGlCameraActivity.class));
                    } else if (clickCardType == CardType.EMIJO) {
                        jumpEmijoPage();
                    } else if (clickCardType == CardType.HAND) {
                        jumpHandPage();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.camera_and_storage), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + AppContext.INSTANCE.getContext().getPackageName()));
                    startActivity(intent);
                }
                break;
            // PIZZA has one target, so no card check is needed; a grant re-enters openPizza from
            // the start.
            case PIZZA_REQUEST_CODE:
                if(hasPermissionsGranted(PIZZA_PERMISSIONS)) {
                    openPizza();
                } else {
                    Toast.makeText(getContext(), getString(R.string.pizza_storage), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + AppContext.INSTANCE.getContext().getPackageName()));
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Companion has no members; its single instance is built by passing null as the
     * DefaultConstructorMarker argument.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
