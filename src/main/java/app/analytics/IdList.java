package app.analytics;

import java.util.ArrayList;

public final class IdList {
    public final ArrayList ids;

    public IdList(ArrayList ids) {
        this.ids = ids;
    }
}
