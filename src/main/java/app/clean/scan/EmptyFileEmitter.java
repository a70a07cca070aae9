package app.clean.scan;

/**
 * Emits a single empty string as a signal. No completion is sent from here.
 */
public class EmptyFileEmitter implements observable.DeleteTaskListener<String> {

    public EmptyFileEmitter(DialogPresenter presenter) {
    }

    @Override
    public void subscribe(observable.CleanRequest<String> request) throws Exception {
        ((operators.CleanCallbacks.Emitter) request).onNext("");
    }
}
