// Stand-in for XXPermissions' OnPermissionCallback (obfuscated name e.c.a.c_2): a = onGranted(granted, all), b = onDenied(denied, never).
package e.c.a;

import java.util.List;

public interface c_2 {
    void a(List<String> permissions, boolean all);

    void b(List<String> permissions, boolean never);
}
