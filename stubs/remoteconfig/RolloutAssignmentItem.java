// Stands in for Remote Config's built rollout assignment.
package remoteconfig;

public final class RolloutAssignmentItem extends RolloutAssignment {
    public final String rolloutId;
    public final String parameterKey;
    public final String parameterValue;
    public final String variantId;
    public final long templateVersion;

    /**
     * Null strings are kept here. Remote Config's builder throws a NullPointerException on them.
     */
    public RolloutAssignmentItem(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
        this.rolloutId = rolloutId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.variantId = variantId;
        this.templateVersion = templateVersion;
    }
}
