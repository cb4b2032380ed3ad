/*
 * A single Runnable that carries one of several unrelated jobs, chosen by the kind code. The
 * target and payload are cast to whatever types that kind expects, so a wrong pairing fails only
 * when run is called. Wearable events posted by WearableListenerStub use kinds 0 to 4, and the
 * other numbered kinds cover connection setup, sign-in, typeface callbacks, swipe settling and
 * work scheduling. Kinds 8 and 10 share a ConnectionTask, and whichever of the two runs second
 * makes the connect call. Any other kind drains a DispatchQueue in batches.
 */
package app.uri;

import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.thewizrd.simplewear.wearable.WearableDataListenerService;

import analytics.PendingRequest;
import api.ServiceBroker;
import binder.BaseProxy;
import coroutines.TaskDispatcher;
import coroutines.TaskMessage;
import delivery.Delivery;
import dispatch.DispatchQueue;
import dispatch.DispatchQueueUpdater;
import drag.DragHelper;
import font.TypefaceCallback;
import fragment.Registration;
import function.ValueConsumer;
import work.Logger;
import manager.ClientEntry;
import common.ConnectionResult;
import results.SignInResponse;
import support.ResolveAccountResponse;
import manager.ConnectionTask;
import manager.SignInCoordinator;
import workmodel.WorkSpec;
import scheduler.SystemJobScheduler;
import support.AccountAccessor;
import support.AccountAccessorProxy;
import support.AccountAccessorStub;
import support.Validation;
import util.ErrorFactory;
import app.wearable.data.AccountHolder;
import wear.CapabilityInfo;
import wear.ChannelEvent;
import app.wearable.data.DataHolderWrapper;
import wear.FileWatcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import java.util.ArrayList;
import java.util.Set;

public final class ListenerTask implements Runnable {
    /**
     * Any value outside 0 to 13 falls through to the default queue-draining loop.
     */
    public final int kind;
    /**
     * This field is not final because the default branch replaces it with the next queued task, so
     * a re-dispatched instance resumes with the right runnable.
     */
    public Object payload;
    public final Object target;

