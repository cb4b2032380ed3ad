package app.analytics;

import android.os.RemoteException;

/**
 * Pushes pending work or consent settings to the remote service. Mode 0 sends pending items, 1 DMA
 * consent, and any other value storage consent.
 */
public final class ConsentSender implements Runnable
{
    public final int mode;
    public final ServiceConnector client;

    public ConsentSender(ServiceConnector client, int mode)
    {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final void run()
    {
        switch (this.mode)
        {
        case 0:
            this.client.sendPending();
            return;
        case 1:
        {
            ServiceConnector serviceconnector = this.client;
            AnalyticsService analyticsservice = (AnalyticsService) serviceconnector.service;
            RemoteService remoteservice = serviceconnector.remote;
            // With no bound remote service, the consent is logged as unsent and dropped. Nothing
            // is queued or retried here.
            if (remoteservice == null)
            {
                LoggerCore loggercore = analyticsservice.logger;
                AnalyticsService.ensureLogger(loggercore);
                loggercore.events.logMessage("Failed to send Dma consent settings to service");
            }
            else
            {
                try
                {
                    remoteservice.setDmaConsent(serviceconnector.createSyncSettings(false));
                    // onSent() runs only after the remote call returns without an exception.
                    serviceconnector.onSent();
                }
                catch (RemoteException remoteexception)
                {
                    LoggerCore loggercore = analyticsservice.logger;
                    AnalyticsService.ensureLogger(loggercore);
                    loggercore.events.logValue(remoteexception, "Failed to send Dma consent settings to the service");
                }
            }
            return;
        }
        default:
        {
            ServiceConnector serviceconnector = this.client;
            AnalyticsService analyticsservice = (AnalyticsService) serviceconnector.service;
            RemoteService remoteservice = serviceconnector.remote;
            if (remoteservice == null)
            {
                LoggerCore loggercore = analyticsservice.logger;
                AnalyticsService.ensureLogger(loggercore);
                loggercore.events.logMessage("Failed to send storage consent settings to service");
            }
            else
            {
                try
                {
                    remoteservice.setStorageConsent(serviceconnector.createSyncSettings(false));
                    serviceconnector.onSent();
                }
                catch (RemoteException remoteexception)
                {
                    LoggerCore loggercore = analyticsservice.logger;
                    AnalyticsService.ensureLogger(loggercore);
                    loggercore.events.logValue(remoteexception, "Failed to send storage consent settings to the service");
                }
            }
            return;
        }
        }
    }
}
