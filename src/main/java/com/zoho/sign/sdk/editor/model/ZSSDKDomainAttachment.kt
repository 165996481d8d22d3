package com.zoho.sign.sdk.editor.model
