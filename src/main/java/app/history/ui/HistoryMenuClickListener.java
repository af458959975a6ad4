/*
 * Menu handler for one finished video. When delete is chosen it shows a yes/no dialog, and only
 * yes calls HistoryFragment.deleteVideo with the held entry.
 */
package app.history.ui;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.garnefen.fbvideodownloader.R;
import com.garnefen.fbvideodownloader.model.HistoryModel;

import app.ui.CallbackClickListener;
import app.ui.DismissClickListener;
import kotlin.Unit;

/**
 * Holds the fragment and a history entry; its menu's delete asks first, then deletes the video.
 */
public final class HistoryMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final HistoryFragment fragment;
    public final HistoryModel historyModel;

    public HistoryMenuClickListener(HistoryFragment historyFragment, HistoryModel historyModel) {
        this.fragment = historyFragment;
        this.historyModel = historyModel;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other item returns false, so the menu treats it as not handled here.
        if (item.getItemId() != R.id.action_delete) {
            return false;
        }
        new AlertDialog.Builder(fragment.requireContext())
                .setMessage(R.string.content_delete)
                .setPositiveButton(R.string.action_yes, new CallbackClickListener(() -> {
                    fragment.deleteVideo(historyModel);
                    // CallbackClickListener takes a Kotlin function, so the lambda has to return
                    // Unit.
                    return Unit.INSTANCE;
                }))
                .setNegativeButton(R.string.action_no, DismissClickListener.INSTANCE)
                .show();
        // True marks the delete item as handled whatever the dialog answer turns out to be.
        return true;
    }

}
