/*
 * Backs a RecyclerView of tiles from three arrays that share one index: icons and labels fill each
 * row, and uris gives the address that an ACTION_VIEW intent opens on a tap. onCreateViewHolder
 * inflates near_me_item, and the holder looks up its icon and label views once. Because of that,
 * each call to onBindViewHolder only sets the data and attaches a new click listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralin.calendar.panchang.horoscope.R;

/**
 * The "near me" tiles from three parallel arrays; a tap opens the tile's map search.
 */
public class NearMeAdapter extends RecyclerView.Adapter<NearMeAdapter.TileViewHolder> {
    public final Context context;
    public final int[] icons;
    public final String[] labels;
    public final String[] uris;

    public static class TileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView labelText;

        public TileViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.img_near_me);
            labelText = itemView.findViewById(R.id.txt_near_me);
        }
    }

    public NearMeAdapter(Context context, int[] icons, String[] labels, String[] uris) {
        this.context = context;
        this.icons = icons;
        this.labels = labels;
        this.uris = uris;
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.near_me_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, final int position) {
        holder.iconImage.setImageResource(icons[position]);
        holder.labelText.setText(labels[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, and the URI is parsed again on each
                // tap. If no installed app handles it, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uris[position])));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from labels alone, so icons and uris need at least as many entries. A
        // shorter array throws ArrayIndexOutOfBoundsException when that row is bound or tapped.
        return labels.length;
    }
}
