/*
 * Helpers that move camera images between memory and files: rotating a bitmap for a callback,
 * writing JPEG bytes or a bitmap to disk, decoding a file at reduced size, and copying a file into
 * the cache directory. storeImageInCache and copyTo run synchronously and return an absolute path.
 * storeBitmapInFilePath compresses and writes on an AsyncTask worker and reports through a
 * callback on the main thread. I/O failures are logged or printed rather than thrown.
 */
package com.zoho.scanner.utils;

import app.compose.HashCombiner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageUtil {
    public interface ImageBitmapRotatedCallBack {
        void onImageRotated(Bitmap bitmap, Long l, int i);
    }

    public interface ImageStoreInFileCallBack {
        void storeImageFileInFailure(String str);

        void storeImageFileInSuccess(String str, Long l);
    }

    /**
     * Runs synchronously on the caller's thread; a rotation of 0 passes the bitmap through
     * unchanged, and the callback gets the same l and i that were passed in.
     */
    public static void storeRotatedCameraImageInCache(Bitmap bitmap, ImageBitmapRotatedCallBack imageBitmapRotatedCallBack, Long l, int i) {
        if (i != 0) {
            bitmap = CameraUtils.getCameraRotateBitmap(bitmap, i);
        }
        imageBitmapRotatedCallBack.onImageRotated(bitmap, l, i);
    }

    /**
     * The file name comes from HashCombiner.combine over "image", an "_<id>" suffix when id is
     * non-null, and ".jpg". The absolute path is returned even when the write failed.
     */
    public static String storeImageInCache(Context context, byte[] data, Long id) {
        String str = "";
        if (id != null) {
            str = "_" + id;
        }
        File file = new File(context.getCacheDir(), HashCombiner.combine("image", str, ".jpg"));
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // Write failures are logged, the stream is closed, and the path is still returned.
            BufferedOutputStream bufferedOutputStream2 = new BufferedOutputStream(new FileOutputStream(file));
            try {
                bufferedOutputStream2.write(data);
                bufferedOutputStream2.flush();
                bufferedOutputStream2.close();
            } catch (IOException e) {
                bufferedOutputStream = bufferedOutputStream2;
                Log.e(context.getClass().getSimpleName(), "Error writing file", e);
                e.printStackTrace();
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return file.getAbsolutePath();
            } catch (Throwable th) {
                // Any other error closes the stream and is rethrown to the caller.
                bufferedOutputStream = bufferedOutputStream2;
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                throw th;
            }
            try {
                bufferedOutputStream2.close();
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        } catch (IOException e4) {
            // Reached when the file cannot be opened, so nothing was written.
            Log.e(context.getClass().getSimpleName(), "Error writing file", e4);
            e4.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * The id goes through execute into doInBackground and is kept in a field so onPostExecute can
     * return it on the main thread. Once compressed, the bitmap is recycled whether the write
     * succeeds or fails, so the caller must not use it after passing it in.
     */
    public static void storeBitmapInFilePath(final Bitmap bitmap, final String filePath, final ImageStoreInFileCallBack callBack, Long id) {
        new AsyncTask<Long, Bitmap, String>() {
            private Long id;
            public String doInBackground(Long... params) {
                id = params[0];
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Encodes the whole image to JPEG at quality 100 in memory before the file is
                // opened.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                FileOutputStream fileOutputStream = null;
                try {
                    FileOutputStream out = new FileOutputStream(new File(filePath));
                    fileOutputStream = out;
                    out.write(byteArrayOutputStream.toByteArray());
                    fileOutputStream.flush();
                    bitmap.recycle();
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return filePath;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    bitmap.recycle();
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                    // A null result is the failure signal onPostExecute checks.
                    return null;
                } catch (Throwable th) {
                    bitmap.recycle();
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                    throw th;
                }
            }


            public void onPostExecute(String str) {
                super.onPostExecute(str);
                // This method is called on the main thread.
                if (str != null) {
                    callBack.storeImageFileInSuccess(str, id);
                } else {
                    callBack.storeImageFileInFailure("Bitmap to file reading failed");
                }
            }

            public void onPreExecute() {
                super.onPreExecute();
                // This method is called on the main thread before `doInBackground`.
            }
        }.execute(id);
    }


    /**
     * Decodes at inSampleSize 2, which roughly halves each side, then scales each axis by 0.5
     * again. For example, a 4000x3000 file decodes to 2000x1500 and returns about 1000x750. The
     * file must decode; a null result makes getWidth throw.
     */
    public static Bitmap getResizedBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = 2;
        options.inScreenDensity = 120;
        Bitmap decodeFile = BitmapFactory.decodeFile(file.getPath(), options);
        int width = decodeFile.getWidth();
        int height = decodeFile.getHeight();
        float f = (float) width;
        float f2 = (float) height;
        Matrix matrix = new Matrix();
        float f3 = f / 2.0f;
        matrix.postScale(f3 / f, f2 / 2.0f / f2);
        return Bitmap.createBitmap(decodeFile, 0, 0, width, height, matrix, false);
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float f3 = (float) width;
        float f4 = (float) height;
        Matrix matrix = new Matrix();
        // Each factor reduces to 0.5, so an 800x600 bitmap becomes about 400x300.
        matrix.postScale(f3 / 2.0f / f3, f4 / 2.0f / f4);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    // Copies the file into the cache directory and deletes the source once the copy is closed
    public static String copyTo(Context context, File file) {
        // Always writes to the same cache name, so each call replaces the previous copy; the path
        // is returned even when the copy failed.
        File file2 = new File(context.getCacheDir(), "image_business_card.jpg");
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        boolean copied = false;
        try {
            if (file2.exists()) {
                file2.delete();
            }
            file2.createNewFile();
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2));
            // Copies in 1024-byte chunks, flushing after each, until read reports no more data.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = bufferedInputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                bufferedOutputStream.write(bArr, 0, read);
                bufferedOutputStream.flush();
            }
            // Set only when the loop reaches end of input without an exception.
            copied = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                    // The source is deleted only after a complete copy whose output closed without
                    // error; a failed copy keeps the source.
                    if (copied) {
                        file.delete();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file2.getAbsolutePath();
    }
}
