package io.dcloud.H591BDE87.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the activities that registered themselves with addActivity, so that a flow (login,
 * payment, logout) can close the screens it opened.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        // Made on the first call. The stack itself is static, so it is shared regardless of the
        // instance.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Finishes the activity registered last.
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // lastElement is the activity added most recently.
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finishing, so it leaves the stack even when it is already finishing.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, so the stack is not changed while it is being walked.
        activityStack.clear();
    }
}
