// Stands in for Crashlytics' rollout constants: the JSON encoder of stored rollout assignments.
package rollouts;

import b8.b_2;
import b8.c_2;
import b8.d_2;

import java.io.IOException;
import java.util.Collections;

import profile.TypedHolder;

public final class CrashlyticsConstants {
    private static final c_2 ASSIGNMENT_ENCODER = (value, context) -> {
        RolloutAssignmentRecord record = (RolloutAssignmentRecord) value;
        ((d_2) context).a(b_2.a("rolloutId"), record.rolloutId())
                .a(b_2.a("parameterKey"), record.parameterKey())
                .a(b_2.a("parameterValue"), record.parameterValue())
                .a(b_2.a("variantId"), record.variantId())
                .f(b_2.a("templateVersion"), record.templateVersion());
    };

    public static final TypedHolder holder = new TypedHolder(0, new d8.d_2(
            Collections.<Class<?>, c_2>singletonMap(RolloutAssignmentRecord.class, ASSIGNMENT_ENCODER),
            Collections.<Class<?>, c_2>emptyMap(),
            (value, context) -> {
                throw new IOException("No encoder for " + value.getClass());
            },
            false));

    private CrashlyticsConstants() {
    }
}
