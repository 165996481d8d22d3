/*
 * Finds and reads files under this module's composeResources asset folder. getUri and readBytes
 * each try the AssetManager taken from d_2 first, then the assets of the context returned by
 * a_2.a(), then the class loader, and throw l when none finds the path. getUri returns an
 * android_asset file URI, or the class loader's resource URI in that last case, while readBytes
 * returns the whole file content.
 */
package com.zoho.notebook.znuikit.generated.resources

import E.l
import android.content.res.AssetManager
import android.net.Uri
import android.util.Log
import compose.resources.a_2
import compose.resources.d_2
import compose.resources.e_2
import java.io.FileNotFoundException
import java.io.InputStream

public object Res {
  /**
   * Empty namespaces that extension properties such as Res.drawable.baseline_lock_24 attach to.
   */
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  public fun getUri(path: String): String {
      val assetPath = "composeResources/com.zoho.notebook.znuikit.generated.resources/$path"
      // A null manager is turned into FileNotFoundException so it takes the same fallback path as
      // a missing file.
      val assetManager = (d_2.a.b as Lazy<*>).value as AssetManager?
      val fd: InputStream = try {
          assetManager?.open(assetPath) ?: throw FileNotFoundException("Current AssetManager is null.")
      } catch (e: FileNotFoundException) {
          // Fall back to the instrumentation context, then to the class loader.
          val assets = try {
              a_2.a().assets
          } catch (e: NoClassDefFoundError) {
              Log.d("ResourceReader", "Android Instrumentation context is not available.")
              null
          }
          try {
              assets?.open(assetPath) ?: throw FileNotFoundException("Current AssetManager is null.")
          } catch (e: FileNotFoundException) {
              val classLoader = e_2::class.java.classLoader ?: throw IllegalStateException("Cannot find class loader")
              val resource = classLoader.getResource(assetPath) ?: throw l(assetPath, 11)
              return resource.toURI().toString()
          }
      }
      // The stream is opened only to prove the asset exists; it is closed at once and a URI is
      // returned in its place.
      fd.close()
      return Uri.parse("file:///android_asset/${assetPath}").toString()
  }

  public suspend fun readBytes(path: String): ByteArray {
      val assetPath = "composeResources/com.zoho.notebook.znuikit.generated.resources/$path"
      val stream: InputStream = try {
          ((d_2.a.b as Lazy<*>).value as AssetManager?)?.open(assetPath) ?: throw FileNotFoundException("Current AssetManager is null.")
      } catch (e: FileNotFoundException) {
          // Fall back to the instrumentation context, then to the class loader.
          try {
              val assets = try {
                  a_2.a().assets
              } catch (e: NoClassDefFoundError) {
                  Log.d("ResourceReader", "Android Instrumentation context is not available.")
                  null
              }
              assets?.open(assetPath) ?: throw FileNotFoundException("Current AssetManager is null.")
          } catch (e: FileNotFoundException) {
              val classLoader = e_2::class.java.classLoader ?: throw IllegalStateException("Cannot find class loader")
              classLoader.getResourceAsStream(assetPath) ?: throw l(assetPath, 11)
          }
      }
      // use closes the stream even when reading throws.
      return stream.use {
          it.readBytes()
      }
  }
}
