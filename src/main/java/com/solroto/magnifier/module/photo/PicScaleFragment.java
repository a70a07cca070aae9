/*
 * Lists .jpg files from a folder on a background thread, newest first, and shows them twice: as
 * full pages in a ViewPager2 and as a horizontal thumbnail strip. The two adapters hold separate
 * PhotoThumbnailData copies in the same order, so an index in one names the same photo in the
 * other. Every add and remove must keep them aligned. Turning a page calls selectThumbnail to mark
 * the matching thumbnail and scroll to it, setCurrentPhoto turns the pager by path, and
 * delCurrentPhoto removes the shown photo from disk and from both lists.
 */
package com.solroto.magnifier.module.photo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.solroto.base.binding.BindingFragment;
import com.xiaofan.adapter.AppAdapter;
import com.xiaofan.magnifier.databinding.MfFragmentPicScaleBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.dispatch.ViewRunnable;
import page.PageInterface;
import photo.thumbnail.PhotoThumbnailData;

/**
 * The magnifier's photo viewer: the photos the zoom camera saved, as a zoomable pager with a
 * thumbnail strip under it. A thumbnail tap shows that photo; delCurrentPhoto deletes the one shown.
 */
public final class PicScaleFragment extends BindingFragment<MfFragmentPicScaleBinding> implements PageInterface {
    /**
     * Its items carry a selected flag. After selectThumbnail, only the entry at the given position
     * has it set.
     */
    private AppAdapter thumbnailAdapter;
    private AppAdapter scaleAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MfFragmentPicScaleBinding binding = getBinding();
        thumbnailAdapter = appAdapter(PhotoAdapterConfigurator.INSTANCE);
        thumbnailAdapter.setPageInterface(this);
        binding.rvThumbnail.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvThumbnail.setAdapter(thumbnailAdapter);
        scaleAdapter = new AppAdapter();
        scaleAdapter.addItemBinder(PhotoThumbnailData.class, new PhotoScaleBinder(), null);
        binding.viewPager.setAdapter(scaleAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectThumbnail(position);
            }
        });
        // The application context outlives the fragment, so the loader thread can still use it
        // after the fragment is gone.
        Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            List<PhotoThumbnailData> photos = loadPhotos(context);
            // Posted to the view so the lists are filled on the main thread.
            view.post(new ViewRunnable(this, photos, 3));
        }).start();
    }

    /** Shows the loaded photos, the first one selected. */
    public static void showPhotos(PicScaleFragment fragment, List list) {
        // The view may be gone by the time loading finishes; the result is then dropped.
        if (fragment.getView() == null) {
            return;
        }
        List<Object> pages = new ArrayList<>();
        List<Object> thumbnails = new ArrayList<>();
        for (Object item : list) {
            String path = ((PhotoThumbnailData) item).path;
            pages.add(new PhotoThumbnailData(path, false));
            // Separate objects for each list, so toggling selected on a thumbnail leaves the page
            // items alone. The first thumbnail starts selected, since thumbnails is empty only on
            // the first pass.
            thumbnails.add(new PhotoThumbnailData(path, thumbnails.isEmpty()));
        }
        fragment.scaleAdapter.setList(pages);
        fragment.thumbnailAdapter.setList(thumbnails);
    }

    /** Turns the pager to the photo at path. */
    public void setCurrentPhoto(String path) {
        // Linear search by path. An unknown path leaves the pager where it is. Passing false jumps
        // to the page without animation.
        List<Object> pages = scaleAdapter.getData();
        for (int i = 0; i < pages.size(); i++) {
            if (((PhotoThumbnailData) pages.get(i)).path.equals(path)) {
                getBinding().viewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    /** Deletes the shown photo's file and drops it from the pager and the strip. */
    public void delCurrentPhoto() {
        if (scaleAdapter == null || scaleAdapter.getData().isEmpty()) {
            return;
        }
        // The pager index is also the thumbnail index, because both lists share the same order.
        int position = getBinding().viewPager.getCurrentItem();
        PhotoThumbnailData photo = (PhotoThumbnailData) scaleAdapter.getData().get(position);
        // The entry is removed from both lists whatever delete returns.
        new File(photo.path).delete();
        scaleAdapter.removeAt(position);
        thumbnailAdapter.removeAt(position);
        // The pager's index is read again after removal because it may have moved. With no photos
        // left, nothing is marked or scrolled.
        selectThumbnail(getBinding().viewPager.getCurrentItem());
    }

    private void selectThumbnail(int position) {
        List<Object> thumbnails = thumbnailAdapter.getData();
        for (int i = 0; i < thumbnails.size(); i++) {
            PhotoThumbnailData data = (PhotoThumbnailData) thumbnails.get(i);
            // Only entries whose flag changes are rebound. For example, moving from 2 to 4
            // notifies only items 2 and 4.
            if (data.selected != (i == position)) {
                data.selected = i == position;
                thumbnailAdapter.notifyItemChanged(i);
            }
        }
        // A position outside the list, such as -1, clears every mark without scrolling.
        if (position >= 0 && position < thumbnails.size()) {
            getBinding().rvThumbnail.scrollToPosition(position);
        }
    }

    // The zoom camera's output folder (see CameraFragment): the app-named folder in the first
    // external media directory, or the app's files directory. Newest photo first.
    private static List<PhotoThumbnailData> loadPhotos(Context context) {
        // Entries of getExternalMediaDirs can be null when that storage is unavailable, hence the
        // check on the first entry.
        File[] mediaDirs = context.getExternalMediaDirs();
        File directory = null;
        if (mediaDirs.length > 0 && mediaDirs[0] != null) {
            directory = new File(mediaDirs[0], context.getResources().getString(com.sunshine.ygxj.R.string.app_name));
        }
        if (directory == null || !directory.exists()) {
            directory = context.getFilesDir();
        }
        // Only names ending in lowercase .jpg are taken. listFiles returns null when the folder
        // can't be read, and the next line turns that into an empty list.
        File[] files = directory.listFiles((dir, name) -> name.endsWith(".jpg"));
        List<File> sorted = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Sorted by modification time, largest first, so the newest photo comes first.
        Collections.sort(sorted, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<PhotoThumbnailData> photos = new ArrayList<>();
        for (File file : sorted) {
            photos.add(new PhotoThumbnailData(file.getAbsolutePath(), false));
        }
        return photos;
    }
}
