// Stands in for WorkManager's work spec: only its id.
package model;

public final class RequestData {
    public final String id;

    public RequestData(String id) {
        this.id = id;
    }
}
