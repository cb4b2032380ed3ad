/*
 * Holds one snapshot of settings as thirty-one final fields, all set once by a constructor that
 * takes them in ascending parcel-id order. Ids 13, 17, 19, 20, 24 and 33 have no field here. Apart
 * from appId and flags, each name is a type letter followed by the id: s3 is a String, l6 a long,
 * b9 a boolean and i15 an int. The class has no behaviour, so callers read the fields directly.
 */
package app.analytics;

import java.util.ArrayList;

/** The app's settings sent with each analytics call; fields are named by their parcel ids, the app id (2) and consent flags (31) by use. */
public final class SyncSettings {
    public final String appId;
    public final String s3;
    public final String s4;
    public final String s5;
    public final long l6;
    public final long l7;
    public final String s8;
    public final boolean b9;
    public final boolean b10;
    public final long l11;
    public final String s12;
    public final long l14;
    public final int i15;
    public final boolean b16;
    public final boolean b18;
    /**
     * Boxed, unlike the other booleans, so this field can also be null.
     */
    public final Boolean b21;
    public final long l22;
    /**
     * A raw list with no element type, so readers must cast each element they take out.
     */
    public final ArrayList list23;
    public final String s25;
    public final String s26;
    public final String s27;
    public final boolean b28;
    public final long l29;
    public final int i30;
    /**
     * Kept as one String; nothing here parses it into separate flags.
     */
    public final String flags;
    public final int i32;
    public final long l34;
    public final String s35;
    public final String s36;
    public final long l37;
    public final int i38;

    /**
     * There are thirty-one parameters of repeating types, so swapping two arguments of the same
     * type, such as s3 and s4, still compiles.
     */
    public SyncSettings(String appId, String s3, String s4, String s5, long l6, long l7, String s8, boolean b9, boolean b10, long l11, String s12, long l14, int i15, boolean b16, boolean b18, Boolean b21, long l22, ArrayList list23, String s25, String s26, String s27, boolean b28, long l29, int i30, String flags, int i32, long l34, String s35, String s36, long l37, int i38) {
        this.appId = appId;
        this.s3 = s3;
        this.s4 = s4;
        this.s5 = s5;
        this.l6 = l6;
        this.l7 = l7;
        this.s8 = s8;
        this.b9 = b9;
        this.b10 = b10;
        this.l11 = l11;
        this.s12 = s12;
        this.l14 = l14;
        this.i15 = i15;
        this.b16 = b16;
        this.b18 = b18;
        this.b21 = b21;
        this.l22 = l22;
        this.list23 = list23;
        this.s25 = s25;
        this.s26 = s26;
        this.s27 = s27;
        this.b28 = b28;
        this.l29 = l29;
        this.i30 = i30;
        this.flags = flags;
        this.i32 = i32;
        this.l34 = l34;
        this.s35 = s35;
        this.s36 = s36;
        this.l37 = l37;
        this.i38 = i38;
    }
}
