@file:JvmName("TypeKt")

package com.zoho.android.documentscanner.compose.ui.theme

import K0.z2_2
import N1.N_2
import R1.k_2
import api.jsonfactory.e5_2

/**
 * Built once when the file loads; every reader of Typography shares this instance.
 */
val Typography: z2_2 = z2_2(
    N_2(
        0L,
        e5_2.b(16),
        k_2.d,
        e5_2.a(0.5),
        0,
        e5_2.b(24),
        16645977
    ),
    32255
)
