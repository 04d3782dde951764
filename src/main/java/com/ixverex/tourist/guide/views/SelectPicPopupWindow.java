/*
 * Builds a full-width popup from the pop_select_pic layout with three rows. The camera and photo
 * rows share the caller's click listener, which must tell them apart by view id. The cancel row
 * only dismisses the popup.
 */
package com.ixverex.tourist.guide.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixverex.tourist.guide.R;

/**
 * 选择图片来源(拍照/相册)的弹出窗口
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_pic, null);
        view.findViewById(R.id.ll_take_camera).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ll_take_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ll_take_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup receive focus, and the transparent background leaves only
        // the inflated layout visible.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
