/*
 * Tests torch handling on two Robolectric cameras, "0" and "1", with a connected watch that
 * records messages. A torch change on camera 0 sends one TORCH action to the watch, even after two
 * registrations. Camera 0 turning off stops a running TorchService, while camera 1 stops nothing.
 * TorchService keeps camera 0's torch on until it is destroyed. The static
 * TorchRegistrar.torchEnabled flag is reset before each test because tests share it.
 */
package torch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.Actions;
import com.thewizrd.simplewear.services.TorchService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import app.util.GsonHelper;
import services.TorchServiceHelper;
import wear.actions.ActionsHandler;

@RunWith(RobolectricTestRunner.class)
public class TorchModeReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CameraManager cameras = app.getSystemService(CameraManager.class);
    private final Node watch = new Node("watch", "Watch");

    @Before
    public void setUp() {
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(cameras).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The flag is static, so an earlier test could have left it on.
        TorchRegistrar.torchEnabled = false;
        NodeClient.connect(watch);
    }

    @After
    public void tearDown() {
        NodeClient.disconnect(watch);
    }

    @Test
    public void torchChangeOnFirstCameraIsSentOnce() throws Exception {
        // Below API 28 it registers with a main-looper handler, as the camera shadow needs
        int sdk = Build.VERSION.SDK_INT;
        // The SDK level is forced to 27 only while registering, and restored in the finally block
        // so later code sees the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            TorchRegistrar.registerTorchCallback(app);
            // Registering twice must still produce one message, so the second call adds no second
            // callback.
            TorchRegistrar.registerTorchCallback(app);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        cameras.setTorchMode("0", true);
        // The callback runs on a main-looper handler, so the looper is idled to deliver it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TorchRegistrar.torchEnabled);
        // Polls up to 200 times 20 ms for the first message, then waits another 200 ms so a
        // duplicate would be counted.
        for (int i = 0; i < 200 && watch.received.isEmpty(); i++) Thread.sleep(20);
        Thread.sleep(200);
        assertEquals(1, watch.received.size());
        MessageEvent message = watch.received.get(0);
        assertEquals(ActionsHandler.ACTION_PATH, message.getPath());
        assertEquals(Actions.TORCH, GsonHelper.fromJson(Action.class, new String(message.getData())).getActionType());
    }

    @Test
    public void offFromOutsideStopsRunningServiceOtherCamerasIgnored() {
        TorchModeReceiver receiver = TorchRegistrar.torchCallbackLazy.getValue();
        // With no TorchService running, camera 0 turning off stops nothing.
        receiver.onTorchModeChanged("0", false);
        assertNull(shadowOf(app).getNextStoppedService());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, TorchService.class);
        // Reports TorchService as running, so a stop request is possible.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        receiver.onTorchModeChanged("1", true);
        receiver.onTorchModeChanged("1", false);
        assertFalse(TorchRegistrar.torchEnabled);
        // Changes on camera 1 stop nothing, even with the service running.
        assertNull(shadowOf(app).getNextStoppedService());

        receiver.onTorchModeChanged("0", false);
        // Camera 0 turning off while the service runs sends a stop request for TorchService.
        assertEquals(TorchService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void torchServiceHoldsTheTorchOn() {
        TorchServiceHelper.setTorchEnabled(app, true);
        assertEquals(TorchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Starting the service turns on the torch of camera 0, and destroying it turns the torch
        // off.
        var service = Robolectric.buildService(TorchService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        service.destroy();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
