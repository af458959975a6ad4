/*
 * Copies each emitted download list into the fragment's download adapter, replacing its items
 * wholesale and redrawing every row with notifyDataSetChanged.
 */
package app.history.ui

import androidx.lifecycle.Observer
import app.download.model.DownloadItem

class DownloadListObserver(owner: HistoryFragment) : Observer<List<DownloadItem>> {

    private val downloadAdapter by owner.downloadAdapter

    override fun onChanged(action: List<DownloadItem>?) {
        val downloadItemList = action as ArrayList<DownloadItem>
        with(downloadAdapter) {
            items.clear()
            items.addAll(downloadItemList)
            notifyDataSetChanged()
        }
    }
}
