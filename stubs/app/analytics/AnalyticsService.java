// Stands in for the measurement service core: the app's identity, config, settings, logger, its
// current consent string and its connection to the remote service.
package app.analytics;

public final class AnalyticsService {
    public final ConfigKeys config = new ConfigKeys();
    public final Settings settings = new Settings();
    public final LoggerCore logger = new LoggerCore();
    public final Identity identity;
    public String consent = "G1";
    private final ServiceConnector connector = new ServiceConnector(this);

    public AnalyticsService(String appId) {
        identity = new Identity(appId);
    }

    public static final class Identity {
        private final String appId;

        Identity(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }

    public Identity getIdentity() {
        return identity;
    }

    public ServiceConnector getServiceConnector() {
        return connector;
    }

    public static void checkSettings(Settings settings) {
        Component.check(settings);
    }

    public static void ensureLogger(LoggerCore logger) {
        Component.check(logger);
    }
}
