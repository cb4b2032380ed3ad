/*
 * Holds the torch of the first listed camera on while the service runs: every start command turns
 * it on, and destruction turns it off. The camera manager is fetched lazily on first use. With no
 * camera nothing happens, and any failure from the camera service is logged rather than thrown.
 */
package com.thewizrd.simplewear.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.IBinder
import app.util.Logger

/** Keeps the torch of the first camera on while it runs, and turns it off when stopped. */
class TorchService : Service() {
    private val cameraManager by lazy { getSystemService(Context.CAMERA_SERVICE) as CameraManager }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        setTorchMode(true)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        setTorchMode(false)
        super.onDestroy()
    }

    private fun setTorchMode(enabled: Boolean) {
        runCatching {
            cameraManager.cameraIdList.firstOrNull()?.let { cameraManager.setTorchMode(it, enabled) }
        }.onFailure(Logger::logThrowable)
    }
}
