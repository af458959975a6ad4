/*
 * Starts a link fetch: it opens a loading dialog, reads the fragment's link field, and launches
 * FetchLinkCoroutine in the BrowserViewModel's scope. The dialog is kept in
 * fragment.loadingDialog, so FacebookResultObserver can close it when the model result arrives.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import com.garnefen.fbvideodownloader.R;

import app.resources.ViewIds;
import app.viewmodel.BrowserViewModel;
import app.viewmodel.FetchLinkCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FetchLinkClickListener implements android.view.View.OnClickListener {

    public final FacebookFragment fragment;

    @Override
    public final void onClick(View view) {
        FacebookFragment fragment = this.fragment;
        // Each click stores a fresh dialog in the shared field, replacing the reference to any
        // earlier one.
        fragment.loadingDialog = new Dialog(fragment.requireActivity());
        Dialog dialog = fragment.loadingDialog;
        if (dialog != null) {
            dialog.setContentView(R.layout.popup_loading);
        }
        Dialog dialog2 = fragment.loadingDialog;
        if (dialog2 != null) {
            dialog2.show();
        }
        BrowserViewModel browserViewModel = (BrowserViewModel) fragment.viewModel.getValue();
        View view2 = fragment.getView();
        String str = String.valueOf(((AppCompatEditText) (view2 == null ? null : view2.findViewById(ViewIds.edt_link))).getText());
        // The coroutine runs in viewModelScope with default start, so the fetch is not tied to
        // this click and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(browserViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLinkCoroutine(browserViewModel, str, null));
    }

    public FetchLinkClickListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

}
