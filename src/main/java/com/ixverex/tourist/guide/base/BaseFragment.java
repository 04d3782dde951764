/*
 * Fragment base whose only addition is getMyActivity, which returns getActivity().
 */
package com.ixverex.tourist.guide.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    public Activity getMyActivity() {
        return getActivity();
    }
}
