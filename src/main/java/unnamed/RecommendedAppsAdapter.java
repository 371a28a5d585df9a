/*
 * Turns a list of RecommendedApp entries into recommended_app_item rows that show app_name; a tap
 * sends ACTION_VIEW for app_link. The list is kept by reference, so the caller's later changes
 * reach the rows once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralin.calendar.panchang.horoscope.R;

import java.util.ArrayList;

/**
 * Lists recommended apps by name; a tap opens the app's link. The list code and tag are the
 * caller's own and change nothing here.
 */
public class RecommendedAppsAdapter extends RecyclerView.Adapter<RecommendedAppsAdapter.AppViewHolder> {
    public final Context context;
    public final ArrayList<RecommendedApp> apps;
    public final int listCode;
    public final String tag;

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public AppViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_app_name);
        }
    }

    public RecommendedAppsAdapter(Context context, ArrayList<RecommendedApp> apps, int listCode, String tag) {
        this.context = context;
        this.apps = apps;
        this.listCode = listCode;
        this.tag = tag;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The entry is final so the click listener keeps the app that was bound to this row, even
        // if the list shifts afterwards.
        final RecommendedApp app = apps.get(position);
        holder.nameText.setText(app.app_name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles the link, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.app_link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read from the live list, so rows appear or vanish only after the caller
        // notifies the adapter of a change.
        return apps.size();
    }
}
