/*
 * Gives a RecyclerView row-level clicks: one shared View.OnClickListener is put on every child,
 * the existing ones at construction and new ones as the RecyclerView adds them. A tap is turned
 * into the row's adapter position and passed to the single listener set later. addTo wraps the
 * view and setOnItemClickListener returns this, so the two calls chain.
 */
package com.obmeren.sexyhotnessscan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    /**
     * Null until set, so taps made before then are dropped.
     */
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The position comes from the RecyclerView at tap time, not from when the listener
                // was attached, so rows that move keep reporting their current position.
                onItemClickListener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(v), v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(onClickListener);
        }
        // Rows added later are covered as they come.
        recyclerView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }
}
