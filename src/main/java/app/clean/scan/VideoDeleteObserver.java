/*
 * Once a video delete job signals, passes the list it was built with to the chat fragment's
 * updateDelFileView. Errors, completion and the subscription are ignored.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class VideoDeleteObserver implements Observer<String> {
	public final VideoScanTask owner;
	public final List<FileChildEntity> chatFiles;

	public VideoDeleteObserver(VideoScanTask owner, List<FileChildEntity> chatFiles) {
		this.owner = owner;
		this.chatFiles = chatFiles;
	}

	@Override
	public void onNext(String s) {
		((WXVideoChatFragment) this.owner.attachedView).updateDelFileView(chatFiles);
	}

	@Override
	public void onError(Throwable e) {

	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onSubscribe(Disposable d) {

	}
}
