package com.zoho.android.documentscanner.pdf
