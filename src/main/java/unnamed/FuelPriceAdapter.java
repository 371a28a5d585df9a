/*
 * Binds a list of fuel models to rows of fuel_price_item, one row per model, writing each fuel's
 * type and price into two text views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralin.calendar.panchang.horoscope.R;
import com.ralralin.calendar.panchang.horoscope.fuelprice.FuelPriceStateCItyNameModel;

import java.util.ArrayList;

/**
 * Lists each fuel's name and price.
 */
public class FuelPriceAdapter extends RecyclerView.Adapter<FuelPriceAdapter.FuelViewHolder> {
    public final Context context;
    /**
     * The list is held by reference; after the owner changes it, the adapter must be notified
     * before the rows refresh.
     */
    public final ArrayList<FuelPriceStateCItyNameModel> models;

    public static class FuelViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView priceText;

        public FuelViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_fuel_name);
            // Both views are looked up once per holder, so binding does not search the row's views
            // again.
            priceText = itemView.findViewById(R.id.txt_fuel_price);
        }
    }

    public FuelPriceAdapter(Context context, ArrayList<FuelPriceStateCItyNameModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public FuelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches rows itself;
        // passing the parent still applies the layout params.
        return new FuelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_price_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FuelViewHolder holder, int position) {
        // A null type or price leaves that text view empty.
        holder.nameText.setText(models.get(position).getmFuelType());
        holder.priceText.setText(models.get(position).getmFuelPrice());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return models.size();
    }
}
