/*
 * Runs fetchVideoSources on the IO dispatcher so the blocking HTTP read stays off the caller's
 * thread.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BrowserViewModel.fetchLinkCoroutine(url: String) {
    withContext(Dispatchers.IO) {
        fetchVideoSources(url)
    }
}

/**
 * The coroutine body that Java callers hand to launch; it runs fetchLinkCoroutine.
 */
class FetchLinkCoroutine(private val viewModel: BrowserViewModel, private val url: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the result arrives through resultLiveData rather than as a return
     * value.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchLinkCoroutine(url)
}
