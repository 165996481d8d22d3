package com.zoho.sign.sdk.database
