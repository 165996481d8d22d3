package appbase

import android.app.Application

/**
 * The application's base class. DocScanApplication extends it and overrides the Application
 * lifecycle callbacks it needs.
 */
abstract class RequestBody2 : Application()
