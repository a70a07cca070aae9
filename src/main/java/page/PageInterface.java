package page;

/**
 * A screen page that a list adapter can hand its item clicks back to.
 */
public interface PageInterface {
}
