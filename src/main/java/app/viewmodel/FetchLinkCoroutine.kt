package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same fetch as fetchVideoCoroutine, kept off the main thread on the IO dispatcher.
 */
internal suspend fun BrowserViewModel.fetchLinkCoroutine(url: String) {
    withContext(Dispatchers.IO) {
        fetchVideoSources(url)
    }
}
