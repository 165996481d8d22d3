package com.zoho.notebook_api_kit.util

import com.zoho.notebook_api_kit.LogType
import io.ktor.client.plugins.logging.LogLevel
import kotlin.random.Random

internal object CommonUtil
{
  // The parts of a temp name look like a UUID's: lower-case hex digits.
  private fun Random.Default.nextChar(): Char = "0123456789abcdef"[nextInt(16)]

  fun randomString(random: Random.Default, length: Int): String {
    return (1..length)
      .map { random.nextChar() }
      .joinToString("")
  }

  fun createTempFileName(originalFilePath: String): String {
    val random = Random.Default
    val part1 = randomString(random, 8)  // 8 characters for the first part
    val part2 = randomString(random, 4)  // 4 characters for the second part
    val part3 = randomString(random, 4)  // 4 characters for the third part
    val part4 = randomString(random, 4)  // 4 characters for the fourth part
    val part5 = randomString(random, 12) // 12 characters for the fifth part

    val fileName = "${part1}-${part2}-${part3}-${part4}-${part5}"

    // Keep the directory of the original path, if any
    val lastSlashIndex = originalFilePath.lastIndexOf('/')
    // Keeps the trailing slash, so the directory can be prefixed directly.
    val directory = if (lastSlashIndex != -1) originalFilePath.substring(0, lastSlashIndex + 1) else ""
    val extension = originalFilePath.substringAfterLast('.', "")

    // For "notes/a.txt" this yields "notes/temp_" plus an 8-4-4-4-12 name plus ".txt"; no slash
    // means no directory, no dot means no extension.
    return directory + "temp_$fileName" + if (extension.isNotEmpty()) ".$extension" else ""
  }

  fun toLogLevel(logLevel: LogType): LogLevel {
    // Exhaustive expression: adding a LogType value without a branch stops compilation.
    return when (logLevel) {
      LogType.ALL -> LogLevel.ALL

      LogType.BODY -> LogLevel.BODY

      LogType.HEADERS -> LogLevel.HEADERS

      LogType.INFO -> LogLevel.INFO

      LogType.NONE -> LogLevel.NONE

    }
  }
}
