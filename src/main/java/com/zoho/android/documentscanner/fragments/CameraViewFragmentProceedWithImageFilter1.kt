package com.zoho.android.documentscanner.fragments
