package e.e.a;

import java.util.List;

/**
 * Stand-in for the runtime-permission library (not served by any registry): it asks the user nothing, it checks.
 * The listener of a permission request: a() all granted, b() the ones denied.
 */
public interface b_2 {
    void a();

    void b(List<String> deniedPermissions);
}
