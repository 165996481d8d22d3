package app.interop

import android.net.Uri

import java.io.File

/** 处理 `file` [Uri] 的实用类 */
object UriFiles {

  /** 尝试将这个 `file` [Uri] 翻译为 [File] */
  @JvmStatic
  fun uriToFile(uri: Uri): File {
    // Any scheme other than exactly "file" throws IllegalArgumentException.
    require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
    val path = uri.path
    requireNotNull(path) { "Uri path is null: $uri" }
    return File(path)
  }
}
