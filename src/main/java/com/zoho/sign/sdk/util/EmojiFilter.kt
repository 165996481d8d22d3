/*
 * Declares EmojiFilter as a singleton object that has no members.
 */
package com.zoho.sign.sdk.util

object EmojiFilter
