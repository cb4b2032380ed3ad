// Stand-in for Play services' Result: anything that carries a Status.
package result;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    Status getStatus();
}
