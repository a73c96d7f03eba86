// Stand-in for outside mod code (botX) whose work cannot be known: does nothing.
package botX.mod.hook;

import android.app.Activity;

public class ActivityHook {

    private ActivityHook() {
    }

    public static void onStart(Activity activity) {
    }
}
