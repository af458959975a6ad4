/*
 * Moves the blocking page fetch of fetchVideoSources onto Dispatchers.IO for suspend callers.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BrowserViewModel.fetchVideoCoroutine(url: String) {
    withContext(Dispatchers.IO) {
        fetchVideoSources(url)
    }
}

/**
 * The coroutine body that Java callers hand to launch; it runs fetchVideoCoroutine.
 */
class FetchVideoCoroutine(private val viewModel: BrowserViewModel, private val url: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope; callers read the outcome from resultLiveData once it is posted.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchVideoCoroutine(url)
}
