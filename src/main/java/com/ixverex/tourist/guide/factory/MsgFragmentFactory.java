/*
 * Hands out one cached fragment per tab position. Each fragment is created on its first request
 * and reused until clearFragment empties the shared static cache.
 */
package com.ixverex.tourist.guide.factory;

import android.util.SparseArray;

import com.ixverex.tourist.guide.base.BaseFragment;
import com.ixverex.tourist.guide.ui.fragment.GuideBaseMsgFragment;
import com.ixverex.tourist.guide.ui.fragment.GuideServiceSetFragment;

public class MsgFragmentFactory {

    public static final int FRAGMENT_MSG_BASE_ORDER = 0;
    public static final int FRAGMENT_MSG_SET_ORDER = 1;

    /**
     * Being static, the cache is shared by all callers and outlives any one screen.
     */
    static SparseArray<BaseFragment> cacheFragment = new SparseArray<BaseFragment>();

    public static BaseFragment getFragment(int position) {
        BaseFragment fragment = cacheFragment.get(position);
        if (fragment == null) {
            switch (position) {
                case FRAGMENT_MSG_BASE_ORDER:
                    fragment = new GuideBaseMsgFragment();
                    break;
                case FRAGMENT_MSG_SET_ORDER:
                    fragment = new GuideServiceSetFragment();
                    break;
            }
            // A position that matches no case stores and returns null. Later calls try to create
            // it again, because get yields null once more.
            cacheFragment.put(position, fragment);
        }
        return fragment;

    }

    public static void clearFragment() {
        cacheFragment.clear();
    }
}
