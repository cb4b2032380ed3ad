/*
 * Builds a lookup table from each Actions constant's ordinal to a fixed case number from 1 to 15,
 * so code can switch on those numbers. Constants not listed here, or absent from the Actions enum
 * at run time, map to 0. The table is filled once, when the class is initialized.
 */
package wear.actions;

import com.thewizrd.shared_resources.actions.Actions;

public abstract class ActionsSwitchMap {
    /**
     * Indexed by Actions ordinal; for example iArr[Actions.WIFI.ordinal()] is 2 and
     * iArr[Actions.TIMEDACTION.ordinal()] is 15.
     */
    public static final int[] $SwitchMap$com$thewizrd$shared_resources$actions$Actions;

    static {
        // Sized by the enum's current constant count, so every ordinal is a valid index.
        int[] iArr = new int[Actions.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one absent constant skips only
        // that entry and leaves its slot at 0.
        try {
            iArr[Actions.BRIGHTNESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Actions.WIFI.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Actions.BLUETOOTH.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Actions.MOBILEDATA.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[Actions.LOCATION.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[Actions.TORCH.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[Actions.LOCKSCREEN.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[Actions.VOLUME.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[Actions.DONOTDISTURB.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[Actions.RINGER.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[Actions.HOTSPOT.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr[Actions.NFC.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr[Actions.BATTERYSAVER.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr[Actions.SLEEPTIMER.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr[Actions.TIMEDACTION.ordinal()] = 15;
        } catch (NoSuchFieldError unused15) {
        }
        // Assigned only after every entry is written; the array itself remains mutable.
        $SwitchMap$com$thewizrd$shared_resources$actions$Actions = iArr;
    }
}
