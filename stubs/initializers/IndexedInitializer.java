// Stands in for a merged lazy initializer; index 2 gives the analytics instance of the default app.
package initializers;

import appcore.AppInstance;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

public final class IndexedInitializer implements Function0<Object> {
    public final int index;

    public IndexedInitializer(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        if (index != 2) {
            throw new IllegalStateException("No initializer " + index);
        }
        return FirebaseAnalytics.getInstance(AppInstance.getDefault().getApplicationContext());
    }
}
