/*
 * Reacts to the end of a background job on the owning ImageScanner: it recomputes the sizes of the
 * scanner's titleEntities and hands that list to the attached fragment, then dismisses the loading
 * dialog on completion.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImgCameraObserver implements Observer<String> {
	public final ImageScanner owner;

	public ImgCameraObserver(ImageScanner owner) {
		this.owner = owner;
	}

	/**
	 * 当扫描完成的时候 通知界面变换
	 */
	@Override
	public void onNext(String s) {
		this.owner.computeSizes(this.owner.titleEntities);
		((WXImgCameraFragment)this.owner.attachedView).updateImgCamera(this.owner.titleEntities);
	}

	@Override
	public void onError(Throwable e) {
		// An error takes the same path as success, so the fragment is still refreshed with
		// whatever the list holds.
		onNext(null);
	}

	@Override
	public void onComplete() {
		((WXImgCameraFragment)this.owner.attachedView).cancelLoadingDialog();
	}

	@Override
	public void onSubscribe(Disposable d) {

	}
}
