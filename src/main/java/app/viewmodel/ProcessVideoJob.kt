/*
 * Measures a remote file's size. On the IO dispatcher it opens a connection to the URL, reads the
 * declared content length and posts it to sizeLiveData. Java callers reach it through the
 * ProcessVideoJob function object.
 */
package app.viewmodel

import android.os.StrictMode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

internal suspend fun BrowserViewModel.processVideoJob(url: String) {
    withContext(Dispatchers.IO) {
        // Stays 0 if the URL is malformed or the connection fails, so observers get 0 on error.
        var size = 0L
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        try {
            val uri = URL(url)
            val conn = uri.openConnection()
            conn.connect()
            // URLConnection reports -1 when the server sends no length, and that -1 is posted
            // unchanged.
            size = conn.contentLength.toLong()
            (conn as? HttpURLConnection)?.disconnect()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Posted on every path, success or failure, so each call yields exactly one size update.
        sizeLiveData.postValue(size)
    }
}

/**
 * The coroutine body that Java callers hand to launch; it runs processVideoJob.
 */
class ProcessVideoJob(private val url: String, private val viewModel: BrowserViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.processVideoJob(url)
}
