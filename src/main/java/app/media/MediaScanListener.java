package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.bus.BusEvent;

import h.a.a.c_2;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * Holds no state, so one shared instance can serve every scan request.
     */
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        c_2 bus = c_2.b();
        // The scanned path and URI are ignored; every completed scan posts the same "Completed"
        // event with type 0.
        BusEvent event = new BusEvent("Completed", 0);
        // keep the latest event per type so late subscribers still receive it
        synchronized (bus.f) {
            bus.f.put(event.getClass(), event);
        }
        bus.f(event);
    }
}
