package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.bus.BusEvent;

import org.greenrobot.eventbus.EventBus;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Holds no state, so one shared instance can serve every scan request.
     */
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        EventBus bus = EventBus.getDefault();
        // The scanned path and URI are ignored; every completed scan posts the same "Completed"
        // event with type 0.
        BusEvent event = new BusEvent("Completed", 0);
        // keep the latest event per type so late subscribers still receive it
        bus.postSticky(event);
    }
}
