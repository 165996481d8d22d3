package com.zoho.sign.sdk.profile.entity
