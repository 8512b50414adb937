/*
 * Base for fragments whose dual_hosts_fragment layout contains two child containers, hostTop and
 * hostBottom. Each helper calls the inherited id-based create, place, refresh or lookup method
 * with one of those two ids. refresh runs the base refresh, then refreshes the bottom child, then
 * the top child. Subclasses fill the holders with createTopFragment or placeFragmentInTopHolder
 * and their bottom equivalents, and later fetch the children by class.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;

public abstract class BaseDualHostFragment extends BaseTSFragment {

    public BaseDualHostFragment() {
        super();
        mLayoutID = R.layout.dual_hosts_fragment;
    }

    @Override
    public void refresh() {
        super.refresh();
        refreshBottomFragment();
        refreshTopFragment();
    }

    protected void refreshTopFragment() {
        refresh(R.id.hostTop);
    }

    protected <T extends BaseTSFragment> T createTopFragment(Class<T> fragmentClass) {
        return super.createFragment(fragmentClass, R.id.hostTop);
    }

    protected void placeFragmentInTopHolder(Fragment fragment) {
        super.placeFragmentInHolder(fragment, R.id.hostTop);
    }

    protected void refreshBottomFragment() {
        refresh(R.id.hostBottom);
    }

    protected <T extends BaseTSFragment> T createBottomFragment(Class<T> fragmentClass) {
        return super.createFragment(fragmentClass, R.id.hostBottom);
    }

    protected void placeFragmentInBottomHolder(Fragment fragment) {
        super.placeFragmentInHolder(fragment, R.id.hostBottom);
    }

    protected <T> T getTopFragment(Class<T> fragmentClass) {
        return getFragment(fragmentClass, R.id.hostTop);
    }

    protected <T> T getBottomFragment(Class<T> fragmentClass) {
        return getFragment(fragmentClass, R.id.hostBottom);
    }

    protected <T> T getFragment(Class<T> fragmentClass, int hostId) {

        // Asks the child fragment manager which fragment currently occupies the given container.
        Fragment f = getChildFragmentManager().findFragmentById(hostId);

        // isInstance returns false for null. So the result is null both when the container is
        // empty and when it holds a fragment of another class.
        if (fragmentClass.isInstance(f)) {
            return (T) f;
        }

        return null;
    }

}
