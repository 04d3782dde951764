// Stand-in for FlowingDrawer (com.mxn.soul.flowingdrawer_core), which no registry serves: written for this project.
package com.mxn.soul.flowingdrawer_core;

import android.support.v4.app.Fragment;
import android.view.View;

public class MenuFragment extends Fragment {

    /** No reveal animation here: the menu view is used as it is. */
    public View setupReveal(View view) {
        return view;
    }

    public void onOpenMenu() {
    }

    public void onCloseMenu() {
    }
}
