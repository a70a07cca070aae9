/*
 * Defines view models that keep loaded data and two progress flags in LiveData, and run suspend
 * work in a scope the implementer supplies. withDataLoading and withRefreshLoading each launch one
 * coroutine and hand the block to a wrapper that updates one flag around it.
 */
package app.stateful

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.state.DataState
import app.state.LoadRequest

/**
 * 带有加载状态的视图模型
 */
interface StatefulViewModel<M> {
    val data: MutableLiveData<DataState<M>>
    val dataLoading: MutableLiveData<DataLoadingState>
    val refreshLoading: MutableLiveData<RefreshLoading>
    fun viewModelScope(): CoroutineScope
    /**
     * 在协程中带有状态地执行异步操作
     * 运行时更新加载状态，
     * 如果异步操作抛出异常，则更新状态为异常状态
     */
    fun withDataLoading(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null) {
        // Returns at once; the block runs later inside this launched coroutine, which the wrapper
        // also passes as the block's receiver scope.
        viewModelScope().launch {
            WithDataLoadingBlock(this@StatefulViewModel, block, onError)(this)
        }
    }
    /**
     * 在协程中带有状态地执行异步操作
     * 运行时更新刷新状态，
     * 如果异步操作抛出异常，则更新状态为异常状态
     */
    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit, onError: ((Throwable) -> Unit)? = null) {
        viewModelScope().launch {
            WithRefreshLoadingBlock(this@StatefulViewModel, block, onError)(this)
        }
    }
    suspend fun load(request: LoadRequest): DataState<M> {
        val loaded = loadData(request)
        // The third argument is always null here, and an exception from loadData propagates to the
        // caller of load.
        return DataState(request, loaded, null)
    }
    suspend fun loadData(request: LoadRequest): M
}
