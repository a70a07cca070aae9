/*
 * Runs one block from StatefulViewModel.withDataLoading and records its progress in the view
 * model's dataLoading, set before the block starts and replaced when it throws.
 */
package app.stateful

import kotlinx.coroutines.CoroutineScope

/**
 * 用于 [StatefulViewModel.withDataLoading] 的异步执行块
 * @property viewModel 执行此异步操作的ViewModel
 * @property block 异步操作
 * @property onError 异步操作抛出异常时的回调
 */
class WithDataLoadingBlock<M>(
    private val viewModel: StatefulViewModel<M>,
    private val block: suspend CoroutineScope.() -> Unit,
    private val onError: ((Throwable) -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Assigned through value, so invoke must run on the main thread.
        viewModel.dataLoading.value = DataLoadingState.LOADING
        try {
            block(scope)
            viewModel.dataLoading.value = DataLoadingState.ERROR
        } catch (e: Throwable) {
            e.printStackTrace()
            viewModel.dataLoading.value = DataLoadingState(3, e.message)
            // Runs only after the failure state is published, so the callback already sees it.
            onError?.invoke(e)
        }
    }
}
