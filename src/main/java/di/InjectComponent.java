package di;

/**
 * Handed to BaseMvpFragment.inject(); the fragment creates its own presenter.
 */
public final class InjectComponent {
}
