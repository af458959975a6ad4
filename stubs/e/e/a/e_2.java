package e.e.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the runtime-permission library (not served by any registry): it asks the user nothing, it checks.
 * A permission request, made and run through its builder.
 */
public final class e_2 {
    public static final class b_2 {
        private final Context context;
        public e.e.a.b_2 a;
        public String[] b;
        public String c;

        public b_2(Context context, Object unused) {
            this.context = context;
        }

        /**
         * Checks the listed permissions with the platform: the listener hears granted when all are
         * held, else denied with the missing ones. The denied message c is kept as given.
         */
        public void a() {
            List<String> denied = new ArrayList<>();
            for (String permission : b) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            // The listener is called before a() returns, whereas a library that asks the user can
            // only answer after the user has replied.
            if (denied.isEmpty()) {
                a.a();
            } else {
                a.b(denied);
            }
        }
    }
}
