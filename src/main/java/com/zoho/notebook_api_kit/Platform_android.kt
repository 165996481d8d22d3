package com.zoho.notebook_api_kit
