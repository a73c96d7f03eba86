// Stand-in for outside mod code (botX) whose work cannot be known: does nothing.
package botX.mod.m;

import android.content.Context;

public class ModLoader {

    private ModLoader() {
    }

    public static void get(Context context) {
    }
}
