/*
 * Reject-reason popup callbacks: one receives the chosen reason, the other reports the popup
 * closing.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

public interface IRejectListener
{
    public abstract void onResonSelected(RejectReasonPopup.ReasonDefinitions reason);

    public abstract void onRejectReasonPopupDismiss();
}
