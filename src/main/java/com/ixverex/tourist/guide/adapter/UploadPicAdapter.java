/*
 * Shows the chosen photo paths in a RecyclerView, followed by one add cell, with at most nine
 * cells in total. The add cell sits at the position equal to the path count. A click on any cell
 * reports its current adapter position through the listener, so the caller compares that position
 * with getPhotoCount() to tell the add cell from a photo.
 */
package com.ixverex.tourist.guide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.utils.GlideHelper;

import java.util.List;

/**
 * 上传图片的网格: 显示已选图片, 末尾是"添加"条目, 最多9张
 */
public class UploadPicAdapter extends RecyclerView.Adapter<UploadPicAdapter.ViewHolder> {
    /**
     * Cap on the number of cells, add cell included: with 8 paths there are 9 cells and position 8
     * is the add cell, while with 9 paths min(10, 9) leaves no room for an add cell.
     */
    private static final int MAX = 9;
    private Context mContext;
    private List<String> mPaths;
    private RecyclerItemClickListener mListener;

    public UploadPicAdapter(Context context, List<String> paths) {
        mContext = context;
        mPaths = paths;
    }

    public int getPhotoCount() {
        return mPaths.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_upload_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position == mPaths.size()) {
            // Cancels any photo load still tied to this recycled view, so a late photo cannot
            // replace the add icon.
            Glide.clear(holder.mIvPic);
            holder.mIvPic.setImageResource(R.drawable.icon_add_pic);
        } else {
            GlideHelper.getInstance().displayCenterCrop(mPaths.get(position), holder.mIvPic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return Math.min(mPaths.size() + 1, MAX);
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        mListener = listener;
    }

    public interface RecyclerItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvPic;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvPic = itemView.findViewById(R.id.item_upload_pic_iv);
        }
    }
}
