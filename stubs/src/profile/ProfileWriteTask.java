// Stand-in for profileinstaller's background profile write; no ART profile is shipped, so it has nothing to write.
package profile;

import android.content.Context;

public final class ProfileWriteTask implements Runnable {
    public ProfileWriteTask(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
