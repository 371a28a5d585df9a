package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity every screen builds on.
 */
public class BaseActivity extends AppCompatActivity {
}
