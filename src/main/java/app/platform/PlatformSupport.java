/*
 * Provides static helpers that adapt platform results: a job stop reason narrowed to a fixed
 * range, a check for the permission to manage ongoing calls, a typeface reweighted by the
 * configuration's font weight adjustment, and a playback-activity test that falls back to a state
 * switch below Android S.
 */
package app.platform;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.session.PlaybackState;
import android.os.Build;
import android.telecom.TelecomManager;

import compat.ConfigurationUtils;
import com.google.android.material.math.MathUtils;

public abstract class PlatformSupport {

    public static int sanitizeStopReason(JobParameters params) {
        int stopReason = params.getStopReason();
        // Known stop reasons pass through, anything else maps to -512
        return switch (stopReason) {
            // For example, 7 is returned as is, while 16 or -1 becomes -512.
            case 0, 1, 2, 3, 4, 5, 6, 7,
                 8, 9, 10, 11, 12, 13, 14, 15 -> stopReason;
            default -> -512;
        };
    }

    public static boolean hasManageOngoingCallsPermission(Context context) {
        TelecomManager telecomManager = context.getApplicationContext().getSystemService(TelecomManager.class);
        return telecomManager.hasManageOngoingCallsPermission();
    }

    public static Typeface createVariableTypeface(Configuration configuration, Typeface base) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int fontWeightAdjustment = ConfigurationUtils.getFontWeightAdjustment(configuration);
            // No typeface is made when the adjustment is 0 or Integer.MAX_VALUE or when base is
            // null. Below S the method also returns null, so callers must handle null.
            if (fontWeightAdjustment != Integer.MAX_VALUE && fontWeightAdjustment != 0 && base != null) {
                // The weight is clamped to 1..1000, so a base weight of 700 with an adjustment of
                // 400 gives 1100, which is clamped to 1000.
                int newWeight = MathUtils.clamp(base.getWeight() + ConfigurationUtils.getFontWeightAdjustment(configuration), 1, 1000);
                boolean italic = base.isItalic();
                return Typeface.create(base, newWeight, italic);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static final boolean isPlaybackActive(PlaybackState state) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return state.isActive();
        }
        // Below S, the listed playing or transitional states count as active, and any other state,
        // such as paused, stopped or none, returns false.
        switch (state.getState()) {
            case PlaybackState.STATE_PLAYING:
            case PlaybackState.STATE_FAST_FORWARDING:
            case PlaybackState.STATE_REWINDING:
            case PlaybackState.STATE_BUFFERING:
            case PlaybackState.STATE_CONNECTING:
            case PlaybackState.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackState.STATE_SKIPPING_TO_NEXT:
            case PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM:
                return true;
            default:
                return false;
        }
    }
}
