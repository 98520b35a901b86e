/*
 * Pages through a product's images for a ViewPager, one ImageView per page, each loaded by Picasso
 * with a placeholder. The page count and each page's address are read from the product at call
 * time. The ImageView itself serves as the page key.
 */
package com.lornera.ecomapp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornera.ecomapp.R;
import com.lornera.ecomapp.model.products.ProductWoo;
import com.squareup.picasso.Picasso;

/**
 * The image viewer's pages: one page an image of the product.
 */
public class ImageAdapter extends PagerAdapter {
    private final Context context;
    private final ProductWoo product;

    public ImageAdapter(Context context, ProductWoo product) {
        this.context = context;
        this.product = product;
    }

    @Override
    public int getCount() {
        return product.getImages().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the added view as its own key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Picasso.with(context).load(product.getImages().get(position).getSrc())
                .placeholder(R.drawable.default_placeholder_tsp).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view instantiateItem added, so removing it undoes exactly that add.
        container.removeView((View) object);
    }
}
