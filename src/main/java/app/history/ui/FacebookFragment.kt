/*
 * Drives the link screen. It wires the paste and download buttons to their click listeners and
 * subscribes FacebookResultObserver to the view model's resultLiveData. It also handles the
 * options menu actions: how-to, share, rate and more apps. setupViews needs a built view.
 * onDestroyView closes any open dialogs before the view is torn down.
 */
package app.history.ui

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.resources.ViewIds
import app.rate.BaseDownloadFragment
import app.utils.AppUtils
import app.viewmodel.BrowserViewModel
import com.garnefen.fbvideodownloader.R
import com.garnefen.fbvideodownloader.view.home.ui.HomeActivity

class FacebookFragment : BaseDownloadFragment() {

    /**
     * Kept as a Lazy so that browserViewModel below delegates to it. Both names therefore reach
     * one BrowserViewModel, scoped to this fragment and created on first access.
     */
    @JvmField
    val viewModel = lazy {
        ViewModelProvider(this)[BrowserViewModel::class.java]
    }
    private val browserViewModel by viewModel

    @JvmField
    var loadingDialog: Dialog? = null
    @JvmField
    var foundVideoDialog: Dialog? = null
    lateinit var clipboardManager: ClipboardManager
    @JvmField
    var lastClickTime: Long = 0
    private var homeActivity: HomeActivity? = null

    override fun setupViews() {
        setHasOptionsMenu(true)
        // With no attached activity the safe call yields null, and casting null to the non-null
        // ClipboardManager type throws.
        clipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The view is the lifecycle owner, so a rebuilt view replaces the observer, not adds one.
        browserViewModel.resultLiveData.observe(viewLifecycleOwner, FacebookResultObserver(this))
        // The !! throws if this runs before the view exists or if the layout has no such button,
        // so setupViews must run once the view is inflated.
        val btnPaste: AppCompatButton = view?.findViewById<AppCompatButton>(ViewIds.btn_paste)!!
        btnPaste.setOnClickListener(PasteLinkClickListener(this))
        val btnDownload: AppCompatButton = view?.findViewById<AppCompatButton>(ViewIds.btn_download)!!
        btnDownload.setOnClickListener(FetchLinkClickListener(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be HomeActivity, since any other activity makes this cast throw; the
        // stored reference serves the rate action.
        homeActivity = context as HomeActivity
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_link
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_link, menu)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down so the dialogs do not outlive their window.
        loadingDialog?.dismiss()
        foundVideoDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_how -> {
                val includeHowTo: View = view?.findViewById<View>(ViewIds.include_how_to)!!
                AppUtils.setVisible(includeHowTo, true)
            }
            R.id.action_share -> {
                context?.let {
                    // Builds a plain-text message with a store link made from this app's own
                    // package name, and lets the user choose the receiving app from a chooser.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_SUBJECT, "Face Insta Downloader")
                        putExtra(Intent.EXTRA_TEXT,
                            "Hey check out my app at: https://play.google.com/store/apps/" +
                                    "details?id=${it.packageName}")
                        type = "text/plain"
                    }
                    it.startActivity(Intent.createChooser(shareIntent, "Share with"))
                }
            }
            R.id.action_rate -> {
                homeActivity?.showExitDialog(2)
            }
            R.id.action_more -> {
                context?.let {
                    it.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer")))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
