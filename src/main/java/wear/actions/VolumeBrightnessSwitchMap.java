/*
 * Lookup table from Actions ordinals to case numbers: 1 for VOLUME and 2 for BRIGHTNESS, with
 * every other ordinal left at 0. It is built once, when the class is initialized.
 */
package wear.actions;

import com.thewizrd.shared_resources.actions.Actions;

public abstract class VolumeBrightnessSwitchMap {
    public static final int[] $SwitchMap$com$thewizrd$shared_resources$actions$Actions;

    static {
        int[] iArr = new int[Actions.values().length];
        // A constant absent at run time raises NoSuchFieldError, which leaves its slot at 0.
        try {
            iArr[Actions.VOLUME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Actions.BRIGHTNESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$thewizrd$shared_resources$actions$Actions = iArr;
    }
}
