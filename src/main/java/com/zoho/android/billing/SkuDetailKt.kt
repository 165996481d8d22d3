package com.zoho.android.billing
