// Stand-in for Play services' service-binding callbacks: only what this project implements.
package callbacks;

import common.ConnectionResult;

public interface ServiceBindingCallbacks {
    void onReportServiceBinding(ConnectionResult result);
}
