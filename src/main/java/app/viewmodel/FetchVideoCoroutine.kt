package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the blocking page fetch on the IO pool; the result arrives through resultLiveData.
 */
internal suspend fun BrowserViewModel.fetchVideoCoroutine(url: String) {
    withContext(Dispatchers.IO) {
        fetchVideoSources(url)
    }
}
