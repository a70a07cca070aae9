package view;

import app.mvp.BaseView;

/**
 * A cleaner screen that a presenter drives.
 */
public interface CleanBaseView extends BaseView {
}
