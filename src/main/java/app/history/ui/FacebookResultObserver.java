/*
 * Handles each fetched FacebookModel. It first closes the loading dialog that
 * FetchLinkClickListener opened. When neither URL was found, it may post the link field's text on
 * the EventBus. Otherwise it builds the found-video popup, shows which HD panel applies, fills in
 * the size labels, and wires each option to its own click listener. The popup is stored in the
 * fragment's foundVideoDialog field.
 */
package app.history.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.resources.ViewIds;
import app.bus.BusEvent;
import app.bus.FacebookModel;
import app.ui.FileSizeKt;
import app.utils.AppUtils;

import com.garnefen.fbvideodownloader.R;

import org.greenrobot.eventbus.EventBus;

public final class FacebookResultObserver implements Observer {

    /**
     * Fragment whose loading dialog, clipboard manager, view and foundVideoDialog field this
     * observer reads and writes.
     */
    public final FacebookFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ClipData clipData;
        ClipData.Item itemAt;
        CharSequence text;
        FacebookFragment fragment = this.fragment;
        FacebookModel facebookModel = (FacebookModel) obj;
        // Dismissed before the branch, so the loading dialog closes on both the empty-result path
        // and the found path.
        Dialog dialog = fragment.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        View view = null;
        // No URL came back. The clipboard only decides whether to post: if its first clip item has
        // non-empty text, the current text of the link field, not the clipboard text, is posted as
        // a BusEvent with code 100. Otherwise the method returns with no popup.
        if (facebookModel.getSdUrl() == null && facebookModel.getHdUrl() == null) {
            String item = null;
            ClipboardManager clipboardManager = fragment.clipboardManager;
            if (clipboardManager == null || (clipData = clipboardManager.getPrimaryClip()) == null) {
                itemAt = null;
            } else {
                itemAt = clipData.getItemAt(0);
            }
            if (!(itemAt == null || (text = itemAt.getText()) == null)) {
                item = text.toString();
            }
            if (!TextUtils.isEmpty(item)) {
                View fragmentView = fragment.getView();
                // Expects the fragment's view to exist, because the fallback here is the view
                // variable, which is still null at this point.
                EventBus.getDefault().post(new BusEvent(String.valueOf(((AppCompatEditText) ((fragmentView != null ? fragmentView.findViewById(ViewIds.edt_link) : view))).getText()), 100));
                return;
            }
            return;
        }
        // A new dialog is built for each result and stored on the fragment, which dismisses it
        // when its view is torn down.
        Dialog dialog2 = new Dialog(fragment.requireActivity(), R.style.MyDialog);
        fragment.foundVideoDialog = dialog2;
        dialog2.setContentView(R.layout.popup_found_video);
        // With no HD URL, only the not-found HD panel is made visible. With one, only the found
        // panel shows, and its size label is filled from the HD URL.
        if (facebookModel.getHdUrl() == null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) dialog2.findViewById(ViewIds.cl_hd_looking);
            AppUtils.setVisible(constraintLayout, false);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) dialog2.findViewById(ViewIds.cl_hd_found);
            AppUtils.setVisible(constraintLayout2, false);
            ConstraintLayout constraintLayout3 = (ConstraintLayout) dialog2.findViewById(ViewIds.cl_hd_not_found);
            if (constraintLayout3 != null) {
                AppUtils.setVisible(constraintLayout3, true);
            }
        } else {
            ConstraintLayout constraintLayout4 = (ConstraintLayout) dialog2.findViewById(ViewIds.cl_hd_found);
            if (constraintLayout4 != null) {
                AppUtils.setVisible(constraintLayout4, true);
            }
            ConstraintLayout constraintLayout5 = (ConstraintLayout) dialog2.findViewById(ViewIds.cl_hd_looking);
            if (constraintLayout5 != null) {
                AppUtils.setVisible(constraintLayout5, false);
            }
            ConstraintLayout constraintLayout6 = (ConstraintLayout) dialog2.findViewById(ViewIds.cl_hd_not_found);
            if (constraintLayout6 != null) {
                AppUtils.setVisible(constraintLayout6, false);
            }
            FileSizeKt.showContentLength((AppCompatTextView) dialog2.findViewById(ViewIds.tv_hd_length), facebookModel.getHdUrl());
        }
        // When an SD URL exists, its size label is filled in the same way as the HD one.
        if (facebookModel.getSdUrl() == null) {
            dialog2.dismiss();
        } else {
            FileSizeKt.showContentLength((AppCompatTextView) dialog2.findViewById(ViewIds.tv_sd_length), facebookModel.getSdUrl());
        }
        ((AppCompatImageView) dialog2.findViewById(ViewIds.iv_close)).setOnClickListener(new DialogDismissListener(dialog2));
        ((ConstraintLayout) dialog2.findViewById(ViewIds.cl_watch)).setOnClickListener(new WatchVideoClickListener(fragment, facebookModel));
        ((ConstraintLayout) dialog2.findViewById(ViewIds.cl_sd)).setOnClickListener(new FacebookDownloadClickListener(dialog2, fragment, facebookModel));
        ((ConstraintLayout) dialog2.findViewById(ViewIds.cl_hd_found)).setOnClickListener(new DownloadClickListener(dialog2, fragment, facebookModel));
        // Shown only after every listener is attached: the close icon dismisses, watch opens the
        // preview, the SD row goes to FacebookDownloadClickListener and the HD-found row to
        // DownloadClickListener, each holding this dialog and model.
        dialog2.show();
    }

    public FacebookResultObserver(FacebookFragment fragment) {
        this.fragment = fragment;
    }

}
