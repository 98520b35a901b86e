/*
 * Adapts a product's image list to a RecyclerView. Each row is a square ImageView built in code
 * and filled by Picasso from the image's src, with the placeholder shown until it loads. The list
 * is held as given, so the item count follows whatever the list holds.
 */
package com.lornera.ecomapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornera.ecomapp.R;
import com.lornera.ecomapp.model.products.Image;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The product screen's image strip: one square picture an image of the product.
 */
public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {
    private final Context context;
    private final List<Image> images;

    public HorizontalAdapter(Context context, List<Image> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // 120 dp turned into pixels and truncated by the cast: at density 1.5 this is 180 px, and
        // at 2.0 it is 240 px.
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(context).load(images.get(position).getSrc())
                .placeholder(R.drawable.default_placeholder_tsp).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Keeps the ImageView so that binding needs no view lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
