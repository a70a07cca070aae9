package junkview;

import presenter.SimpleView;

/** The view of the junk check, held by JunkCheckPresenter. */
public interface JunkCheckView extends SimpleView {
}
