// Stand-in for AndroidX core's configuration helper: the font weight adjustment of a configuration.
package compat;

import android.content.res.Configuration;

public final class ConfigurationUtils {
    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }
}
