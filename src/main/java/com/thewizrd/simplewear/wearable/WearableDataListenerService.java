/*
 * Receives the watch's events through a bound binder stub and routes its messages: paths under
 * /music/ become a start intent for MediaControllerService, and every other path becomes an
 * ActionsHandler request coroutine. Work that the stub posts runs on one HandlerThread. That
 * thread's handler binds the service to itself while messages are dispatched, so the system keeps
 * it alive, and unbinds once the queue is idle. The destroyed flag is set under lock before the
 * thread quits. The data, node, capability, notification and entity callbacks do nothing.
 */
package com.thewizrd.simplewear.wearable;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import app.uri.AutoCloseHolder;
import app.uri.EmptyServiceConnection;
import app.uri.WearableListenerStub;
import app.wearable.data.AccountHolder;
import app.wearable.data.ByteByteStringHolder;
import app.wearable.data.ConfigRecord;
import app.wearable.data.MetaDataHolder;
import com.thewizrd.simplewear.media.MediaControllerService;
import wear.CapabilityInfo;
import wear.ChannelListener;
import wear.actions.ActionsHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

/**
 * Receives what the watch sends. The wearable listener service base is folded in: the bound stub
 * checks each caller and posts its work to {@link #handler}, which runs it on a worker thread.
 */
public class WearableDataListenerService extends Service implements ChannelListener {
    /**
     * Only binds with this action get the stub; the handler's self-binding uses the same action,
     * so that binding gets the stub too.
     */
    public static final String BIND_LISTENER = "com.google.android.gms.wearable.BIND_LISTENER";

    /**
     * Names this service's own class, so the handler's bind intent reaches this same service.
     */
    public ComponentName serviceName;
    /** Gets each channel event after the service itself. */
    public ChannelListener channelListener = new ChannelListener() {
    };
    public final Object lock = new Object();
    /**
     * Set to true under lock in onDestroy and never reset.
     */
    public boolean destroyed;
    public Handler handler;
    private HandlerThread thread;
    private WearableListenerStub stub;
    /** Carries out and answers what the watch asks. */
    public ActionsHandler actionsHandler;
    /** Keeps the service bound to itself while posted work runs. */
    private final EmptyServiceConnection connection = new EmptyServiceConnection();
    /**
     * Read and written only inside dispatchMessage, which runs on the handler thread.
     */
    private boolean bound;

    @Override
    public void onCreate() {
        super.onCreate();
        serviceName = new ComponentName(this, getClass());
        thread = new HandlerThread("WearableListenerService");
        // Started before getLooper, which waits for the thread's looper and returns null if the
        // thread was never started.
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                // BIND_AUTO_CREATE keeps the service from being destroyed while the message runs;
                // if binding fails, bound stays false and the next message tries again.
                if (!bound) {
                    bound = bindService(new Intent(BIND_LISTENER).setComponent(serviceName), connection, BIND_AUTO_CREATE);
                }
                try {
                    super.dispatchMessage(msg);
                } finally {
                    // Unbinds only when no further message is due, so a burst shares one binding:
                    // with three queued, it binds before the first and unbinds after the third.
                    if (bound && getLooper().getQueue().isIdle()) {
                        unbindService(connection);
                        bound = false;
                    }
                }
            }
        };
        stub = new WearableListenerStub(this);
        actionsHandler = new ActionsHandler(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any other action gets null, which refuses the binding.
        return BIND_LISTENER.equals(intent.getAction()) ? stub : null;
    }

    @Override
    public void onDestroy() {
        synchronized (lock) {
            destroyed = true;
        }
        // quit drops the messages still queued, so posted work that has not started never runs.
        thread.quit();
        super.onDestroy();
    }

    /** A message from the watch: its path and data say what is asked. */
    public void onMessageReceived(AccountHolder messageEvent) {
        // Media requests go to the media controller service
        if (messageEvent.getPath().startsWith("/music/")) {
            // MediaControllerService rebuilds the event from these extras; it acts only on
            // /music/play and /music/volume and drops other /music/ paths.
            startService(new Intent(this, MediaControllerService.class)
                    .putExtra(MediaControllerService.EXTRA_PATH, messageEvent.getPath())
                    .putExtra(MediaControllerService.EXTRA_DATA, messageEvent.getData())
                    .putExtra(MediaControllerService.EXTRA_NODE, messageEvent.getSourceNodeId()));
            return;
        }
        // The request runs in the handler's scope on the default dispatcher and finishes after
        // this method has returned, off the handler thread.
        BuildersKt.launch(actionsHandler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> actionsHandler.requestData(messageEvent.getPath(), messageEvent.getData(),
                        messageEvent.getSourceNodeId(), (Continuation) c));
    }

    public void onDataChanged(AutoCloseHolder dataEvents) {
    }

    public void onConnectedNodes(List<MetaDataHolder> nodes) {
    }

    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    }

    public void onNotificationReceived(ConfigRecord notification) {
    }

    public void onEntityUpdate(ByteByteStringHolder entityUpdate) {
    }

    public void onPeerConnected(MetaDataHolder peer) {
    }

    public void onPeerDisconnected(MetaDataHolder peer) {
    }
}
