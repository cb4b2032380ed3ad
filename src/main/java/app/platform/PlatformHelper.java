/*
 * Wraps single Android framework calls for velocity tracking, text line height, accessibility node
 * data, job scheduling and fling limits. Each method forwards its arguments to one platform method
 * and returns that method's result.
 */
package app.platform;

import android.app.job.JobScheduler;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

public abstract class PlatformHelper {

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axisNum) {
        return velocityTracker.getAxisVelocity(axisNum);
    }

    public static void setLineHeight(TextView textView, int unit, float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }

    /**
     * The bounds are written into the caller's outBounds instead of being returned, so the caller
     * must supply the Rect.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outBounds) {
        info.getBoundsInWindow(outBounds);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
        return info.isAccessibilityDataSensitive();
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    public static JobScheduler forWorkNamespace(JobScheduler scheduler) {
        // The returned scheduler is limited to jobs in this fixed namespace, so jobs scheduled
        // through it are kept apart from those of the scheduler passed in.
        JobScheduler namespacedJobScheduler = scheduler.forNamespace("androidx.work.systemjobscheduler");
        return namespacedJobScheduler;
    }

    public static int getScaledMaximumFlingVelocity(ViewConfiguration config, int deviceId, int source, int axis) {
        return config.getScaledMaximumFlingVelocity(deviceId, source, axis);
    }

    public static int getScaledMinimumFlingVelocity(ViewConfiguration config, int deviceId, int source, int axis) {
        return config.getScaledMinimumFlingVelocity(deviceId, source, axis);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
