// Stands in for the Crashlytics callback that opens a native session once the component exists.
package callbacks;

import app.crashreport.NativeSessionManager;

import model.SessionInfo;

import registry.CrashlyticsListenerRegistry;

public final class OpenSessionCallback implements CrashlyticsListenerRegistry.Handler {
    public final String sessionId;
    public final long startedAt;
    public final SessionInfo sessionInfo;

    public OpenSessionCallback(String sessionId, long startedAt, SessionInfo sessionInfo) {
        this.sessionId = sessionId;
        this.startedAt = startedAt;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void handle(Object component) {
        ((NativeSessionManager) component).openNativeSession(sessionId, startedAt, sessionInfo);
    }
}
