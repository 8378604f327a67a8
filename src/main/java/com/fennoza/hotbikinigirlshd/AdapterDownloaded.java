/*
 * Feeds a grid with one square cell per ImageItem, each showing the local file whose path is the
 * item's url, loaded by Picasso and cropped to fill the cell. The adapter holds the caller's list
 * itself, not a copy, so the grid reflects later changes to it once it redraws.
 */
package com.fennoza.hotbikinigirlshd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter over the downloaded image files; each cell shows the file at getUrl().
 */
public class AdapterDownloaded extends BaseAdapter {

    Context mContext;

    private ArrayList<ImageItem> mData;

    public AdapterDownloaded(Context context, ArrayList<ImageItem> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id shifts when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates item_view only when the grid has no recycled cell to reuse; a reused cell keeps
        // its SquareImageView and only gets a new load.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_view, parent, false);
        }
        SquareImageView image = (SquareImageView) convertView.findViewById(R.id.itemview_image);
        // getUrl holds a file path here, so it is wrapped in a File; fit() needs the view's
        // measured size and waits for layout before loading.
        Picasso.with(mContext).load(new File(getItem(position).getUrl())).fit().centerCrop()
                .into(image);
        return convertView;
    }
}
