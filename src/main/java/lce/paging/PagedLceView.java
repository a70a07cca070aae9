/*
 * View-model contract for paged lists: a Kotlin suspend loadData fetches one page's items for a
 * PageRequest, and getPagingModel exposes paging state as LiveData.
 */
package lce.paging;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import load.PageRequest;

import app.stateful.StatefulViewModel;

import kotlin.coroutines.Continuation;

public interface PagedLceView<M> extends StatefulViewModel<List<? extends M>> {
    MutableLiveData<PagingModel> getPagingModel();

    Object loadData(PageRequest pageRequest, Continuation<? super List<? extends M>> continuation);
}
