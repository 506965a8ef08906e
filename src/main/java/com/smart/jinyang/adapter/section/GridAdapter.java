/*
 * Feeds image URLs to a grid, one fixed-height, center-cropped ImageView per URL loaded through
 * GlideApp, and reports taps to a MyClickListener with the whole URL list and the tapped index.
 */
package com.smart.jinyang.adapter.section;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.smart.GlideApp;
import com.smart.core.tools.DisplayUtil;
import com.smart.jinyang.R;

import java.util.List;

/**
 * 圈子图片九宫格
 */
public class GridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDatas;
    private MyClickListener mListener;

    public GridAdapter(Context context, List<String> datas, MyClickListener listener) {
        mContext = context;
        mDatas = datas;
        mListener = listener;
    }

    public interface MyClickListener {
        /**
         * Receives the adapter's own list together with the tapped index.
         */
        void onItemImgClick(List<String> datas, int position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, since each cell is a bare ImageView.
        ImageView image = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
        // Cell height is fixed at 90dp, converted to pixels for the current screen density.
        image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext, 90)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(mContext).load(mDatas.get(position)).placeholder(R.mipmap.defaut640_360).into(image);
        // The listener is replaced on every bind, so a recycled view reports the position it now
        // shows.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemImgClick(mDatas, position);
            }
        });
        return image;
    }
}
