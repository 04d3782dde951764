/*
 * Supplies the fragment for each of the five order tabs by index. Each is built on first request
 * and kept in a static SparseArray, so repeated requests for a position return the same object
 * until clearFragment is called.
 */
package com.ixverex.tourist.guide.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.ixverex.tourist.guide.ui.fragment.OrderCancelFragment;
import com.ixverex.tourist.guide.ui.fragment.OrderFinishFragment;
import com.ixverex.tourist.guide.ui.fragment.OrderGetherFragment;
import com.ixverex.tourist.guide.ui.fragment.OrderServiceFragment;
import com.ixverex.tourist.guide.ui.fragment.WaitConfirmOrdersFragment;

public class OrderFragmentFactory {
    /**
     * Positions 0 to 4 also serve as the cache keys. For example, getFragment(2) creates an
     * OrderGetherFragment once and returns that same object on later calls.
     */
    public static final int FRAGMENT_ORDER_WAIT_CONFIRM = 0;
    public static final int FRAGMENT_ORDER_WAIT_SERVICE = 1;
    public static final int FRAGMENT_ORDER_WAIT_GATHER = 2;
    public static final int FRAGMENT_ORDER_HAD_CANCEL = 3;
    public static final int FRAGMENT_ORDER_HAD_FINISH = 4;

    static SparseArray<Fragment> cacheFragment = new SparseArray<Fragment>();

    public static Fragment getFragment(int position) {
        Fragment fragment = cacheFragment.get(position);
        if (fragment == null) {
            switch (position) {
                case FRAGMENT_ORDER_WAIT_CONFIRM:
                    fragment = new WaitConfirmOrdersFragment();
                    break;
                case FRAGMENT_ORDER_WAIT_SERVICE:
                    fragment = new OrderServiceFragment();
                    break;
                case FRAGMENT_ORDER_WAIT_GATHER:
                    fragment = new OrderGetherFragment();
                    break;
                case FRAGMENT_ORDER_HAD_CANCEL:
                    fragment = new OrderCancelFragment();
                    break;
                case FRAGMENT_ORDER_HAD_FINISH:
                    fragment = new OrderFinishFragment();
                    break;
            }
            // An out-of-range position such as 5 reaches here with a null fragment, which is
            // stored and returned. The next call sees null and tries again.
            cacheFragment.put(position, fragment);
        }
        return fragment;

    }

    /**
     * Drops every cached fragment, so the next getFragment call for any position builds a new one.
     */
    public static void clearFragment() {
        cacheFragment.clear();
    }
}
