// Stands in for Remote Config's rollout assignment.
package remoteconfig;

public abstract class RolloutAssignment {
}
