/*
 * A LiveData observer chosen by kind. Kind 0 forwards values to a Function1 through
 * VMActivity.dispatchChange. Any other kind switches a StatefulDisplay between its loading, data
 * and error views according to each DataLoadingState it receives.
 */
package app.observer;

import androidx.lifecycle.Observer;

import com.solroto.base.vm.VMActivity;

import app.stateful.DataLoadingState;
import app.stateful.StatefulDisplay;

import kotlin.jvm.functions.Function1;

public final class LoadStateObserver implements Observer {
    public final int kind;
    public final Object target;

    public LoadStateObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                VMActivity.dispatchChange((Function1) this.target, obj);
                return;
            default:
                StatefulDisplay statefulDisplay = (StatefulDisplay) this.target;
                DataLoadingState dataLoadingState = (DataLoadingState) obj;
                // State 1 shows loading, 2 shows the data view and 3 shows the error view. Other
                // values, or a null display, are ignored. Example: state 3 with errMsg set calls
                // showErrorView(errMsg).
                int i = dataLoadingState.state;
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3 && statefulDisplay != null) {
                            statefulDisplay.showErrorView(dataLoadingState.errMsg);
                            return;
                        }
                        return;
                    } else if (statefulDisplay != null) {
                        statefulDisplay.showDataView();
                        return;
                    } else {
                        return;
                    }
                } else if (statefulDisplay != null) {
                    statefulDisplay.showDataLoading();
                    return;
                } else {
                    return;
                }
        }
    }
}
