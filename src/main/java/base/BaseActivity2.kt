package base

import androidx.appcompat.app.AppCompatActivity

/**
 * AppCompatActivity under the name the code uses as its activity base.
 */
open class BaseActivity2 : AppCompatActivity()
