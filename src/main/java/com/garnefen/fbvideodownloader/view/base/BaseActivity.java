/*
 * Serves as the common base for the app's screens. onCreate inflates the layout each subclass
 * names through getLayoutResId and only then calls the subclass's setupViews, so views exist
 * before they are looked up. It also builds a non-cancelable exit dialog from the popup_exit_app
 * layout, gives its two buttons rate listeners, and dismisses that dialog when the activity is
 * destroyed.
 */
package com.garnefen.fbvideodownloader.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.garnefen.fbvideodownloader.R;

import app.resources.ViewIds;
import app.rate.RateAppClickListener;
import app.rate.RateLaterClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Class BaseActivity.
 */
abstract public class BaseActivity extends AppCompatActivity {

    /**
     * Holds the last dialog built by showExitDialog; onDestroy clears it so the destroyed activity
     * no longer refers to it.
     */
    public AlertDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getLayoutResId());
        this.setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.exitDialog != null) {
            AlertDialog alertDialog = this.exitDialog;
            if (alertDialog != null)
                alertDialog.dismiss();
            this.exitDialog = null;
        }
    }

    /**
     * Show exit dialog.
     *
     * @param action the value handed to both button listeners.
     */
    public final void showExitDialog(int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With cancelable off, the back key and outside taps do not dismiss the dialog.
        builder.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_exit_app, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(this@BaseActivity).inflate(R.layout.popup_exit_app, null)");
        builder.setView(view);
        AppCompatButton btnEvaluate = view.findViewById(ViewIds.btn_evaluate);
        btnEvaluate.setOnClickListener(new RateAppClickListener(this, action));
        AppCompatButton btnLater = view.findViewById(ViewIds.btn_later);
        btnLater.setOnClickListener(new RateLaterClickListener(this, action));
        // Each call builds a new dialog and replaces the stored one.
        this.exitDialog = builder.create();
        AlertDialog alertDialog = this.exitDialog;
        if (alertDialog != null)
            alertDialog.show();
    }

    /**
     * Gets the current layout res id of the activity.
     *
     * @return the current layout res id.
     */
    abstract public int getLayoutResId();

    abstract public void setupViews();
}
