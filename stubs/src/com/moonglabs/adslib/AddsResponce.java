// Stand-in for the ad network client library, which no registry serves: the listener that
// GetAddsData answers.
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /**
     * Element 0 is the ad Image and element 1 its click URL.
     */
    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
