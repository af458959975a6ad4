/*
 * Feeds a RecyclerView with saved video rows. Each HistoryModel's file path is used both to load
 * the thumbnail through Glide and to read the file size. Its duration in milliseconds is formatted
 * as clock time next to that size. The row and its more icon get listeners built from the adapter
 * and the model, and HistoryCallback declares the item-click and more-click hooks that the owner
 * supplies.
 */
package app.history.ui;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garnefen.fbvideodownloader.R;
import com.garnefen.fbvideodownloader.model.HistoryModel;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public HistoryCallback callback;
    public ArrayList<HistoryModel> items;

    public HistoryAdapter(HistoryCallback mCallback) {
        super();
        Intrinsics.checkNotNullParameter(mCallback, "mCallback");
        this.callback = mCallback;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // Logs the count on every call, and RecyclerView calls this repeatedly during layout.
        Log.d("TAG", Intrinsics.stringPlus("getItemCount:", Integer.valueOf(this.items.size())));
        return this.items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mListData[position]");
        holder.bind((HistoryModel) obj);
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(HistoryAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final void bind(HistoryModel historyModel) {
            Intrinsics.checkNotNullParameter(historyModel, "historyModel");
            View view = this.itemView;
            Glide.with(view.getContext()).load(historyModel.getPath()).into((AppCompatImageView) view.findViewById(ViewIds.iv_thumb));
            ((AppCompatTextView) view.findViewById(ViewIds.tv_name)).setText(historyModel.getTitle());
            AppCompatTextView textView = (AppCompatTextView) view.findViewById(ViewIds.tv_size);
            Object[] objArr = new Object[2];
            Context context = view.getContext();
            // File.length returns 0 for a path that does not exist, so a missing file shows a zero
            // size instead of failing.
            objArr[0] = Formatter.formatFileSize(context, new File(historyModel.getPath()).length());
            long millis = historyModel.getDuration();
            // Negative durations are clamped to zero so the clock reads 00:00 rather than showing
            // negative fields.
            if (millis < 0) {
                millis = 0;
            }
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            // Each field subtracts the larger units already taken. For example, 3,725,000 ms gives
            // 1 hour, 62 minus 60 = 2 minutes, and 3725 minus 3600 minus 120 = 5 seconds.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
            long seconds = (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.HOURS.toSeconds(hours)) - TimeUnit.MINUTES.toSeconds(minutes);
            // Hours appear only when nonzero, so 3,725,000 ms prints 01:02:05 and 125,000 ms
            // prints 02:05.
            if (hours > 0) {
                objArr[1] = String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
                Intrinsics.checkNotNullExpressionValue(objArr[1], "java.lang.String.format(locale, format, *args)");
            } else {
                objArr[1]=String.format(Locale.getDefault(), "%1$02d:%2$02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
                Intrinsics.checkNotNullExpressionValue(objArr[1], "java.lang.String.format(locale, format, *args)");
            }
            // Joins size and duration with two spaces into one line of the size text view.
            textView.setText(String.format(Locale.getDefault(), "%1$s  %2$s", Arrays.copyOf(objArr, 2)));

            // Listeners are rebuilt on each bind so they hold the model now shown in this recycled
            // row; the more listener also receives the row view.
            view.setOnClickListener(new HistoryItemClickListener(HistoryAdapter.this, historyModel));
            ((AppCompatImageView) view.findViewById(ViewIds.iv_more)).setOnClickListener(new HistoryMoreClickListener(HistoryAdapter.this, view, historyModel));
        }
    }

    public interface HistoryCallback {
        void onItemClick(HistoryModel historyModel);

        void onMoreClick(View view, HistoryModel historyModel);
    }
}
