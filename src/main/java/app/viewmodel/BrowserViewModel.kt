/*
 * Fetches a page's HTML over HTTP using a desktop browser user agent, then scans it for standard
 * and high-definition video source URLs. The outcome goes to resultLiveData as a FacebookModel
 * holding both URLs and a status code. fetchVideoSources blocks on network I/O; the coroutine
 * wrappers in this package run it on Dispatchers.IO. Each exit path posts one result.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bus.FacebookModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Matcher
import java.util.regex.Pattern

class BrowserViewModel : ViewModel() {

    /**
     * postValue is used because results are produced on a background thread.
     */
    val resultLiveData = MutableLiveData<FacebookModel>()
    /**
     * Filled by processVideoJob: 0 after a failed request, or -1 when the server declares no
     * length.
     */
    val sizeLiveData = MutableLiveData<Long>()

    internal fun fetchVideoSources(url: String) {
        var standardVideo: String? = null
        var hdVideo: String? = null
        try {
            val obj = URL(url)
            val con = obj.openConnection() as HttpURLConnection
            //add request header
            con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; "
                    + "Win64; x64) AppleWebKit/537.36 (KHTML, "
                    + "like Gecko) Chrome/74.0.3729.169 Safari/537.36")
            var inputLine: String?
            val response = StringBuilder()
            var `in`: BufferedReader? = null
            try {
                // Lines are appended without separators, so the page becomes one string and the
                // patterns below do not rely on line breaks.
                `in` = BufferedReader(InputStreamReader(con.inputStream))
                while (`in`.readLine().also { inputLine = it } != null) {
                    response.append(inputLine)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                `in`?.close()
                con.disconnect()
                // Reports status 2 and returns; the finally block still runs before the return.
                resultLiveData.postValue(FacebookModel(null, null, REQUEST_RESULT_FAILED))
                return
            } finally {
                `in`?.close()
                con.disconnect()
            }
            val result = response.toString()
            // A login page carries no sources, so status 1 is reported instead of an empty
            // success.
            if (result.contains("You must log in to continue.")) {
                resultLiveData.postValue(FacebookModel(null, null, REQUEST_RESULT_LOGIN_REQUIRED))
                return
            }
            // The lazy .+? stops at the first closing quote, and only the first occurrence of each
            // key is used.
            val matcher: Matcher = Pattern.compile("(sd_src):\"(.+?)\"").matcher(response)
            val matcherHd: Matcher = Pattern.compile("(hd_src):\"(.+?)\"").matcher(response)
            // drop the 8-character key prefix (e.g. sd_src:") and the closing quote
            if (matcher.find()) {
                val standardResult = matcher.group()
                standardVideo = standardResult.substring(8, standardResult.length - 1)
            }
            if (matcherHd.find()) {
                val hdResult = matcherHd.group()
                hdVideo = hdResult.substring(8, hdResult.length - 1)
            }
            // Success is posted even when neither pattern matched, in which case both URLs are
            // null.
            resultLiveData.postValue(FacebookModel(standardVideo, hdVideo, REQUEST_RESULT_SUCCESS))
        } catch (ex: Exception) {
            // Any failure outside the read, such as a malformed URL, posts status 2 with whatever
            // URLs were already parsed.
            resultLiveData.postValue(FacebookModel(standardVideo, hdVideo, REQUEST_RESULT_FAILED))
        }
    }

    companion object {
        private const val REQUEST_RESULT_LOGIN_REQUIRED = 1
        private const val REQUEST_RESULT_FAILED = 2
        private const val REQUEST_RESULT_SUCCESS = 3
    }

}
