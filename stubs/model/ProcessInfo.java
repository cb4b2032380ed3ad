// Stands in for Crashlytics' process details.
package model;

public abstract class ProcessInfo {
}
