/*
 * Image viewer whose picture set is chosen by the "from" intent extra. "horoscope" clears the
 * title and adds no images. "holidays" adds four pages browsed with previous and next, and
 * "festival" adds one image and hides both buttons. Any other value adds nothing and leaves the
 * title as it is. Button presses move currentIndex within 0 to size minus 1, and showImage ignores
 * any index outside the list.
 */
package com.ralralin.calendar.panchang.horoscope.Calender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jsibbold.zoomage.ZoomageView;
import com.ralralin.calendar.panchang.horoscope.R;

import java.util.ArrayList;


public class OtherCalenderActivity extends AppCompatActivity  {
    public Button previousButton, nextButton;
    public TextView titleLabel;
    public ZoomageView imageView;
    public String sourceName = "";
    public ArrayList<Integer> imageResIds = new ArrayList<>();
    public int currentIndex = 0;

    // Method to show image dynamic at @position
    public void showImage(int position) {
        // nothing to show when no images were added for this source
        if (position >= 0 && position < imageResIds.size()) {
            imageView.setImageResource(imageResIds.get(position));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_calender);
        previousButton = findViewById(R.id.buttonPervious);
        nextButton = findViewById(R.id.buttonNext);
        titleLabel = findViewById(R.id.festival_labTitle);
        imageView = findViewById(R.id.imgTouch);

        //SharedPreference
        getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);

        //Getting source name from the intent
        Intent intent = getIntent();
        sourceName = intent.getStringExtra("from");

        if (sourceName.equalsIgnoreCase("horoscope")) {
            titleLabel.setText("");
        } else if (sourceName.equalsIgnoreCase("holidays")) {
            imageResIds.add(R.mipmap.s1);
            imageResIds.add(R.mipmap.s2);
            imageResIds.add(R.mipmap.s3);
            imageResIds.add(R.mipmap.s4);
            titleLabel.setText(R.string.l_fast_upvas);
        } else if (sourceName.equalsIgnoreCase("festival")) {
            imageResIds.add(R.mipmap.f1);
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
            titleLabel.setText(R.string.l_fest_holi);
        }
        currentIndex = 0;
        // Always starts on the first image.
        showImage(currentIndex);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentIndex--;
                // At index 0, a press gives -1, which clamps back to 0, and the same image is set
                // again.
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                showImage(currentIndex);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentIndex++;
                // With four images at index 3, a press gives 4, which clamps to 3. With none, size
                // minus 1 is -1, so showImage skips it, and a later previous press resets the
                // index to 0.
                if (currentIndex > imageResIds.size() - 1) {
                    currentIndex = imageResIds.size() - 1;
                }
                showImage(currentIndex);

            }
        });
    }
}
