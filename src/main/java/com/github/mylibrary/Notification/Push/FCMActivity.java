package com.github.mylibrary.Notification.Push;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens that take part in push messaging build on this activity.
 */
public class FCMActivity extends AppCompatActivity {
}
