package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens of the other version (com.melderen.fflogomaker).
 */
public class BaseActivity extends AppCompatActivity {
}
