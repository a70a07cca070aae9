/*
 * Runs the scanner's scanDirectory on the given path as a Flowable source, then emits one empty
 * string and completes; results live in the scanner's own state.
 */
package app.clean.scan;

import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableEmitter;

public class PathDeleteTask implements FlowableOnSubscribe<String> {
	public final WxImgSaveScanner owner;
	public final String sdMemoryPath;

	public PathDeleteTask(WxImgSaveScanner owner, String sdMemoryPath) {
		this.owner = owner;
		this.sdMemoryPath = sdMemoryPath;
	}

	@Override
	public void subscribe(FlowableEmitter<String> emitter) throws Exception {
		this.owner.scanDirectory(this.sdMemoryPath);
		emitter.onNext("");
		emitter.onComplete();
	}
}
