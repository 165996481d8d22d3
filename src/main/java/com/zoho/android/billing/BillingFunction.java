/*
 * Abstract base that makes billing callbacks one-argument Kotlin functions and leaves invoke to
 * subclasses.
 */
package com.zoho.android.billing;

import kotlin.jvm.functions.Function1;

public abstract class BillingFunction implements Function1 {
}
