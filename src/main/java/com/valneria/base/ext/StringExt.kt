package com.valneria.base.ext

import java.math.BigDecimal
import java.math.RoundingMode

/** An amount with two decimals, rounded half up ("12.5" -> "12.50"); null or not a number -> "0.00". */
fun String?.toDecimal(): String =
    (this?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString()
