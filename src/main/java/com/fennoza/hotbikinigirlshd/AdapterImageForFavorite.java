/*
 * Backs a list of favourite images. Each row loads the item's detail URL through Picasso and has
 * an icon that asks for confirmation before removing that favourite. Confirming deletes the row
 * from the database through BeautyGirlsApp.dbHelper by id, removes the item from the list this
 * adapter holds, and refreshes the list.
 */
package com.fennoza.hotbikinigirlshd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mmmstudio.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdapterImageForFavorite extends BaseAdapter {

    Context mContext;

    /**
     * Kept by reference, not copied, so removals here also change the caller's list.
     */
    private ArrayList<ImageItem> mData;

    public AdapterImageForFavorite(Context context, ArrayList<ImageItem> data) {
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
        // The position doubles as the id, so ids shift after a removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageItem item = getItem(position);
        ViewHolder holder = null;
        // Holder reuse: inflation and view lookups run only for new rows, and recycled rows carry
        // their holder in the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_view_favorite, parent, false);

            holder = new ViewHolder();

            holder.imgThumnail = (ImageViewFavorite) convertView
                    .findViewById(R.id.itemviewfavorite_image);
            holder.imgFavorite = (ImageView) convertView.findViewById(R.id.itemviewfavorite_imagefavorite);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Picasso.with(mContext)
                .load(item.getUrlDetail()).into(holder.imgThumnail);
        // The listener is replaced on every bind; otherwise a recycled row would remove the item
        // it showed before.
        holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFavorite(item);
            }
        });

        return convertView;
    }

    /**
     * Builds a confirmation dialog with a preview of the image. Only the Yes button changes
     * anything: it deletes from the database first, then from the adapter's list.
     */
    private void removeFavorite(final ImageItem item) {
        View viewRemove = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_view, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                mContext);

        alertDialogBuilder
                .setMessage("Are you sure you want to remove this favorite photos?")
                .setView(viewRemove)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                BeautyGirlsApp.dbHelper.deleteLink(item.getId());
                                mData.remove(item);
                                notifyDataSetChanged();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                            }
                        });

        final AlertDialog alertDialog = alertDialogBuilder.create();

        // The preview is looked up in onShow because the dialog's content, including viewRemove,
        // is in place only once the dialog is shown. The view with that id must be a
        // SquareImageView, or the cast throws.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                ImageView image = (SquareImageView) alertDialog.findViewById(R.id.itemview_image);
                Picasso.with(mContext)
                        .load(item.getUrlDetail()).into(image);
            }
        });
        alertDialog.show();

    }

    static class ViewHolder {
        ImageViewFavorite imgThumnail;
        ImageView imgFavorite;
    }


    /**
     * Sets the view's height to keep the image's aspect ratio at the screen width minus two
     * margins. Example: an 800x1200 image, a 1080 px screen and a 10 px margin give a width of
     * 1060 and a height of 1200*1060/800 = 1590. A zero width or height gives height 0. The view's
     * layout params must be RelativeLayout.LayoutParams.
     */
    private void resizeHeight(RecyclingImageView imageView, ImageItem itemImage) {
        int height = 0;
        if (itemImage.getHeight() != 0 && itemImage.getWidth() != 0) {
            int widthCurrent = Utils.WIDTH_SCREEN - (int) mContext.getResources().getDimension(R.dimen.margin_image) * 2;
            height = (itemImage.getHeight() * widthCurrent) / itemImage.getWidth();
        }
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) imageView
                .getLayoutParams();
        localLayoutParams.height = height;
        imageView.setLayoutParams(localLayoutParams);
    }


}
