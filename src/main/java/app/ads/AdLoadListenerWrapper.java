/*
 * Holds an AdLoader together with its AdLoadCallback in one object that implements c_2.
 */
package app.ads;

import e.d.b.b.a.z.a.c_2;

public final class AdLoadListenerWrapper implements c_2 {

    public final AdLoader adLoader;
    public final AdLoader.AdLoadCallback listener;

    public AdLoadListenerWrapper(AdLoader adLoader, AdLoader.AdLoadCallback callback) {
        this.adLoader = adLoader;
        listener = callback;
    }
}
