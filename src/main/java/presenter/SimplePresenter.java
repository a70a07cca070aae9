package presenter;

/**
 * A presenter holding its view; view is null while none is attached.
 */
public class SimplePresenter<V extends SimpleView> {
    public V view;
}
