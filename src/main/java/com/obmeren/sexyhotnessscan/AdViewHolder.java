/*
 * Holds one list row's icon and name views, found once by id when the row is created, so an
 * adapter can bind each row without searching its views again.
 */
package com.obmeren.sexyhotnessscan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import diman.scanner.sexyhotnessscan.R;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView nameView;

    public AdViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.imgIcon);
        nameView = itemView.findViewById(R.id.txtName);
    }
}
