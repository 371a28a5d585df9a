/*
 * Binds select_rashi_activity's views by hand. Back button clicks are debounced and sent to
 * onViewClicked, and the title view is stored in festivalAppTitle. The layout must also contain
 * linear, linear1 and rv_title as RelativeLayouts, festival_btnPrev and festival_btnNext as
 * Buttons, festival_labTitle as a TextView and rv_festival as a RecyclerView. Any missing view or
 * wrong type makes the constructor throw, so changing the layout means changing this class too.
 */
package com.ralralin.calendar.panchang.horoscope.RashiFal.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralralin.calendar.panchang.horoscope.R;

import java.util.Objects;

public class select_rashi_activity_ViewBinding implements Unbinder {
  public select_rashi_activity_ViewBinding(select_rashi_activity select_rashi_activity, View view) {
        // The description string names the field and method in the error thrown when the id is
        // missing.
        View backView = Utils.findRequiredView(view, R.id.festival_btnBack, "field 'festivalBtnBack' and method 'onViewClicked'");
        ImageView backButton = Utils.castView(backView, R.id.festival_btnBack, "field 'festivalBtnBack'", ImageView.class);
      Objects.requireNonNull(select_rashi_activity);
      this.backButtonView = backView;
      // DebouncingOnClickListener drops quick repeat taps, so a double tap calls onViewClicked
      // once.
      backView.setOnClickListener(new DebouncingOnClickListener() {
          @Override  public void doClick(View view) {
            select_rashi_activity.onViewClicked(view);
        }
    });
        View view2 = Utils.findRequiredView(view, R.id.festival_app_title, "field 'festivalAppTitle'");
    select_rashi_activity.festivalAppTitle = Utils.castView(view2, R.id.festival_app_title, "field 'festivalAppTitle'", TextView.class);
        // From here on, each lookup only checks that the view exists and has the expected type;
        // the results are kept in local variables and not stored.
        View view3 = Utils.findRequiredView(view, R.id.linear, "field 'linear'");
    RelativeLayout linear = Utils.castView(view3, R.id.linear, "field 'linear'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(view, R.id.festival_btnPrev, "field 'festivalBtnPrev'");
    Button festivalBtnPrev = Utils.castView(view4, R.id.festival_btnPrev, "field 'festivalBtnPrev'", Button.class);
        View view5 = Utils.findRequiredView(view, R.id.festival_labTitle, "field 'festivalLabTitle'");
    TextView festivalLabTitle = Utils.castView(view5, R.id.festival_labTitle, "field 'festivalLabTitle'", TextView.class);
        View view6 = Utils.findRequiredView(view, R.id.festival_btnNext, "field 'festivalBtnNext'");
    Button festivalBtnNext = Utils.castView(view6, R.id.festival_btnNext, "field 'festivalBtnNext'", Button.class);
        View view7 = Utils.findRequiredView(view, R.id.linear1, "field 'linear1'");
    RelativeLayout linear1 = Utils.castView(view7, R.id.linear1, "field 'linear1'", RelativeLayout.class);
        View view8 = Utils.findRequiredView(view, R.id.rv_title, "field 'rvTitle'");
    RelativeLayout rvTitle = Utils.castView(view8, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
        View view9 = Utils.findRequiredView(view, R.id.rv_festival, "field 'rvFestival'");
    RecyclerView rvFestival = Utils.castView(view9, R.id.rv_festival, "field 'rvFestival'", RecyclerView.class);
  }
  public View backButtonView;

  @Override
  public void unbind() {
      // Only the back button's listener is cleared; calling unbind again throws, because the field
      // is then null.
      backButtonView.setOnClickListener(null);
      backButtonView = null;
  }

}
