// Stand-in for Android's MediaStore.Images.Media.getBitmap under Robolectric, whose own shadow
// answers every uri with a blank 100x100 bitmap (so ML Kit's InputImage.fromFilePath never held
// the photo): a Robolectric shadow, listed in robolectric.properties' shadows=, that decodes the
// image the uri names, as the framework does.
package host.media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class MediaStoreImagesStandIn {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream input = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
