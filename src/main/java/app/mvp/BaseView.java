/*
 * Marker type for the views presenters attach; it declares no methods.
 */
package app.mvp;

public interface BaseView {
}
