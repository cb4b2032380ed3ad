/*
 * Checks that a native session manager reports not initialized, no session and the no-op logger
 * until a delegate is provided through its registry, and that it queues an open-session request in
 * the meantime. After provide it forwards queries to the delegate and replays the open call with
 * the same session id and info.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import callbacks.OpenSessionCallback;

import model.SessionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registry.CrashlyticsListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class NativeSessionManagerTest {
    @Test
    public void answersNoUntilDelegateAndDefersOpen() {
        CrashlyticsListenerRegistry registry = new CrashlyticsListenerRegistry();
        NativeSessionManager manager = new NativeSessionManager(registry);
        assertFalse(manager.isInitialized());
        assertFalse(manager.hasSession("s1"));
        assertSame(NativeSessionManager.NOOP_LOGGER, manager.loggerFor("s1"));

        SessionInfo info = new SessionInfo();
        manager.openNativeSession("s1", 5L, info);
        // Opening a session with no delegate leaves two pending entries in the registry.
        assertEquals(2, registry.pending.size());

        CrashlyticsListenerRegistry delegateRegistry = new CrashlyticsListenerRegistry();
        NativeSessionManager delegate = new NativeSessionManager(delegateRegistry);
        // Providing the delegate makes the manager answer every query with the delegate's results.
        registry.provide(delegate);
        assertSame(delegate, manager.delegate.get());
        assertEquals(delegate.isInitialized(), manager.isInitialized());
        assertSame(delegate.loggerFor("s1"), manager.loggerFor("s1"));
        // The replayed open lands in the delegate's own registry as its second pending entry,
        // since the delegate has no delegate either.
        OpenSessionCallback open = (OpenSessionCallback) delegateRegistry.pending.get(1);
        assertEquals("s1", open.sessionId);
        assertSame(info, open.sessionInfo);
    }
}
