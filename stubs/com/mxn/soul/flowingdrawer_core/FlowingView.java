// Stand-in for FlowingDrawer (com.mxn.soul.flowingdrawer_core), which no registry serves: written for this project.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** The plain white back of the menu; no fluid drawing. */
public class FlowingView extends View {

    public FlowingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }
}
