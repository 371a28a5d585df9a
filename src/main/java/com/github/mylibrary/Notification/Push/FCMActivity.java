package com.github.mylibrary.Notification.Push;

import unnamed.BaseActivity;

/**
 * The screens that take part in push messaging build on this activity.
 */
public class FCMActivity extends BaseActivity {
}
