/*
 * Caches one BaseLazyFragment per scenic tab position. On first request it creates a
 * ScenicCityFragment for position 0 and a ScenicMineFragment for position 1.
 */
package com.ixverex.tourist.guide.factory;

import android.util.SparseArray;

import com.ixverex.tourist.guide.base.BaseLazyFragment;
import com.ixverex.tourist.guide.ui.fragment.ScenicCityFragment;
import com.ixverex.tourist.guide.ui.fragment.ScenicMineFragment;

public class ScenicFragmentFactory {
    public static final int FRAGMENT_CITY_SCENIC_ORDER = 0;
    public static final int FRAGMENT_MINE_SCENIC_ORDER = 1;

    static SparseArray<BaseLazyFragment> cacheFragment = new SparseArray<>();

    public static BaseLazyFragment getFragment(int position) {
        BaseLazyFragment fragment = cacheFragment.get(position);
        if (fragment == null) {
            switch (position) {
                case FRAGMENT_CITY_SCENIC_ORDER:
                    fragment = new ScenicCityFragment();
                    break;
                case FRAGMENT_MINE_SCENIC_ORDER:
                    fragment = new ScenicMineFragment();
                    break;
            }
            // Positions other than 0 and 1 store and return null.
            cacheFragment.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Empties the static cache so the next request for each position creates a new fragment.
     * Fragments handed out earlier are not affected by this call.
     */
    public static void clearFragment() {
        cacheFragment.clear();
    }
}
