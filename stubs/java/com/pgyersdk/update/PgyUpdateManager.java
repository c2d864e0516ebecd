// Stand-in for the Pgyer update SDK's PgyUpdateManager (update service): there is no update server here, so a check
// never finds a newer version and nothing is shown.
package com.pgyersdk.update;

import android.util.Log;

public class PgyUpdateManager {
    private final boolean forced;

    private PgyUpdateManager(boolean forced) {
        this.forced = forced;
    }

    private void checkForUpdate() {
        Log.d("PgyUpdateManager", "no update server: no newer version (forced=" + forced + ")");
    }

    public static class Builder {
        private boolean forced;

        /** Whether an update found must be installed. */
        public Builder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        /** Checks for an update. */
        public void register() {
            new PgyUpdateManager(forced).checkForUpdate();
        }
    }
}
