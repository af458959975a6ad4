/*
 * Opens the found-video popup and starts a background lookup for the same video. The dialog's HD,
 * SD and length views are stored on the fragment so observers such as SizeObserver can update them
 * while the popup is open. The click listeners receive the fragment, the dialog and the video URL.
 * The lookup coroutine runs in the view model's scope, so it is tied to the view model rather than
 * to the dialog.
 */
package app.history.ui;

import android.app.Dialog;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.garnefen.fbvideodownloader.R;

import app.resources.ViewIds;
import app.viewmodel.BrowserViewModel;
import app.viewmodel.FetchVideoCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

public final class ShowFoundVideoTask implements Runnable {
    public final BrowserFragment fragment;
    public final String videoId;
    public final String videoUrl;

    public ShowFoundVideoTask(BrowserFragment browserFragment, String str, String str2) {
        this.fragment = browserFragment;
        // The second constructor argument is the URL and the third is the id, so callers must pass
        // them in that order.
        this.videoUrl = str;
        this.videoId = str2;
    }

    @Override
    public final void run() {
        BrowserFragment fragment = this.fragment;
        String videoUrl = this.videoUrl;
        String videoId = this.videoId;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = new Dialog(fragment.requireActivity(), R.style.MyDialog);
        dialog.setContentView(R.layout.popup_found_video);
        // These fields are overwritten on each run, so they point at the views of the most
        // recently opened popup.
        fragment.tvHdLength = (AppCompatTextView) dialog.findViewById(ViewIds.tv_hd_length);
        fragment.tvSdLength = (AppCompatTextView) dialog.findViewById(ViewIds.tv_sd_length);
        int clHdFound = ViewIds.cl_hd_found;
        fragment.clHdFound = (ConstraintLayout) dialog.findViewById(clHdFound);
        fragment.clHdNotFound = (ConstraintLayout) dialog.findViewById(ViewIds.cl_hd_not_found);
        fragment.clHdLooking = (ConstraintLayout) dialog.findViewById(ViewIds.cl_hd_looking);
        ((AppCompatImageView) dialog.findViewById(ViewIds.iv_close)).setOnClickListener(new DialogDismissClickListener(dialog));
        ((ConstraintLayout) dialog.findViewById(ViewIds.cl_watch)).setOnClickListener(new WatchVideoListener(fragment, videoUrl));
        ((ConstraintLayout) dialog.findViewById(ViewIds.cl_sd)).setOnClickListener(new DownloadDialogClickListener(fragment, dialog, videoUrl));
        ((ConstraintLayout) dialog.findViewById(clHdFound)).setOnClickListener(new HdDownloadListener(fragment, dialog));
        dialog.show();
        // Look up the HD variant of the video in the background
        String url = Intrinsics.stringPlus("https://www.facebook.com/watch/?v=", videoId);
        BrowserViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(url, "url");
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchVideoCoroutine(viewModel, url, null));
    }
}
