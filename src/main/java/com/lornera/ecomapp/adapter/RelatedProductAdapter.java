/*
 * Builds, once in the constructor, the sublist of an already loaded product list whose ids appear
 * in the given product's related ids, and shows each as an inflated row with its name and first
 * image. Ids the list doesn't hold are dropped, and the rows follow the list's order, not the
 * order of the ids. Tapping a row opens DetailsActivity for that product with the same title and
 * the whole list, so the next screen can find its own related products in it.
 */
package com.lornera.ecomapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornera.ecomapp.DetailsActivity;
import com.lornera.ecomapp.R;
import com.lornera.ecomapp.model.products.ProductWoo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the products of the loaded list that the given product names as related; a tap opens
 * DetailsActivity for one, with the same title and the same whole list.
 */
public class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.ViewHolder> {
    private final Context context;
    private final String title;
    private final ArrayList<ProductWoo> list;
    private final ArrayList<ProductWoo> related = new ArrayList<>();

    public RelatedProductAdapter(Context context, String title, ArrayList<ProductWoo> list, ProductWoo product) {
        this.context = context;
        this.title = title;
        this.list = list;
        for (ProductWoo item : list) {
            // The int id is boxed and compared with equals. For example, related ids [12, 99]
            // against a list holding 11, 12 and 13 keep only product 12.
            if (product.getRelatedIds().contains(item.getId())) {
                related.add(item);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_related, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductWoo item = related.get(position);
        holder.text_name.setText(item.getName());
        // A product with no images gets null here instead of a get(0) call on an empty list.
        Picasso.with(context).load(item.getImages().isEmpty() ? null : item.getImages().get(0).getSrc())
                .placeholder(R.drawable.default_placeholder_tsp).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(DetailsActivity.intent(context, title, item, list));
            }
        });
    }

    @Override
    public int getItemCount() {
        return related.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text_name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
        }
    }
}
