/*
 * Shows the images picked for a comment as swipeable full-screen pages and lets the user delete
 * the one on screen. initData reads the start position and upload list from the intent, builds one
 * PhotoView per path in the shared BimpListUtil.tempSelectBitmap list and hands the views to
 * MyPageAdapter, while onPageSelected keeps mCurSelPosition in step with the pager. Deleting
 * removes the entry at that index from the upload list, the path list and the view list, posts it
 * to EventBus tagged del_uploads, and closes the screen once the last image is gone.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.UploadFileEntity;
import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.utils.BimpListUtil;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.views.ViewPagerFixed;
import com.ixverex.tourist.guide.views.photo.PhotoView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;

public class ComementGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private static final String TAG = "ComementGalleryActivity";

    @Bind(R.id.comment_gallery_viewpager)
    ViewPagerFixed mViewPagerFixed;

    @Bind(R.id.comment_gallery_btn_finish)
    Button mBtnFinish;
    @Bind(R.id.comment_gallery_btn_del)
    RelativeLayout mCommentGalleryBtnDel;
    /**
     * Page to open first, taken from the position extra and defaulting to 0.
     */
    private int mPosition;

    private ArrayList<View> listViews;
    /**
     * Index of the visible page; deletion uses it as the index into mTotalUploads,
     * mTempSelectBitmap and listViews alike, so the three lists must stay in the same order.
     */
    private int mCurSelPosition;
    private List<UploadFileEntity> mTotalUploads;
    private String mFileId;
    private MyPageAdapter mMyPageAdapter;
    private String mPath;
    private ArrayList<UploadFileEntity> mDelUploads;
    /**
     * Refers to the static list itself, so removals made here change the selection seen by every
     * other user of BimpListUtil.tempSelectBitmap.
     */
    private ArrayList<String> mTempSelectBitmap = BimpListUtil.tempSelectBitmap;

    @Override
    public void initView() {
        setContentView(R.layout.activity_comment_gallery);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mPosition = getIntent().getIntExtra("position", 0); //取得选中图片position
        mTotalUploads = (List<UploadFileEntity>) getIntent().getSerializableExtra("upload_files");
        mDelUploads = new ArrayList<>();
        mCurSelPosition = mPosition;
        // Shows the selected count against the limit of 9; three stored paths give 3/9 inside the
        // label.
        mBtnFinish.setText("完成（" + BimpListUtil.tempSelectBitmap.size() + "/9）");
        // Each path goes to the String overload of initListViews; an exception for one path is
        // printed and that page is not added.
        for (int i = 0; i < BimpListUtil.tempSelectBitmap.size(); i++) {
            try {
                initListViews(mTempSelectBitmap.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If no page was added, listViews is still null and the adapter reports zero pages.
        mMyPageAdapter = new MyPageAdapter(listViews);
        mViewPagerFixed.setBackgroundColor(getResources().getColor(R.color.white));

        mViewPagerFixed.setAdapter(mMyPageAdapter);
        // Comes after setAdapter because the pager can only move to a page its adapter already
        // counts.
        mViewPagerFixed.setCurrentItem(mPosition);
    }

    @Override
    public void initListener() {
        mViewPagerFixed.setOnPageChangeListener(this);
        mCommentGalleryBtnDel.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
    }

    /**
     * Bitmap variant with a black background; initData only reaches the String overload because
     * the selection list holds paths.
     */
    private void initListViews(Bitmap bm) {
        if (listViews == null)
            listViews = new ArrayList<View>();
        PhotoView img = new PhotoView(this);
        img.setBackgroundColor(0xff000000);
        img.setImageBitmap(bm);
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewPager.LayoutParams.FILL_PARENT));
        listViews.add(img);
    }

    /**
     * Builds a page for a stored path: a white-backed PhotoView filled by GlideHelper, sized to
     * fill the pager and appended in path order.
     */
    private void initListViews(String path) {
        if (listViews == null)
            listViews = new ArrayList<View>();
        PhotoView img = new PhotoView(this);
        img.setBackgroundColor(0xFFFFFFFF);
        GlideHelper.getInstance().displayHeaderPic(path, img);
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewPager.LayoutParams.FILL_PARENT));
        listViews.add(img);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the delete target on the visible page; without this, deletion would act on the
        // page first opened.
        mCurSelPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_gallery_btn_del:
                // There is nothing to delete once the shared selection is empty.
                if (mTempSelectBitmap.size() == 0)
                    return;
                deletePic();
                break;
            case R.id.comment_gallery_btn_finish:
                finish();
                break;
        }
    }

    public void doBack(View view) {
        finish();
    }

    /**
     * Both branches post the current entry before removing it from mTotalUploads, since the posted
     * object is read by index; entries tagged TAG_NEW_IMAGE_FROM_LOCAL also get a server delete
     * request.
     */
    private void deletePic() {
        mFileId = mTotalUploads.get(mCurSelPosition).data.getId();
        mPath = mTotalUploads.get(mCurSelPosition).data.getPath();
        if (mTotalUploads.get(mCurSelPosition) != null) {
            if (mTotalUploads.get(mCurSelPosition).data.getSourceTag() == UploadFileEntity.TAG_NEW_IMAGE_FROM_LOCAL) {
                DeleteUploadImageFile(mTotalUploads.get(mCurSelPosition));
                EventBus.getDefault().post(mTotalUploads.get(mCurSelPosition), "del_uploads");
                mTotalUploads.remove(mCurSelPosition);
            } else {
                EventBus.getDefault().post(mTotalUploads.get(mCurSelPosition), "del_uploads");
                mTotalUploads.remove(mCurSelPosition);
            }
        }
        // With one page left, the whole selection is cleared and the screen closes; otherwise only
        // the current page is dropped and the pager is refreshed.
        if (listViews.size() == 1) {
            imageClear();
        } else {
            imageRemove();
        }
    }

    /**
     * 相册移除图片
     */
    private void imageRemove() {
        // Removes the same index as in mTotalUploads and lowers the shared max counter, keeping
        // the path list aligned with the uploads.
        mTempSelectBitmap.remove(mCurSelPosition);
        BimpListUtil.max--;
        // Every child is detached before the refresh so that instantiateItem can add views again,
        // because adding a view that still has a parent throws.
        mViewPagerFixed.removeAllViews();
        listViews.remove(mCurSelPosition);
        mMyPageAdapter.setListViews(listViews);
        mBtnFinish.setText("完成" + "(" + mTempSelectBitmap.size() + "/9" + ")");
        mMyPageAdapter.notifyDataSetChanged();//更新ViewPager
    }

    /**
     * 相册清空图片
     */
    private void imageClear() {
        mTempSelectBitmap.clear();
        BimpListUtil.max = 0;
        mBtnFinish.setText("完成" + "(" + mTempSelectBitmap.size() + "/9" + ")");
        // Sent before finishing so that receivers for data.broadcast.action learn that the
        // selection is now empty.
        Intent intent = new Intent("data.broadcast.action");
        sendBroadcast(intent);//刷新图片
        this.finish();
    }

    /**
     * Asks the server to delete an already uploaded image file.
     */
    private void DeleteUploadImageFile(UploadFileEntity event) {
        Log.d(TAG, "DeleteUploadImageFile:  delete=========================================data.getId() : " + event.data.getId() + "   event.data.getFullPath() :  " + event.data.getFullPath());
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/fileInfo/delete")
                .cacheMode(CacheMode.NO_CACHE)
                .params("id", event.data.getId())
                .params("fullPath", event.data.getFullPath())
                .execute(new JsonCallback<CodeEntity>(CodeEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                        // A null result is ignored, and the code is only logged against
                        // OutputCode.OK, so the local removal in deletePic neither waits for nor
                        // depends on the server.
                        if (codeEntity != null) {
                            if (codeEntity.code.equals(OutputCode.OK.getCode())) {
                                Log.d(TAG, "DeleteImageFile ===============================onResponse: " + "图片文件删除成功");
                            } else {
                                Log.d(TAG, "DeleteImageFile ===============================onResponse: " + codeEntity.code.toString() + " ： 图片文件删除失败");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Pager adapter over a list of prebuilt page views; size is cached in the constructor and in
     * setListViews, so a changed list is seen only after setListViews.
     */
    class MyPageAdapter extends PagerAdapter {

        private ArrayList<View> listViews;
        private int size;

        public void setListViews(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public MyPageAdapter(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public int getCount() {
            return size;
        }

        /**
         * Returning POSITION_NONE for every item makes notifyDataSetChanged drop and rebuild all
         * pages, which deletion relies on to show the shortened list.
         */
        public int getItemPosition(Object object) {

            return POSITION_NONE;
        }

        /**
         * position % size maps the pager index into the list; with 3 views, index 4 maps to 1.
         */
        public void destroyItem(View container, int position, Object object) {
            ((ViewPagerFixed) container).removeView(listViews.get(position % size));
        }

        public void finishUpdate(View container) {
        }

        public Object instantiateItem(View container, int position) {
            try {
                ((ViewPagerFixed) container).addView(listViews.get(position % size), 0);

            } catch (Exception e) {
            }
            return listViews.get(position % size);
        }

        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so identity comparison is enough.
            return view == object;
        }
    }

}