    public ListenerTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The boolean is ignored and only separates this signature from the first constructor, which
     * takes target first instead of payload first.
     */
    public ListenerTask(Object payload, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The owner argument is not stored; WearableListenerStub passes itself here for kind 1, with
     * the request as payload and the FileWatcher as target.
     */
    public ListenerTask(Object owner, Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 11 is fixed here; the view is stored as payload so run can repost this same task on it.
     */
    public ListenerTask(SwipeDismissBehavior<?> swipeDismissBehavior, View view, boolean unused) {
        kind = 11;
        target = swipeDismissBehavior;
        payload = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Counts the follow-up tasks taken from the queue in the default branch and is never reset
        // inside one call.
        int i = 0;
        switch (kind) {
            case 0:
                WearableListenerStub wearableListenerStub = (WearableListenerStub) this.target;
                ChannelEvent channelEvent = (ChannelEvent) this.payload;
                // The channel event is delivered twice, first to the service and then to its
                // separate channel listener.
                channelEvent.deliverTo(wearableListenerStub.service);
                channelEvent.deliverTo(wearableListenerStub.service.channelListener);
                return;
            case 1:
                AccountHolder accountHolder = (AccountHolder) this.payload;
                BaseProxy fileWatcher = (FileWatcher) this.target;
                try {
                    // Sends a reply holding the int 0 and a null byte array over transaction code
                    // 1. Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed.
                    Parcel parcel = fileWatcher.obtainData();
                    int ignored = com.google.android.gms.internal.wearable.Codecs.marker;
                    parcel.writeInt(0);
                    parcel.writeByteArray(null);
                    try {
                        fileWatcher.remote.transact(1, parcel, null, 1);
                        return;
                    } finally {
                        // The parcel is recycled even when transact throws.
                        parcel.recycle();
                    }
                } catch (RemoteException e) {
                    // A failed reply is only logged, and the task ends normally.
                    Log.e("WearableLS", "Failed to send a response back", e);
                    return;
                }
            case 2:
                DataHolder dataHolder = ((DataHolderWrapper) this.payload).dataHolder;
                int status = dataHolder.statusCode;
                WearableListenerStub nodeStub = (WearableListenerStub) this.target;
                try {
                    // Only the service reference is touched here. If it throws, the holder is
                    // still closed, and a close failure is attached as suppressed so the original
                    // error propagates.
                    nodeStub.service.getClass();
                } catch (Throwable error) {
                    if (dataHolder != null) {
                        try {
                            dataHolder.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (dataHolder != null) {
                    dataHolder.close();
                    return;
                }
                return;
            case 3:
                // The holder is released in finally, so it is freed even if onDataChanged throws.
                // This is the close that onDataItemChanged skips once the task has been posted.
                AutoCloseHolder autoCloseHolder = new AutoCloseHolder((DataHolder) this.payload);
                try {
                    ((WearableListenerStub) this.target).service.onDataChanged(autoCloseHolder);
                    return;
                } finally {
                    autoCloseHolder.release();
                }
            case 4:
                WearableDataListenerService wearableDataListenerService = ((WearableListenerStub) this.target).service;
                wearableDataListenerService.onMessageReceived((AccountHolder) this.payload);
                return;
            case 5:
                ArrayList arrayList = (ArrayList) this.payload;
                Registration registration = (Registration) this.target;
                // The registration is removed before its state is applied, so a second run with
                // the same list finds it gone and does nothing unless it was added again.
                if (arrayList.contains(registration)) {
                    arrayList.remove(registration);
                    ErrorFactory.applyState(registration.fragment.view, registration.state);
                    return;
                }
                return;
            case 6:
                PendingRequest pendingRequest = (PendingRequest) this.payload;
                Typeface typeface = (Typeface) this.target;
                TypefaceCallback typefaceCallback = (TypefaceCallback) pendingRequest.value;
                // A null callback means nothing is waiting for this typeface, and the result is
                // dropped.
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceLoaded(typeface);
                    return;
                }
                return;
            case 7:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
            case 8:
                ConnectionResult connectionResult = (ConnectionResult) this.payload;
                ConnectionTask connectionTask = (ConnectionTask) this.target;
                ServiceBroker serviceBroker = connectionTask.client;
                // A missing client entry means the API key is no longer registered, and the result
                // is dropped. A nonzero status reports failure.
                ClientEntry clientEntry = connectionTask.manager.clients.get(connectionTask.apiKey);
                if (clientEntry != null) {
                    if (!(connectionResult.statusCode == 0)) {
                        clientEntry.onConnectionFailed(connectionResult, null);
                        return;
                    }
                    // Setting connected lets kind 10 connect as soon as it stores an accessor,
                    // whichever of the two tasks runs first.
                    connectionTask.connected = true;
                    if (serviceBroker.requiresSignIn()) {
                        AccountAccessor accountAccessor;
                        // If sign-in is required but no accessor has arrived yet, the connect call
                        // is left to kind 10.
                        if (!connectionTask.connected || (accountAccessor = connectionTask.accountAccessor) == null) {
                            return;
                        }
                        serviceBroker.connect(accountAccessor, connectionTask.scopes);
                        return;
                    }
                    try {
                        serviceBroker.connect(null, serviceBroker.getScopes());
                        return;
                    } catch (SecurityException securityException) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                        serviceBroker.disconnect("Failed to get service from broker.");
                        clientEntry.onConnectionFailed(new ConnectionResult(10), null);
                        return;
                    }
                }
                return;
            case 9:
                Delivery delivery = (Delivery) this.payload;
                PendingRequest deliveryRequest = (PendingRequest) this.target;
                Object listener = delivery.listener;
                // Without a listener, the request is marked failed instead of being delivered.
                if (listener == null) {
                    deliveryRequest.onNotifyFailed();
                    return;
                }
                try {
                    switch (deliveryRequest.kind) {
                        // A request kind of 24 carries capability info, and every other kind is
                        // treated as a message.
                        case 24:
                            ((CapabilityCallback) listener).onCapabilityChanged((CapabilityInfo) deliveryRequest.value);
                            break;
                        default:
                            ((MessageCallback) listener).onMessageReceived((AccountHolder) deliveryRequest.value);
                            break;
                    }
                    return;
                } catch (RuntimeException runtimeException) {
                    // The request is marked failed before the exception is rethrown to the caller.
                    deliveryRequest.onNotifyFailed();
                    throw runtimeException;
                }
            case 10:
                SignInCoordinator signInCoordinator = (SignInCoordinator) this.target;
                SignInResponse signInResponse = (SignInResponse) this.payload;
                ConnectionResult signInResult = signInResponse.result;
                // The resolve-account result is checked separately, because a sign-in can succeed
                // while account resolution fails.
                if (signInResult.statusCode == 0) {
                    ResolveAccountResponse accountResponse = signInResponse.response;
                    Validation.checkNotNull(accountResponse);
                    ConnectionResult resolveResult = accountResponse.connectionResult;
                    if (resolveResult.statusCode != 0) {
                        String description = String.valueOf(resolveResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), new Exception());
                        signInCoordinator.connectionTask.onFailure(resolveResult);
                        signInCoordinator.client.disconnect();
                        return;
                    }
                    ConnectionTask coordinatorTask = signInCoordinator.connectionTask;
                    IBinder binder = accountResponse.accountAccessor;
                    AccountAccessor accessor = null;
                    if (binder != null) {
                        int stubMarker = AccountAccessorStub.marker;
                        // This is the standard AIDL pattern: a binder from the same process
                        // returns its local implementation, and any other binder is wrapped in a
                        // proxy.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) localInterface;
                        } else {
                            accessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                        }
                    }
                    Set set = signInCoordinator.scopes;
                    // The accessor and scopes are stored on the task, and the connect call runs
                    // now only if kind 8 already marked the task connected.
                    if (accessor != null && set != null) {
                        coordinatorTask.accountAccessor = accessor;
                        coordinatorTask.scopes = set;
                        if (coordinatorTask.connected) {
                            coordinatorTask.client.connect(accessor, set);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        coordinatorTask.onFailure(new ConnectionResult(4));
                    }
                } else {
                    signInCoordinator.connectionTask.onFailure(signInResult);
                }
                // Every path that reaches here disconnects the sign-in client, just as the
                // resolve-failure path does before its early return.
                signInCoordinator.client.disconnect();
                return;
            case 11:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                DragHelper dragHelper = swipeDismissBehavior.viewDragHelper;
                // While continueSettling reports that the drag is still moving, the task reposts
                // itself for the next animation frame until the view settles.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) this.payload).postOnAnimation(this);
                    return;
                }
                return;
            case 12:
                ((TaskDispatcher) this.target).handle((TaskMessage) this.payload);
                return;
            case 13:
                Logger logger = Logger.get();
                String tag = SystemJobScheduler.TAG;
                WorkSpec requestData = (WorkSpec) this.payload;
                // The work id is logged before the spec is handed to the delegate scheduler.
                logger.debug(tag, "Scheduling work " + requestData.id);
                ((SystemJobScheduler) this.target).delegate.schedule(requestData);
                return;
            default:
                try {
                    while (true) {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable taskError) {
                            // An exception from one task is passed to the coroutine exception
                            // handler, so the loop goes on with the next task.
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, taskError);
                        }
                        Runnable next = ((DispatchQueue) this.target).nextTask();
                        // An empty queue ends this worker.
                        if (next == null) {
                            return;
                        }
                        this.payload = next;
                        i++;
                        // After a batch of tasks, hand the worker back to the dispatcher if it wants the thread
                        if (i >= 16) {
                            Object queueTarget = this.target;
                            DispatchQueue dispatchQueue = (DispatchQueue) queueTarget;
                            // Once i reaches 16 (after the 16th task has run and the 17th has been
                            // fetched), every later task checks whether the dispatcher wants the
                            // thread back. If it does, this instance is re-dispatched with the
                            // 17th task as its payload.
                            if (DispatchQueueUpdater.isDispatchNeeded(dispatchQueue.dispatcher, dispatchQueue)) {
                                DispatchQueueUpdater.dispatch(dispatchQueue.dispatcher, dispatchQueue, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable fatal) {
                    // Only errors from nextTask or the dispatch calls reach here, because task
                    // errors are caught inside the loop. The running-worker count is lowered under
                    // the queue lock before rethrowing, so the queue does not count this worker as
                    // still running.
                    DispatchQueue dispatchQueue3 = (DispatchQueue) this.target;
                    synchronized (dispatchQueue3.lock) {
                        DispatchQueue.runningWorkers.decrementAndGet(dispatchQueue3);
                        throw fatal;
                    }
                }
        }
    }
}
