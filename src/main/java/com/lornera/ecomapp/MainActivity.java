/*
 * Fetches the shop's products once when the screen is created and shows their names in a plain
 * ListView built in code. The response list is kept in listProducts, and the row click handler
 * reads that list by position, so row i opens product i of the same list. A tap passes the
 * activity title, the tapped product and the whole list on to DetailsActivity.
 */
package com.lornera.ecomapp;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.lornera.ecomapp.model.products.ProductWoo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: lists the shop's products by name; a tap opens DetailsActivity with the extras it
 * reads.
 */
public class MainActivity extends BaseActivity {
    /**
     * Stays empty until a response arrives, and rows exist only after it is filled, so no click
     * can index it before then.
     */
    private ArrayList<ProductWoo> listProducts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView listView = new ListView(this);
        setContentView(listView);

        apiService.getProducts().enqueue(new Callback<List<ProductWoo>>() {
            @Override
            public void onResponse(Call<List<ProductWoo>> call, Response<List<ProductWoo>> response) {
                // Retrofit gives a null body for a non-2xx status as well as for an empty one, so
                // both end in the same toast as the network failure path.
                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, R.string.unable_to_process, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replaced rather than appended to, so the rows built next match this list one to
                // one.
                listProducts = new ArrayList<>(response.body());
                ArrayList<String> names = new ArrayList<>();
                for (ProductWoo product : listProducts) {
                    names.add(product.getName());
                }
                listView.setAdapter(new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onFailure(Call<List<ProductWoo>> call, Throwable t) {
                Toast.makeText(MainActivity.this, R.string.unable_to_process, Toast.LENGTH_SHORT).show();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(DetailsActivity.intent(MainActivity.this, getTitle().toString(),
                        listProducts.get(position), listProducts));
            }
        });
    }
}
