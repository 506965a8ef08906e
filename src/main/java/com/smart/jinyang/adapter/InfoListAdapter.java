/*
 * Adapts a list of detail records to rows, with an optional header view at position 0 that shifts
 * each item down by one. In edit mode 1 every row shows a checkbox, and checked rows are kept as
 * item ids in a set, so rebinding and a header do not shift which records are checked; callers
 * toggle checks and read them back as an id list.
 */
package com.smart.jinyang.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;
import com.smart.core.recyclerviewbase.baseadapter.BaseRecyclerViewAdapter;
import com.smart.core.tools.DateUtil;
import com.smart.jinyang.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 内容列表：标题、摘要、时间；可带一个头部；编辑模式 1 时每行显示勾选框
 */
public class InfoListAdapter extends BaseRecyclerViewAdapter {
    /**
     * Any value other than the default 0 would work, because getItemViewType returns only 0 or
     * this.
     */
    private static final int TYPE_HEADER = 1;
    /**
     * The caller's list object itself is kept, so changes the caller makes to it appear after a
     * notify call.
     */
    private List<NewsDetailInfo.DetailInfo> mList;
    private View mHeader;
    private int mEditMode = 0;
    private Set<Integer> mChecked = new HashSet<>();

    public InfoListAdapter(RecyclerView recyclerView, List<NewsDetailInfo.DetailInfo> list) {
        super(recyclerView);
        mList = list;
    }

    public void setHeaderView(View header) {
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHeader = header;
        notifyDataSetChanged();
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
        mChecked.clear();
        notifyDataSetChanged();
    }

    /**
     * 编辑模式下切换该行的勾选并返回 true，否则返回 false
     */
    public boolean toggleChecked(int position) {
        if (mEditMode != 1) {
            return false;
        }
        Integer id = getItem(position).getId();
        // remove returns false when the id was not checked, so a single call flips the state
        // either way.
        if (!mChecked.remove(id)) {
            mChecked.add(id);
        }
        notifyItemChanged(position);
        return true;
    }

    public List<Integer> getCheckedIds() {
        return new ArrayList<>(mChecked);
    }

    public NewsDetailInfo.DetailInfo getItem(int position) {
        // With a header, adapter position 3 maps to list index 2; without one, positions and
        // indexes match.
        return mList.get(mHeader == null ? position : position - 1);
    }

    @Override
    public int getItemCount() {
        return mList.size() + (mHeader == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return mHeader != null && position == 0 ? TYPE_HEADER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        bindContext(parent.getContext());
        if (viewType == TYPE_HEADER) {
            // The single header view is wrapped as it is, not inflated per call.
            return new BaseViewHolder(mHeader);
        }
        return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header has no data to bind, and it skips the base binding as well.
            return;
        }
        NewsDetailInfo.DetailInfo info = getItem(position);
        holder.<TextView>$(R.id.item_title).setText(info.getTitle());
        holder.<TextView>$(R.id.item_des).setText(info.getDes());
        // The stored time is scaled by 1000 in long arithmetic, so 1500000000 becomes
        // 1500000000000 without overflowing int.
        holder.<TextView>$(R.id.item_time).setText(DateUtil.getDateThree1(info.getTime() * 1000L));
        CheckBox check = holder.$(R.id.item_check);
        check.setVisibility(mEditMode == 1 ? View.VISIBLE : View.GONE);
        check.setChecked(mChecked.contains(info.getId()));
        super.onBindViewHolder(holder, position);
    }
}
