/*
 * Shows the twelve rashi signs in a RecyclerView, each row with an icon and a name, and opens
 * rashifal_detail_activity for the tapped sign. The base URL and title given to the constructor
 * are passed to that screen together with the sign's position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralin.calendar.panchang.horoscope.R;
import com.ralralin.calendar.panchang.horoscope.RashiFal.Activities.rashifal_detail_activity;

public class RashiSignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Drawables and titles are matched by index, so both arrays must keep the same order and
     * length; getItemCount uses signTitles, and a shorter signDrawables would throw on binding.
     */
    public final int[] signDrawables = {R.drawable.sign_mesham, R.drawable.sign_rishabam, R.drawable.sign_midhunam, R.drawable.sign_kadagam, R.drawable.sign_simmam, R.drawable.sign_kanni, R.drawable.sign_thulaam, R.drawable.sign_viruchigam, R.drawable.sign_dhanusu, R.drawable.sign_magaram, R.drawable.sign_kumbam, R.drawable.sign_meenam};
    public int[] signTitles = {R.string.sign_mesham, R.string.sign_rishabam, R.string.sign_midhunam, R.string.sign_kadagam, R.string.sign_simmam, R.string.sign_kanni, R.string.sign_thulaam, R.string.sign_viruchigam, R.string.sign_dhanusu, R.string.sign_magaram, R.string.sign_kumbam, R.string.sign_meenam};
    public String baseUrl;
    public Context context;
    public String title;

    public static class SignViewHolder extends RecyclerView.ViewHolder {
        public CardView signCard;
        public ImageView signImage;
        public TextView signText;

        public SignViewHolder(View itemView) {
            super(itemView);
            this.signImage = itemView.findViewById(R.id.img_rashi);
            this.signText = itemView.findViewById(R.id.tv_rashi);
            this.signCard = itemView.findViewById(R.id.card);
        }
    }

    public RashiSignAdapter(Context context, String baseUrl, String title) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new SignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_rashi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SignViewHolder signViewHolder = (SignViewHolder) holder;
        signViewHolder.signText.setText(this.signTitles[position]);
        signViewHolder.signImage.setImageResource(this.signDrawables[position]);
        // A new listener replaces the one from the view's previous binding, so a recycled row
        // opens the sign it now shows.
        signViewHolder.signCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string turns a null baseUrl or title into the text
                // null rather than a null extra; position is the index bound here, 0 to 11.
                RashiSignAdapter.this.context.startActivity(new Intent(RashiSignAdapter.this.context, rashifal_detail_activity.class)
                        .putExtra("url", "" + RashiSignAdapter.this.baseUrl)
                        .putExtra("title", "" + RashiSignAdapter.this.title)
                        .putExtra("position", position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.signTitles.length;
    }
}
