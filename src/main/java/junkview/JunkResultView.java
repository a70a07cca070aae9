/*
 * Receives the submitted junk result wrappers, and the checked junks' size as display text.
 */
package junkview;

import com.solroto.clean.model.JunkResultWrapper;

import java.util.List;

import presenter.SimpleView;

public interface JunkResultView extends SimpleView {

    void setSubmitResult(List<JunkResultWrapper> wrappers);

    void setCheckedJunkResult(String size);
}
