/*
 * Binds rashifal_detail_activity's views by hand. The back button must be an ImageView, and its
 * debounced clicks are sent to onViewClicked. The title view is stored in the activity's
 * festivalAppTitle. unbind clears only the back button's listener and reference.
 */
package com.ralralin.calendar.panchang.horoscope.RashiFal.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralralin.calendar.panchang.horoscope.R;

import java.util.Objects;

public class rashifal_detail_activity_ViewBinding implements Unbinder {
  public rashifal_detail_activity_ViewBinding(rashifal_detail_activity rashifal_detail_activity, View view) {
        // findRequiredView fails if the layout lacks festival_btnBack, and castView fails if the
        // view is not an ImageView.
        View backView = Utils.findRequiredView(view, R.id.festival_btnBack, "field 'festivalBtnBack' and method 'onViewClicked'");
        ImageView backButton = Utils.castView(backView, R.id.festival_btnBack, "field 'festivalBtnBack'", ImageView.class);
      Objects.requireNonNull(rashifal_detail_activity);
      this.backButtonView = backView;
      backView.setOnClickListener(new DebouncingOnClickListener() {
          @Override  public void doClick(View view) {
            rashifal_detail_activity.onViewClicked(view);
        }
    });
        View view2 = Utils.findRequiredView(view, R.id.festival_app_title, "field 'festivalAppTitle'");
    rashifal_detail_activity.festivalAppTitle = Utils.castView(view2, R.id.festival_app_title, "field 'festivalAppTitle'", TextView.class);
  }
  /**
   * The only view kept here, so that unbind can detach its listener.
   */
  public View backButtonView;

  @Override
  public void unbind() {
      // A second unbind throws a NullPointerException, because backButtonView is already null
      // after the first call.
      backButtonView.setOnClickListener(null);
      backButtonView = null;
  }

}
