package com.zoho.android.documentscanner.compose.views
