/*
 * Relays image copy progress to the save-list fragment. Each percentage goes to copySuccess, and
 * either an error or completion closes the loading dialog, with an error also reporting the failed
 * copy.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImgCopyObserver implements Observer<Integer> {
	public final WxImgSaveScanner owner;

	public ImgCopyObserver(WxImgSaveScanner owner) {
		this.owner = owner;
	}

	@Override
	public void onNext(Integer s) {
		((WXImgSaveListFragment)this.owner.attachedView).copySuccess(s);
	}

	@Override
	public void onError(Throwable e) {
		((WXImgSaveListFragment)this.owner.attachedView).cancelLoadingDialog();
		((WXImgSaveListFragment)this.owner.attachedView).onCopyFaile();
	}

	@Override
	public void onComplete() {
		((WXImgSaveListFragment)this.owner.attachedView).cancelLoadingDialog();
	}

	@Override
	public void onSubscribe(Disposable d) {
		// Stored on the scanner so ImgCopyTask can dispose this subscription itself when a file
		// fails to copy.
		this.owner.disposable = d;
	}
}
