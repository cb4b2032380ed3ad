/*
 * Pushes consent state to the remote analytics service, chosen by mode: mode 0 sends pending
 * items, mode 1 sends DMA consent and any other mode sends storage consent. Each consent send
 * builds fresh sync settings and calls the remote service. It then calls onSent only if that call
 * succeeds. A missing remote service or a RemoteException is logged, and the send is not retried
 * here.
 */
package app.analytics;

import android.os.RemoteException;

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
            ServiceConnector serviceConnector = this.client;
            AnalyticsService analyticsService = (AnalyticsService) serviceConnector.service;
            RemoteService remoteService = serviceConnector.remote;
            // With no remote service held, nothing is sent and only a log entry records it.
            if (remoteService == null)
            {
                LoggerCore loggerCore = analyticsService.logger;
                AnalyticsService.ensureLogger(loggerCore);
                loggerCore.events.logMessage("Failed to send Dma consent settings to service");
            }
            else
            {
                try
                {
                    remoteService.setDmaConsent(serviceConnector.createSyncSettings(false));
                    // Reached only after setDmaConsent returns normally, so a failed send never
                    // triggers onSent.
                    serviceConnector.onSent();
                }
                catch (RemoteException remoteException)
                {
                    LoggerCore loggerCore = analyticsService.logger;
                    AnalyticsService.ensureLogger(loggerCore);
                    loggerCore.events.logValue(remoteException, "Failed to send Dma consent settings to the service");
                }
            }
            return;
        }
        default:
        {
            ServiceConnector serviceConnector = this.client;
            AnalyticsService analyticsService = (AnalyticsService) serviceConnector.service;
            RemoteService remoteService = serviceConnector.remote;
            if (remoteService == null)
            {
                LoggerCore loggerCore = analyticsService.logger;
                AnalyticsService.ensureLogger(loggerCore);
                loggerCore.events.logMessage("Failed to send storage consent settings to service");
            }
            else
            {
                try
                {
                    // Same flow as mode 1, but through setStorageConsent.
                    remoteService.setStorageConsent(serviceConnector.createSyncSettings(false));
                    serviceConnector.onSent();
                }
                catch (RemoteException remoteException)
                {
                    // The exception is passed as the log argument so its details go with the
                    // message.
                    LoggerCore loggerCore = analyticsService.logger;
                    AnalyticsService.ensureLogger(loggerCore);
                    loggerCore.events.logValue(remoteException, "Failed to send storage consent settings to the service");
                }
            }
            return;
        }
        }
    }
}
