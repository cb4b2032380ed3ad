// Stands in for Crashlytics' static session data handed to a native session.
package model;

public final class SessionInfo {
}
