package permissions;

import android.app.Application;

/**
 * Stand-in for the runtime-permission library's start-up hook (the app names it PermissionListener):
 * the application hands itself over once from onCreate.
 */
public final class PermissionListener {
    private static Application application;

    private PermissionListener() {
    }

    public static void initialize(Application app) {
        application = app;
    }
}
