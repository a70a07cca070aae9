/*
 * Emits one empty string to each subscriber without completing; the presenter argument is not
 * kept.
 */
package app.clean.scan;

public class EmptyFileEmitter implements io.reactivex.ObservableOnSubscribe<String> {

    public EmptyFileEmitter(DialogPresenter presenter) {
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> request) throws Exception {
        request.onNext("");
    }
}
