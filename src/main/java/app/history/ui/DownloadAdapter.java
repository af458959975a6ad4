/*
 * Feeds a RecyclerView with download rows. The adapter holds the item list and inflates one row
 * layout per holder, and the holder's bind fills speed, thumbnail, name, progress and size from a
 * DownloadItem. The play and delete icons get listeners built from this adapter and the item.
 * DownloadCallback declares the delete, play-toggle and retry hooks that the owner supplies.
 */
package app.history.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garnefen.fbvideodownloader.R;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.resources.ViewIds;
import app.download.model.DownloadItem;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    /**
     * Supplied by the owner at construction and checked non-null; the row listeners receive this
     * adapter and can reach it through it.
     */
    public DownloadCallback callback;
    /**
     * Starts empty and is read directly by position, so a change to it needs a notify call before
     * the list redraws.
     */
    public ArrayList<DownloadItem> items;

    public DownloadAdapter(DownloadCallback downloadCallback) {
        super();
        Intrinsics.checkNotNullParameter(downloadCallback, "downloadCallback");
        this.callback = downloadCallback;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mListFileDownload[position]");
        // The position is passed on so that the delete listener built in bind receives it.
        holder.bind((DownloadItem) obj, position);
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public DownloadViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(DownloadAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final void bind(DownloadItem downloadItem, int position) {
            Intrinsics.checkNotNullParameter(downloadItem, "downloadItem");
            View view = this.itemView;
            int downloadStatus = downloadItem.status;
            // The middle test reduces to status 102. Statuses 101, 102 and 107 show the pause icon
            // and a live speed, while 104 and 106 show the play icon with a text label. Any other
            // status leaves the icon and the speed text as they are.
            if (downloadStatus == 101 || (downloadStatus == 104 ? false : downloadStatus == 102) || downloadStatus == 107) {
                ((AppCompatImageView) view.findViewById(ViewIds.iv_play)).setImageResource(R.drawable.ic_pause_download);
                double speed = downloadItem.speed;
                // Speed is scaled by 1024 at each step, and the largest unit above 1 wins. For
                // example, 2048 gives mb 2.0 and "2.0 MB/s", while exactly 1024 gives mb 1.0,
                // which is not above 1, so it prints "1024.0 kB/s".
                double mb = speed / 1024;
                double gb = mb / 1024;
                double tb = gb / 1024;
                DecimalFormat formatter = new DecimalFormat("0.0");
                ((AppCompatTextView) view.findViewById(ViewIds.tv_speed)).setText(tb > 1 ? Intrinsics.stringPlus(formatter.format(tb), " TB/s") : gb > 1 ? Intrinsics.stringPlus(formatter.format(gb), " GB/s") : mb > 1 ? Intrinsics.stringPlus(formatter.format(mb), " MB/s") : Intrinsics.stringPlus(formatter.format(speed), " kB/s"));
            } else if (downloadStatus == 104) {
                ((AppCompatImageView) view.findViewById(ViewIds.iv_play)).setImageResource(R.drawable.ic_play_download);
                ((AppCompatTextView) view.findViewById(ViewIds.tv_speed)).setText(view.getContext().getString(R.string.action_pause));
            } else if (downloadStatus == 106) {
                ((AppCompatImageView) view.findViewById(ViewIds.iv_play)).setImageResource(R.drawable.ic_play_download);
                ((AppCompatTextView) view.findViewById(ViewIds.tv_speed)).setText(view.getContext().getString(R.string.action_failed));
            }
            String thumb = downloadItem.thumb;
            // Without a thumbnail URL a bundled placeholder is set, so a recycled row does not
            // keep another item's image.
            if (thumb != null) {
                Glide.with(view.getContext()).load(thumb).into((ImageView) view.findViewById(ViewIds.iv_thumb));
            } else {
                ((ImageView) view.findViewById(ViewIds.iv_thumb)).setImageResource(R.drawable.ic_thumb_d);
            }
            ((AppCompatTextView) view.findViewById(ViewIds.tv_name)).setText(downloadItem.name);
            ((ProgressBar) view.findViewById(ViewIds.progress_bar)).setProgress(downloadItem.progress);
            ((AppCompatTextView) view.findViewById(ViewIds.tvPercent)).setText(Intrinsics.stringPlus(String.valueOf(downloadItem.progress), "%"));
            ((AppCompatTextView) view.findViewById(ViewIds.tvDownloadPerSize)).setText(downloadItem.downloadPerSize);
            ((AppCompatImageView) view.findViewById(ViewIds.iv_play)).setOnClickListener(new DownloadToggleListener(downloadItem, DownloadAdapter.this));
            ((AppCompatImageView) view.findViewById(ViewIds.iv_delete)).setOnClickListener(new DeleteClickListener(DownloadAdapter.this, downloadItem, position));
        }
    }

    public interface DownloadCallback {
        void onDelete(DownloadItem downloadItem);

        void onPlayToggle(DownloadItem downloadItem);

        void onRetry(DownloadItem downloadItem);
    }
}
