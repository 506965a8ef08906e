/*
 * Base adapter that takes its Context from the RecyclerView it is built with and gives every bound
 * row a click handler. Subclasses bind their own views and must call super.onBindViewHolder to
 * keep clicks working. The listener is looked up at click time, so it can be set or replaced after
 * rows are bound. BaseViewHolder adds a typed view lookup.
 */
package com.smart.core.recyclerviewbase.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 适配器基类：保存 Context，条目点击交给 OnItemClickListener
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder> {
    private Context context;
    /**
     * Protected so subclasses can reach the list view they were built for.
     */
    protected RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        context = recyclerView.getContext();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BaseViewHolder holder);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the context taken from the RecyclerView; later getContext calls return this one.
     */
    public void bindContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, so it reflects moves since binding; a
                    // row no longer in the adapter reports RecyclerView.NO_POSITION.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), holder);
                }
            }
        });
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T $(int id) {
            return (T) itemView.findViewById(id);
        }
    }
}
