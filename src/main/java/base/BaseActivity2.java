package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under the name the code uses as its activity base.
 */
public class BaseActivity2 extends AppCompatActivity {
}
