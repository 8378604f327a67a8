/*
 * Fills a list of other apps. Each row shows an icon, a title, and either the app's description in
 * gray or INSTALLED in green.
 */
package com.fennoza.hotbikinigirlshd;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Adapter for MoreApp
 */

public class AdapterMoreApp extends BaseAdapter {

    Context mContext;

    private ArrayList<MoreApp> mData;

    public AdapterMoreApp(Context context, ArrayList<MoreApp> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MoreApp getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoreApp item = getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_moreapp, parent, false);

            holder = new ViewHolder();
            holder.imgIcon = (ImageView) convertView.findViewById(R.id.item_moreapp_imgv_icon);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.item_moreapp_text_title);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.item_moreapp_text_description);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items whose getMoreApp is true show the bundled logo instead of a downloaded icon.
        if (!item.getMoreApp())
            Picasso.with(mContext)
                    .load(item.getIcon()).into(holder.imgIcon);
        else
            Picasso.with(mContext).load(R.drawable.ic_logo).into(holder.imgIcon);
        // Both branches set the text and the colour; otherwise a recycled row would keep the
        // previous item's green INSTALLED label.
        if (item.getInstalled()) {
            holder.tvTitle.setText(item.getTitle());
            holder.tvDescription.setText("INSTALLED");
            holder.tvDescription.setTextColor(Color.GREEN);
        } else {
            holder.tvTitle.setText(item.getTitle());
            holder.tvDescription.setText(item.getDescription());
            holder.tvDescription.setTextColor(Color.GRAY);
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView imgIcon;
        TextView tvTitle;
        TextView tvDescription;
    }
}
