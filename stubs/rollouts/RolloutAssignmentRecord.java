// Stands in for Crashlytics' stored rollout assignment.
package rollouts;

public record RolloutAssignmentRecord(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
}
