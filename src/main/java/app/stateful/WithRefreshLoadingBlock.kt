/*
 * Runs one block from StatefulViewModel.withRefreshLoading, setting refreshLoading to DEFAULT
 * first and to a new RefreshLoading once the block returns or throws.
 */
package app.stateful

import kotlinx.coroutines.CoroutineScope

/**
 * 用于 [StatefulViewModel.withRefreshLoading] 的异步执行块
 * @property viewModel 执行此异步操作的ViewModel
 * @property block 异步操作
 * @property onError 异步操作抛出异常时的回调
 */
class WithRefreshLoadingBlock<M>(
    private val viewModel: StatefulViewModel<M>,
    private val block: suspend CoroutineScope.() -> Unit,
    private val onError: ((Throwable) -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refreshLoading.value = RefreshLoading.DEFAULT
        try {
            block(scope)
            // Both outcomes pass false first; only the second argument differs, true here and
            // false in the catch.
            viewModel.refreshLoading.value = RefreshLoading(
                false, true
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            viewModel.refreshLoading.value = RefreshLoading(
                false, false
            )
            // If onError itself throws, that exception leaves invoke and ends the launched
            // coroutine.
            onError?.invoke(e)
        }
    }
}
