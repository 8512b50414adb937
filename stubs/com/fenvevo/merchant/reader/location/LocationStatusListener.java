// Stand-in for the card-reader SDK's LocationStatusListener (com.fenvevo.merchant.reader.location), the type
// the tree's GoogleLocationServicesManager reports to.
package com.fenvevo.merchant.reader.location;

public interface LocationStatusListener {
    /**
     * @param usable whether location can be used now
     * @param unresolved true when the check failed and no dialog to fix the settings was shown
     */
    void onStatus(boolean usable, boolean unresolved);
}
