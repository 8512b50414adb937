/*
 * Base for fragments with a single child container, mainHost, in the single_host layout. The
 * create, place, refresh and lookup helpers all pass R.id.mainHost to the inherited methods.
 * refresh runs the base refresh first and then refreshes the hosted child. Lookups use the child
 * fragment manager, so they see only fragments placed by this fragment.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public abstract class BaseSingleHostFragment extends BaseTSFragment {

    public BaseSingleHostFragment() {
        super();
        mLayoutID = R.layout.single_host;
    }

    @Override
    public void refresh() {
        super.refresh();
        refreshFragment();
    }

    protected void refreshFragment() {
        refresh(R.id.mainHost);
    }

    protected <T extends BaseTSFragment> T createFragment(Class<T> fragmentClass) {
        return super.createFragment(fragmentClass, R.id.mainHost);
    }

    protected void placeFragmentInHolder(Fragment fragment) {
        super.placeFragmentInHolder(fragment, R.id.mainHost);
    }

    /**
     * Returns whatever fragment occupies mainHost, without a type check, or null if the container
     * is empty.
     */
    protected Fragment getFragment() {

        return getChildFragmentManager().findFragmentById(R.id.mainHost);
    }

    protected <T> T getFragment(Class<T> fragmentClass) {

        Fragment f = getChildFragmentManager().findFragmentById(R.id.mainHost);

        // Returns null when mainHost is empty or holds a fragment that is not an instance of
        // fragmentClass.
        if (fragmentClass.isInstance(f)) {
            return (T) f;
        }

        return null;
    }
}
