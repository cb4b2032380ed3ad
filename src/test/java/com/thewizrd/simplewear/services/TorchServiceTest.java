package com.thewizrd.simplewear.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import services.TorchServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class TorchServiceTest {
    @Test
    public void torchFollowsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowCameraManager cameras = shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE));
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());

        TorchServiceHelper.setTorchEnabled(app, true);
        assertEquals(TorchService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ServiceController<TorchService> service = Robolectric.buildService(TorchService.class).create().startCommand(0, 1);
        assertTrue(cameras.getTorchMode("0"));

        TorchServiceHelper.setTorchEnabled(app, false);
        assertEquals(TorchService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertFalse(cameras.getTorchMode("0"));
    }
}
