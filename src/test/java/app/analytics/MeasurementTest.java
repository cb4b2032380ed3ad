/*
 * Tests analytics pieces against a fake remote service. Consent senders call the remote when one
 * is bound, and otherwise log and drop the request, as they also do when it throws. The app
 * instance id is returned only when storage consent is granted both in the sync settings and in
 * the stored consent. Blocking runnables store one result per mode and wake a thread waiting on
 * their reference. Retry backoff delays double per attempt up to a cap.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    private static final class Remote implements RemoteService {
        final List<String> calls = new ArrayList<>();
        /**
         * When set, every consent call throws RemoteException("gone") instead of recording.
         */
        boolean fail;

        private void call(String name, SyncSettings settings) throws RemoteException {
            if (fail) {
                throw new RemoteException("gone");
            }
            calls.add(name + " " + settings.appId + " " + settings.flags);
        }

        @Override
        public void setDmaConsent(SyncSettings settings) throws RemoteException {
            call("dma", settings);
        }

        @Override
        public void setStorageConsent(SyncSettings settings) throws RemoteException {
            call("storage", settings);
        }

        /**
         * Echoes the bundle's "k" string so the test can tell that the stored bundle was passed
         * through.
         */
        @Override
        public Object requestData(SyncSettings settings, Bundle bundle) {
            return bundle.getString("k");
        }

        @Override
        public Object requestUploadData(SyncSettings settings, IdList destinations) {
            // Returns the destinations' id list so the caller's choice of destinations is visible
            // in the result.
            return destinations.ids;
        }
    }

    @Test
    public void consentIsSentWhenBoundElseLoggedAndDropped() {
        AnalyticsService service = new AnalyticsService("app1");
        service.consent = "G101";
        ServiceConnector connector = service.getServiceConnector();
        // With no remote bound, each sender only logs a failure. Per the log text, kind 1 is the
        // DMA consent and kind 2 the storage consent.
        new ConsentSender(connector, 1).run();
        new ConsentSender(connector, 2).run();
        assertEquals(List.of("Failed to send Dma consent settings to service", "Failed to send storage consent settings to service"), service.logger.lines);

        Remote remote = new Remote();
        // Once the fake is bound, both senders reach it with the app id and the consent flags, and
        // sent counts the two successful deliveries.
        connector.remote = remote;
        new ConsentSender(connector, 1).run();
        new ConsentSender(connector, 2).run();
        assertEquals(List.of("dma app1 G101", "storage app1 G101"), remote.calls);
        assertEquals(2, connector.sent);

        // A throwing remote gives a different log line with the exception appended, the third line
        // overall. Failed sends leave sent at 2.
        remote.fail = true;
        new ConsentSender(connector, 1).run();
        assertEquals("Failed to send Dma consent settings to the service: android.os.RemoteException: gone", service.logger.lines.get(2));
        assertEquals(2, connector.sent);
    }

    @Test
    public void appInstanceIdNeedsAnalyticsStorageGrantedTwice() {
        AppMeasurement measurement = new AppMeasurement();
        AnalyticsService service = new AnalyticsService("app1");
        service.consent = "G111";
        // The sync settings take service.consent as it stands at the call, so granted carries
        // "G111" and denied carries "G110".
        SyncSettings granted = service.getServiceConnector().createSyncSettings(false);
        service.consent = "G110";
        SyncSettings denied = service.getServiceConnector().createSyncSettings(false);

        // Traced cases: granted settings with stored "G111" return the id. Denied settings with
        // "G111" return null. Granted settings with stored "G110" also return null.
        measurement.consents.put("app1", ConsentSettings.fromFlags(100, "G111"));
        String id = (String) new AsyncCallable(measurement, granted).call();
        assertEquals(measurement.loadAppInfo(granted).getAppInstanceId(), id);
        assertNull(new AsyncCallable(measurement, denied).call());
        measurement.consents.put("app1", ConsentSettings.fromFlags(100, "G110"));
        assertNull(new AsyncCallable(measurement, granted).call());
        assertEquals("Analytics storage consent denied. Returning null app instance id", measurement.logger.lines.get(1));
    }

    /**
     * The waiter counts the latch down while holding the reference's monitor, and wait() is what
     * releases it. The task therefore cannot take the monitor before the waiter is waiting, so a
     * notify cannot be missed. The join with a 5 s limit passes only if the task notifies the
     * reference.
     */
    private static void runWhileWaiting(Runnable task, AtomicReference reference) throws Exception {
        CountDownLatch waiting = new CountDownLatch(1);
        Thread waiter = new Thread(() -> {
            synchronized (reference) {
                waiting.countDown();
                try {
                    reference.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        waiter.start();
        waiting.await();
        task.run();
        waiter.join(5000);
        assertFalse(waiter.isAlive());
    }

    @Test
    public void blockingRunnableStoresEachModeAndWakesWaiter() throws Exception {
        AnalyticsService service = new AnalyticsService("app1");
        // Config values are keyed "appId:flag name". Only the string and int flags are set here,
        // so the long, double and boolean results (-1, -3.0, false) do not come from these values.
        service.config.values.put("app1:measurement.test.string_flag", "on");
        service.config.values.put("app1:measurement.test.int_flag", "7");
        OwnerHolder owner = new OwnerHolder(service);
        Object[] expected = {"on", -1L, 7, -3.0, false};
        for (int mode = 0; mode < expected.length; mode++) {
            AtomicReference reference = new AtomicReference();
            runWhileWaiting(new BlockingRunnable(owner, reference, mode), reference);
            assertEquals(expected[mode], reference.get());
        }

        // Mode 5 needs a bound remote and passes the stored settings bundle to requestData, which
        // the fake answers with that bundle's "k" value.
        service.getServiceConnector().remote = new Remote();
        service.settings.bundles.stored.putString("k", "v");
        AtomicReference reference = new AtomicReference();
        runWhileWaiting(new BlockingRunnable(owner, reference, 5), reference);
        assertEquals("v", reference.get());
        // Run directly without a waiter. Mode 6 asks for upload data, and the fake hands back the
        // destination ids, here only the client destination.
        new BlockingRunnable(owner, reference, 6).run();
        assertEquals(List.of(Destination.SGTM_CLIENT.id), reference.get());
    }

    @Test
    public void retryBackoffDoublesUpToTheMaximum() {
        // nextDelay is an absolute time set at construction to about now plus 15000 ms. It was
        // computed just before `before` was read, so it cannot exceed before + 15000.
        RetryBackoff backoff = new RetryBackoff(new AppMeasurement());
        long before = System.currentTimeMillis();
        assertTrue(backoff.nextDelay <= before + 15000 && backoff.nextDelay > before + 14000);
        // Worked values: attempts 1, 2 and 3 give 15000, 30000 and 60000 ms as the delay doubles.
        // Attempt 40 is held at the 3600000 ms cap.
        long[] expected = {15000, 30000, 60000, 3600000};
        int[] attempts = {1, 2, 3, 40};
        for (int i = 0; i < attempts.length; i++) {
            backoff.attempts = attempts[i];
            long start = System.currentTimeMillis();
            long at = backoff.computeDelay();
            long end = System.currentTimeMillis();
            // computeDelay returns an absolute time, so it is bounded by the clock reads taken
            // before and after the call.
            assertTrue(at >= start + expected[i] && at <= end + expected[i]);
        }
    }
}
