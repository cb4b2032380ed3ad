// Stand-in for Play services wearable's AppTheme.
package com.google.android.gms.wearable;

public final class AppTheme {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public AppTheme(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
