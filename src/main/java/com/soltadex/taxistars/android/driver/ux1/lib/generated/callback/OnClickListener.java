/*
 * Turns a View click into a call on Listener that carries a fixed integer source id, so one
 * Listener can serve clicks from many views and tell them apart by that id.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;

    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    // callbacks
    public static abstract interface Listener {
        public abstract void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

}
