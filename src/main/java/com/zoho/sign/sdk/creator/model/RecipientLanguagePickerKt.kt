package com.zoho.sign.sdk.creator.model
