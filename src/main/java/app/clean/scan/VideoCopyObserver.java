/*
 * Relays video copy progress to the chat fragment. Each percentage goes to copySuccess, and either
 * an error or completion closes the loading dialog, with an error also reporting the failed copy.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 拷贝观察者
 */
public class VideoCopyObserver implements Observer<Integer> {
	public final VideoScanTask owner;

	public VideoCopyObserver(VideoScanTask owner) {
		this.owner = owner;
	}

	@Override
	public void onNext(Integer s) {
		((WXVideoChatFragment) this.owner.attachedView).copySuccess(s);
	}

	@Override
	public void onError(Throwable e) {
		((WXVideoChatFragment) this.owner.attachedView).cancelLoadingDialog();
		((WXVideoChatFragment) this.owner.attachedView).onCopyFaile();
	}

	@Override
	public void onComplete() {
		((WXVideoChatFragment) this.owner.attachedView).cancelLoadingDialog();
	}

	@Override
	public void onSubscribe(Disposable d) {
		// Kept on VideoScanTask so VideoCopyTask can dispose this subscription when a file fails
		// to copy.
		this.owner.disposable = d;
	}
}
