package app.history.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.garnefen.fbvideodownloader.view.base.BaseActivity;

import app.utils.AppUtils;

public final class RateAppResultListener implements ActivityResultCallback {

    public final HistoryFragment historyFragment;

    @Override
    public final void onActivityResult(Object result) {
        HistoryFragment fragmentHistory = this.historyFragment;
        ActivityResult result1 = (ActivityResult) result;
        // Acts only on result code 888; any other result is ignored.
        if (result1.getResultCode() == 888) {
            long sinceLastShown = System.currentTimeMillis() - AppUtils.getLong("LAST_TIME_SHOW_RATE");
            // Shows the dialog at most once per 360000 ms (six minutes), and only while the saved
            // "rate_app" flag is false; the timestamp is updated even when the activity is null.
            if (!AppUtils.getBoolean("rate_app") && sinceLastShown >= 360000L) {
                BaseActivity homeActivity = fragmentHistory.homeActivity;
                if (homeActivity != null) {
                    homeActivity.showExitDialog(2);
                }
                AppUtils.putLong("LAST_TIME_SHOW_RATE", System.currentTimeMillis());
            }
        }
    }

    public RateAppResultListener(HistoryFragment historyFragment) {
        this.historyFragment = historyFragment;
    }
}
