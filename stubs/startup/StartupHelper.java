// Stand-in for the Google Mobile Ads SDK (not served): its start-up helper, which holds the application.
package startup;

import android.app.Application;

public final class StartupHelper {
    public final Application application;

    public StartupHelper(Application application) {
        this.application = application;
    }
}
