package com.zoho.android.documentscanner.sync.converters
