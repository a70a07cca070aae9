package presenter;

/**
 * A view that a SimplePresenter drives.
 */
public interface SimpleView {
}
