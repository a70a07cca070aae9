/*
 * Waits for a delete job's signal, then passes the list it was built with to the save-list
 * fragment's updateDelFileView. Errors, completion and the subscription itself are ignored.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ImgDeleteObserver implements Observer<String> {
	public final WxImgSaveScanner owner;
	public final List<FileChildEntity> entities3;

	public ImgDeleteObserver(WxImgSaveScanner owner, List<FileChildEntity> entities3) {
		this.owner = owner;
		this.entities3 = entities3;
	}

	@Override
	public void onNext(String s) {
		((WXImgSaveListFragment)this.owner.attachedView).updateDelFileView(this.entities3);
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
