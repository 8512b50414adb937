/*
 * Base for screen pieces that inflate a layout into a full-size View, show or hide it, and answer
 * per-state visibility queries. A state counts as visible when it is in visableStates or, with
 * forceAllVissable set, when it is not in invisibleStates. Subclasses fill these sets and may
 * override refresh and destroy, which do nothing here.
 */
package com.soltadex.core.lib.android_impl.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseFragment implements IFragment {

    protected View view = null;
    protected ViewGroup host = null;
    protected Context ctx = null;
    protected Set<String> visableStates = new HashSet<>();
    protected Set<String> invisibleStates = new HashSet<>();
    protected boolean forceAllVissable = false;

    public BaseFragment(Context context, int layoutId) {
        ctx = context;
        // Inflated without a parent, so the layout root's own params are dropped; MATCH_PARENT is
        // set explicitly instead.
        view = LayoutInflater.from(context).inflate(layoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isVisible(String state) {
        // Example: with the flag set and invisibleStates holding only "menu", any other state is
        // visible.
        if(forceAllVissable){
            return !invisibleStates.contains(state);
        }
        return visableStates.contains(state);
    }

    @Override
    public void showView() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public ViewGroup getHost() {
        return host;
    }

    @Override
    public void setHost(ViewGroup vg) {
        // Only stored; the view is not attached to this host here.
        host = vg;
    }

    @Override
    public void teardown() {
        // Hides with GONE, taking no layout space, without detaching from the host.
        view.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void destroy() {
    }
}
