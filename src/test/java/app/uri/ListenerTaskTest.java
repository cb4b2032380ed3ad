/*
 * Runs ListenerTask with different arguments and kind numbers and checks the side effect of each,
 * gathering observable effects in the shared calls list. request builds a PendingRequest whose
 * onNotifyFailed records "failed", so failure reports land in the same list as delivered values.
 * Broker is a ServiceBroker whose connect throws SecurityException when scopes is null and
 * otherwise records the accessor. Its disconnect methods record their argument or "disconnect".
 * The last test swaps the thread's uncaught-exception handler to capture a failing block run by a
 * DispatchQueue.
 */
package app.uri;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.PendingRequest;
import api.ServiceBroker;
import coroutines.TaskDispatcher;
import coroutines.TaskMessage;
import app.wearable.data.AccountHolder;
import common.ConnectionResult;
import delivery.Delivery;
import dispatch.DispatchQueue;
import fragment.Registration;
import kotlinx.coroutines.ExecutorsKt;
import manager.ApiManager;
import manager.ConnectionTask;
import manager.SignInCoordinator;
import workmodel.WorkSpec;
import scheduler.SystemJobScheduler;
import results.SignInResponse;
import support.AccountAccessor;
import support.AccountAccessorProxy;
import support.ResolveAccountResponse;
import wear.CapabilityInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ListenerTaskTest {
    final List<Object> calls = new ArrayList<>();

    PendingRequest request(Object value, int kind) {
        return new PendingRequest(value, kind) {
            @Override public void onNotifyFailed() { calls.add("failed"); }
        };
    }

    @Test
    public void uiAndListenerKinds() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        Registration.Fragment fragment = new Registration.Fragment();
        fragment.view = new View(parent.getContext());
        parent.addView(fragment.view);
        // For a REMOVED registration, running the task detaches the fragment's view from its
        // parent and drops the registration from the awaiting list.
        Registration registration = new Registration(fragment, Registration.State.REMOVED);
        ArrayList<Object> awaiting = new ArrayList<>(List.of(registration));
        new ListenerTask(registration, 5, awaiting).run();
        assertEquals(0, parent.getChildCount());
        assertTrue(awaiting.isEmpty());

        new ListenerTask(Typeface.DEFAULT, 6, request((font.TypefaceCallback) calls::add, 0)).run();
        // A null callback records nothing and reports no failure.
        new ListenerTask(Typeface.DEFAULT, 6, request(null, 0)).run();
        new ListenerTask("value", 7, (function.ValueConsumer) calls::add).run();
        // Only the typeface from the first callback and the consumed value appear.
        assertEquals(List.of(Typeface.DEFAULT, "value"), calls);

        calls.clear();
        CapabilityInfo capability = new CapabilityInfo("cap", List.of());
        AccountHolder message = new AccountHolder(1, "/p", null, "n");
        new ListenerTask(request(capability, 24), 9, new Delivery((CapabilityCallback) calls::add)).run();
        new ListenerTask(request(message, 3), 9, new Delivery((MessageCallback) calls::add)).run();
        // The null delivery target and the wrong-typed target each leave one "failed". The wrong
        // type also throws ClassCastException.
        new ListenerTask(request(message, 3), 9, new Delivery(null)).run();
        assertThrows(ClassCastException.class, () -> new ListenerTask(request(message, 3), 9, new Delivery(new Object())).run());
        assertEquals(List.of(capability, message, "failed", "failed"), calls);

        calls.clear();
        int[] frames = {2};
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        // The lambda answers true on its first two calls (frames 2, then 1) and false on the third
        // (frames 0), leaving frames at -1. The assertion below shows the task kept polling until
        // it got false.
        behavior.viewDragHelper = () -> frames[0]-- > 0;
        View settling = new View(parent.getContext());
        // Attaches the view to a live activity so work posted on it can run when the looper is
        // idled.
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(settling);
        new ListenerTask(behavior, settling, true).run();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(-1, frames[0]);

        TaskMessage taskMessage = new TaskMessage() {};
        new ListenerTask((TaskDispatcher) calls::add, 12, taskMessage).run();
        WorkSpec spec = new WorkSpec("id1", "Worker", new work.Constraints(), false);
        // The scheduler callback receives an array of specs, and addAll records each one.
        new ListenerTask(new SystemJobScheduler(specs -> calls.addAll(Arrays.asList(specs))), 13, spec).run();
        assertEquals(List.of(taskMessage, spec), calls);
    }

    class Broker implements ServiceBroker {
        /**
         * Returned by requiresSignIn, so a test can switch between the plain connect path and the
         * sign-in path.
         */
        boolean signIn;
        public boolean requiresSignIn() { return signIn; }
        public void connect(AccountAccessor a, Set scopes) { if (scopes == null) throw new SecurityException(); calls.add(a); }
        Set scopes = Set.of("scope");
        public Set getScopes() { return scopes; }
        public void disconnect(String reason) { calls.add(reason); }
        public void disconnect() { calls.add("disconnect"); }
    }

    /**
     * Builds a response whose outer result is 0 and whose account part carries resolveCode and the
     * given accessor binder.
     */
    static SignInResponse signedIn(int resolveCode, Binder accessor) {
        return new SignInResponse(1, new ConnectionResult(0), new ResolveAccountResponse(1, accessor, new ConnectionResult(resolveCode), false, false));
    }

    @Test
    public void connectionAndSignInKinds() {
        Broker broker = new Broker();
        ConnectionTask task = new ConnectionTask(broker, new ApiManager(), "api");
        // No client is registered under "api" yet, so nothing is recorded.
        new ListenerTask(task, 8, new ConnectionResult(0)).run();
        assertTrue(calls.isEmpty());
        // The client records the status code of each result it receives.
        task.manager.clients.put("api", (result, error) -> calls.add(result.statusCode));
        new ListenerTask(task, 8, new ConnectionResult(7)).run();
        new ListenerTask(task, 8, new ConnectionResult(0)).run();
        // Result 7 reaches the client as 7, while success result 0 leaves a null status in the
        // record.
        assertEquals(Arrays.asList(7, (Object) null), calls);

        calls.clear();
        broker.signIn = true;
        // With sign-in required, a success result records nothing by itself.
        new ListenerTask(task, 8, new ConnectionResult(0)).run();
        Binder remote = new Binder();
        SignInCoordinator signIn = new SignInCoordinator(task, broker, Set.of("scope"));
        new ListenerTask(signIn, 10, signedIn(0, remote)).run();
        // A successful sign-in connects with an AccountAccessorProxy wrapping the binder, then
        // records "disconnect".
        assertEquals(remote, ((AccountAccessorProxy) calls.get(0)).asBinder());
        assertEquals("disconnect", calls.get(1));

        calls.clear();
        new ListenerTask(signIn, 10, signedIn(5, remote)).run();
        new ListenerTask(signIn, 10, signedIn(0, null)).run();
        new ListenerTask(signIn, 10, new SignInResponse(1, new ConnectionResult(6), null)).run();
        // Resolve code 5 reports 5, a null accessor reports 4, and an outer failure 6 reports 6.
        // Each report is followed by a disconnect.
        assertEquals(List.of(5, "disconnect", 4, "disconnect", 6, "disconnect"), calls);
        broker.signIn = false;
        broker.scopes = null;
        calls.clear();
        new ListenerTask(task, 8, new ConnectionResult(0)).run();
        // connect throws because scopes is null. The broker is then disconnected with this
        // message, and the client receives status 10.
        assertEquals(List.of("Failed to get service from broker.", 10), calls);
    }

    @Test
    public void defaultKindRunsQueuedBlocksInBatches() {
        List<Runnable> workers = new ArrayList<>();
        // The executor only collects workers, so the test decides when each batch runs.
        DispatchQueue queue = new DispatchQueue(ExecutorsKt.from(workers::add), 1);
        List<Throwable> errors = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        // Captures the exception thrown by block 3 instead of letting it reach the previous
        // handler.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        RuntimeException failure = new RuntimeException("block");
        for (int i = 0; i < 20; i++) {
            int n = i;
            queue.dispatch(queue, () -> {
                if (n == 3) throw failure;
                calls.add(n);
            });
        }
        // Twenty dispatches schedule a single worker.
        assertEquals(1, workers.size());
        workers.get(0).run();
        // The first worker handles blocks 0 to 15: 16 blocks, with block 3 throwing, give 15
        // recorded. It then schedules a second worker for the rest.
        assertEquals(15, calls.size());
        Thread.currentThread().setUncaughtExceptionHandler(old);
        assertEquals(List.of(failure), errors);
        assertEquals(2, workers.size());
        workers.get(1).run();
        // The second worker records blocks 16 to 19, so 15 + 4 = 19, and block 3 is never
        // recorded.
        assertEquals(19, calls.size());
    }
}
