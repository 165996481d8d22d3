/*
 * Root of stored formula expression trees; being sealed, its subclasses form a closed set.
 */
package com.zoho.sign.sdk.profile.entity

sealed class DatabaseFormulaRules
