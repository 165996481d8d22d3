/*
 * Renders one picture shape from a Picture protobuf model as a view group. It builds the outline
 * paths, an optional shadow layer and the paints, then places a ShapeCanvas child sized to the
 * combined frame, adding an animated GIF image view, a video player view or a reflection when the
 * model and slide type call for them. reRender is the rebuild path, and each of its steps reads
 * fields set by the steps before it. Most fakeUpdate methods copy the model with one value
 * changed, store it and call reRender; the stroke colour and transparency ones edit the existing
 * paints instead. Bitmaps arrive either straight from the network request API or later through the
 * onBitmap callbacks, which rebuild the fill paints.
 */
package com.zoho.shapes.view;

import Show.Fields;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.Player;
import com.zoho.common.DimensionProtos;
import com.zoho.common.PositionProtos;
import com.zoho.shapes.ColorProtos;
import com.zoho.shapes.ColorTweaksProtos;
import com.zoho.shapes.EffectsProtos;
import com.zoho.shapes.FillProtos;
import com.zoho.shapes.GifDrawableCallBack;
import com.zoho.shapes.ImageUtils;
import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.NonVisualPropsProtos;
import com.zoho.shapes.OffsetProtos;
import com.zoho.shapes.PictureProtos;
import com.zoho.shapes.PictureValueProtos;
import com.zoho.shapes.PresetProtos;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeGeometryProtos;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos;
import com.zoho.shapes.StrokeProtos;
import com.zoho.shapes.TransformProtos;
import com.zoho.shapes.VideoStatusApiCallBack;
import com.zoho.shapes.VideoStatusResponse;
import com.zoho.shapes.build.PresetShapeProtos;
import com.zoho.shapes.editor.ITalkToZoomView;
import com.zoho.shapes.util.PaintUtil;
import com.zoho.shapes.util.PathGenerator;
import com.zoho.shapes.util.PictureColorMatrix;
import com.zoho.shapes.util.PresetShapeCreator;
import com.zoho.shapes.util.RenderUtil;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.util.ShapeUtil;
import com.zoho.shapes.view.data.DrawingData;
import com.zoho.shapes.view.data.DrawingLayer;
import com.zoho.shapes.view.data.PathInfo;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;


import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Key;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.AndroidResourceSignature;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PictureView extends BaseShapeView {

    /**
     * Model that every build step reads; the fakeUpdate methods and setPicture replace it, and
     * only the fakeUpdate methods rebuild afterwards.
     */
    private PictureProtos.Picture picture;
    private NetworkRequestCallback networkRequestCallback;
    /**
     * Outline geometry at the current scale, produced by setPathInfo; setPaints, updateBitmapPaint
     * and the handle, modifier and connector getters read it, so it must be set before any of them
     * run.
     */
    private PathInfo pathInfo;
    /**
     * Ordered layer list handed to the ShapeCanvas; setDrawingData chooses whether the shadow is
     * drawn before or after the shape.
     */
    private DrawingData drawingData;
    private DrawingLayer shapeDrawingLayer;
    /**
     * Null whenever the model has no shadow, or when effects are skipped for a video in a
     * slideshow; reRender clears it at the start of every rebuild.
     */
    private DrawingLayer shadowDrawingLayer;
    /**
     * Created once in the constructor and reused on every rebuild; it is added to this group only
     * the first time, found by its "gifImageView" tag.
     */
    private ImageView gifImageView;
    /**
     * Only created when the slide type is neither THUMBNAIL nor PDFSLIDE, and set to null again on
     * detach, so every use outside setShapeCanvas's guarded path depends on those conditions.
     */
    private PlayerView playerView;
    /**
     * Built by prepareAndPlay, which first stops and releases any earlier instance so only one
     * player is held at a time.
     */
    private SimpleExoPlayer player;
    /**
     * While true, setBitmap returns without requesting an image; previewVideo and
     * streamVideoOnBroadCast set it.
     */
    private Boolean previewVideo;
    private ShapeApiImpl.SlideType slideType;

    private ImageView gifMirrorView;

    /**
     * Non-null only while a reflection is shown; setTransform uses it to place the mirror below
     * the shape and to grow the view's height.
     */
    private MirrorView mirrorView;


    /**
     * The fields are assigned before reRender because the build steps read slideType, previewVideo
     * and the child views; reRender at the end means the view is fully built once construction
     * returns.
     */
    public PictureView(Context context, PictureProtos.Picture picture1,
                       ShapeNetworkRequestApi shapeNetworkRequestApi, float scale,
                       NetworkRequestCallback networkRequestCallback1, ShapeApiImpl.SlideType slideType1) {
        super(context, shapeNetworkRequestApi, scale, slideType1);

        picture = picture1;
        networkRequestCallback = networkRequestCallback1;
        gifImageView = new ImageView(getContext());
        previewVideo = false;
        slideType = slideType1;
        if (slideType != ShapeApiImpl.SlideType.THUMBNAIL && slideType != ShapeApiImpl.SlideType.PDFSLIDE) {

            playerView = new PlayerView(getContext());
        }
        gifMirrorView = new ImageView(getContext());

        reRender();

    }

    /**
     * Size of the drawing surface: the shape layer's frame, passed together with the shadow frame
     * through ShapeUtil.combineFrames when a shadow exists, then read back as width and height.
     */
    private Pair<Float, Float> getCanvasDimension() {
        RectF rectF = shapeDrawingLayer.getFrame();

        if (shadowDrawingLayer != null) {
            ShapeUtil.combineFrames(rectF, shadowDrawingLayer.getFrame());
        }
        return new Pair<>(rectF.width(), rectF.height());
    }

    /**
     * Tagging the item with the DASH MIME type makes ExoPlayer read the URI as a DASH manifest
     * instead of a single media file.
     */
    private DashMediaSource getDashMediaSource(String finalVideoUrl, DataSource.Factory httpDataSourceFactory) {

        MediaItem.Builder mediaItemBuilder = MediaItem.fromUri(finalVideoUrl).buildUpon();
        mediaItemBuilder.setMimeType("application/dash+xml");
        MediaItem mediaItem = mediaItemBuilder.build();
        return new DashMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaItem);
    }

    /**
     * A response with a preview path is streamed as DASH from finalVideoUrl plus that path plus
     * "/dash_manifest"; for example base "v/" and path "p1" give "v/p1/dash_manifest". Otherwise
     * the original path is appended and played as a progressive file. The given headers become
     * default request properties, so every HTTP request for segments or the file carries them.
     */
    private MediaSource getMediaSource(VideoStatusResponse videoStatusResponse, HashMap<String, String> header, String finalVideoUrl) {
        MediaSource mediaSource;
        DefaultHttpDataSource.Factory httpDataSourceFactory2 = new DefaultHttpDataSource.Factory();
        httpDataSourceFactory2.setDefaultRequestProperties(header);
        if (videoStatusResponse.getPreviewPath() != null) {
            String videoId = videoStatusResponse.getPreviewPath();
            mediaSource = getDashMediaSource(finalVideoUrl + videoId + "/dash_manifest", httpDataSourceFactory2);
        } else {
            String videoId = videoStatusResponse.getOriginalPath();
            mediaSource = getProgressiveMediaSource(finalVideoUrl + videoId, httpDataSourceFactory2);
        }
        return mediaSource;
    }

    /**
     * DefaultExtractorsFactory lets the progressive source detect the container format from the
     * data itself.
     */
    private ProgressiveMediaSource getProgressiveMediaSource(String finalVideoUrl, DataSource.Factory httpDataSourceFactory) {
        MediaItem mediaItem = MediaItem.fromUri(finalVideoUrl).buildUpon().build();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        return new ProgressiveMediaSource.Factory(httpDataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
    }

    /**
     * Same measurement as getCanvasDimension, used here for the whole group's layout size in
     * setTransform.
     */
    private Pair<Float, Float> getViewDimension() {
        RectF rectF = shapeDrawingLayer.getFrame();

        if (shadowDrawingLayer != null) {
            ShapeUtil.combineFrames(rectF, shadowDrawingLayer.getFrame());
        }
        return new Pair<>(rectF.width(), rectF.height());
    }

    /**
     * Screen position of the group: the model's left and top scaled to pixels, plus the shape
     * layer's padding, which is the offset from the outline's origin to the top-left of its
     * rotated and shadow-extended frame. Example: left 100, scale 2, padding -10 gives 190.
     */
    private Pair<Float, Float> getViewPosition() {
        PositionProtos.Position position = picture.getProps().getTransform().getPos();

        Pair<Float, Float> padding = shapeDrawingLayer.getPadding();
        Float startX = position.getLeft() * getScale() + padding.first;
        Float startY = position.getTop() * getScale() + padding.second;

        return new Pair<>(startX, startY);
    }

    /**
     * Both substrings must be present in the URL for the picture to count as a broadcast video.
     */
    private boolean isBroadCastVideo() {
        return picture.getValue().getUrl().contains("broadcastId") && picture.getValue().getUrl().contains("audId");
    }


    /**
     * Looks only at the URL, while isGif below also accepts a picture name that contains ".gif" in
     * either case.
     */
    private boolean isExternalGif() {
        return picture.getValue().getUrl().contains(".gif");
    }

    private boolean isGif() {
        return picture.getValue().getUrl().contains(".gif") || picture.getValue().getPictureName().contains(".GIF") || picture.getValue().getPictureName().contains(".gif");
    }

    /**
     * True only when the non-visual props carry an embed whose type is MEDIA; any other embed or
     * none means a still picture or GIF.
     */
    private boolean isUserDefinedVideo() {
        if (picture.getNvOProps().hasNvProps()) {
            NonVisualPropsProtos.NonVisualProps nvProps = picture.getNvOProps().getNvProps();
            if (nvProps.hasEmbed() && nvProps.getEmbed().getType().equals(NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The URL is read as "first,second", where the second part has a query string; the value of
     * the first query parameter decides the result. Example: "a,b?vid=null&x=1" gives
     * "vid=null&x=1", then "vid=null", then "null", so the video counts as failed.
     */
    private boolean isVideoError() {
        String[] urls = picture.getValue().getUrl().split(",");
        if (isUserDefinedVideo()) {
            String vId = urls[1].split("\\?")[1].split("&")[0].split("=")[1];
            if (vId != null && vId.equals("null")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the first comma part directly through Glide as a GIF, sized to the shape's unscaled
     * model width and height and centre-cropped, with a fixed drawable resource as placeholder.
     */
    private void loadExternalGif(String[] urls, ImageView imageView) {
        Glide.with(getContext())
                .asGif()
                .override((int) getShapeWidth(), (int) getShapeHeight())
                .placeholder(2131231540)
                .centerCrop()
                .load(urls[0])
                .into(imageView);
    }


    /**
     * Must run on the main thread, which startStreaming ensures. Looping is turned on only when
     * the embed is MEDIA and its media object both has a loop flag and that flag is true. The
     * controller hides 500 ms after showing, and the player is attached to the view last, once
     * prepared.
     */
    private void prepareAndPlay(MediaSource mediaSource) {
        if (player != null) {
            player.stop();
            player.release();
        }
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setMediaSource(mediaSource);
        NonVisualPropsProtos.NonVisualProps.EmbedFile embedFile = null;
        if (picture.hasNvOProps() && picture.getNvOProps().hasNvProps() && picture.getNvOProps().getNvProps().hasEmbed()) {
            embedFile = picture.getNvOProps().getNvProps().getEmbed();
            if (embedFile.getType().equals(NonVisualPropsProtos.NonVisualProps.EmbedFile.EmbedType.MEDIA)) {
                if (embedFile.hasMediaObject() && embedFile.getMediaObject().hasLoop()) {
                    if (embedFile.getMediaObject().getLoop()) {
                        player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    }
                }
            }
        }
        player.prepare();
        playerView.setControllerShowTimeoutMs(500);
        playerView.setPlayer(player);
    }

    /**
     * External GIFs bypass the network request API; for the others the API answers through one of
     * three callbacks. Every Glide call is posted to the image view's message queue so it runs on
     * the UI thread whichever thread the callback arrives on. Exceptions, such as a URL without
     * the expected parts, are printed and swallowed so a bad GIF does not stop the rebuild.
     */
    private void loadGif(ImageView imageView) {
        try {
            String[] urls = picture.getValue().getUrl().split(",");
            if (isExternalGif()) {
                imageView.post(() -> loadExternalGif(urls, imageView));
                return;
            }
            getShapeNetworkRequestApi().requestGifDrawable(urls[0], new GifDrawableCallBack() {
                @Override
                public void onGifFileLoaded(String path) {
                    imageView.post(() -> loadGifFromFile(path, imageView));
                }

                @Override
                public void onGifCacheLoaded() {
                    imageView.post(() -> loadCachedGif(urls, imageView));
                }

                @Override
                public void onResourceCleared() {
                    imageView.post(() -> clearGifResource(imageView));
                }

                // Disk caching is turned off here, so Glide keeps no disk copy of this GIF.
                private void loadCachedGif(String[] urls, ImageView imageView) {
                    Glide.with(getContext())
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override((int) getShapeWidth(), (int) getShapeHeight())
                            .placeholder(2131231540)
                            .centerCrop()
                            .load(urls[0])
                            .into(imageView);
                }

                // Loads the GIF from the local file path given by the API, with AT_MOST
                // downsampling so the decoded frames are never larger than the requested shape
                // size.
                private void loadGifFromFile(String path, ImageView imageView) {
                    Glide.with(getContext())
                            .asGif()
                            .downsample(DownsampleStrategy.AT_MOST)
                            .override((int) getShapeWidth(), (int) getShapeHeight())
                            .placeholder(2131231540)
                            .centerCrop()
                            .load(path)
                            .into(imageView);
                }

                // Replaces the GIF with the placeholder resource as a plain drawable; the
                // AndroidResourceSignature for this context becomes part of Glide's cache key for
                // that load.
                private void clearGifResource(ImageView imageView) {
                    RequestManager requestManager = Glide.with(getContext());
                    Integer placeholderResource = 2131231540;
                    RequestBuilder drawableRequest = requestManager.as(Drawable.class);
                    RequestBuilder resourceRequest = drawableRequest.load(placeholderResource);
                    Context context = getContext();
                    Key resourceSignature = AndroidResourceSignature.obtain(context);
                    resourceRequest.apply(new RequestOptions().signature(resourceSignature)).into(imageView);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The second comma part is the stream key. A stored local file is played from disk through
     * DefaultDataSource, which handles file paths; otherwise the API is asked for the stream and
     * the response is turned into a DASH or progressive source. Both paths end in startStreaming,
     * and a failed or errored video shows a fixed error message in the player view.
     */
    private void loadPlayerView() {
        String videoUrl = picture.getValue().getUrl();
        String[] urls = videoUrl.split(",");
        String STREAM_URL = urls[1];

        // Checked first so a failed video never triggers a file lookup or a stream request.
        if (!isVideoError()) {
            File sourceFile = getShapeNetworkRequestApi().getVideoSourceFromUri(STREAM_URL);
            // A local file is tried before the network so a copy already on disk plays without a
            // stream request.
            if (sourceFile.exists()) {
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(getContext());
                BaseMediaSource mediaSource = getProgressiveMediaSource(sourceFile.getPath(), dataSourceFactory);
                if(mediaSource == null){
                    mediaSource = getDashMediaSource(sourceFile.getPath(), dataSourceFactory);
                }
                startStreaming(mediaSource);
            } else {
                getShapeNetworkRequestApi().requestForVideoStream(STREAM_URL, new VideoStatusApiCallBack() {
                    @Override
                    public void onSuccess(VideoStatusResponse videoStatusResponse, HashMap<String, String> header, String finalVideoUrl) {
                        MediaSource mediaSource = getMediaSource(videoStatusResponse, header, finalVideoUrl);
                        startStreaming(mediaSource);
                    }

                    @Override
                    public void onFailure() {
                        playerView.setCustomErrorMessage("Something went wrong");
                    }
                });
            }
        } else {
            playerView.setCustomErrorMessage("Something went wrong");
        }

    }

    /**
     * For a user-defined video this is true everywhere except in a slideshow with a valid video
     * id. Editor gives true, slideshow with an errored id gives true, slideshow with a valid id
     * gives false so the player shows instead. Non-video pictures always give false.
     */
    private boolean renderVideoThumbnail() {
        return isUserDefinedVideo() && !(slideType == ShapeApiImpl.SlideType.SLIDESHOW && !isVideoError());
    }


    /**
     * Picks a static bitmap for the fill. Live GIFs and playable videos skip it, so the overlay
     * views show instead. A bitmap returned now is applied at once; a null result leaves the
     * request to the API, which may call back through onBitmapLoaded, and the network callback is
     * told about the URL.
     */
    private void setBitmap() {

        // Nothing is requested while a video preview is showing; previewVideo(false) clears the
        // flag and calls this method again.
        if (previewVideo)
            return;

        PictureValueProtos.PictureValue pictureValue = picture.getValue();
        String url = pictureValue.getUrl();
        switch (pictureValue.getType()) {
            case USERDEFINED:

                String[] urls = url.split(",");
                // The still image is drawn for thumbnail or PDF slides, for videos that should
                // show a thumbnail, for broadcast videos, and for anything that is neither a GIF
                // nor a user-defined video.
                if ((slideType == ShapeApiImpl.SlideType.THUMBNAIL || slideType == ShapeApiImpl.SlideType.PDFSLIDE)
                        || renderVideoThumbnail() || isBroadCastVideo() || !(isGif() || isUserDefinedVideo())) {

                    Bitmap bitmap = null;
                    // An errored video draws a fixed drawable resource into a bitmap of the
                    // drawable's own intrinsic size instead of fetching anything.
                    if (isUserDefinedVideo() && isVideoError()) {
                        Drawable drawable = getContext().getResources().getDrawable(2131231982);
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    } else {
                        // Passing this view as the callback lets a later result arrive through the
                        // onBitmap methods when the image is not ready now.
                        bitmap = getShapeNetworkRequestApi().requestInternalImage(urls[0], this, getIsSlideShow(), isShapeInVisibleRectF);
                    }

                    if (bitmap != null) {
                        updateBitmapPaint(bitmap);
                    } else {
                        if (urls.length == 2) {

                            // Videos retry the first part, the thumbnail, while other pictures try
                            // the second part as a fallback image.
                            String fallbackUrl = isUserDefinedVideo() ? urls[0] : urls[1];

                            if (isVideoError()) {
                                Drawable drawable = getContext().getResources().getDrawable(2131231982);
                                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                drawable.draw(canvas);
                            } else {
                                bitmap = getShapeNetworkRequestApi().requestInternalImage(fallbackUrl, this, getIsSlideShow(), isShapeInVisibleRectF);
                            }

                            if (bitmap != null) {
                                updateBitmapPaint(bitmap);
                            } else {
                                if (networkRequestCallback != null) {
                                    // Reports the URL adjusted by ShapeObjectUtil.factoredUrl,
                                    // with true marking an internal image; the external branch
                                    // below sends the raw URL with false.
                                    networkRequestCallback.onImageRequest(ShapeObjectUtil.factoredUrl(getContext(), url), true);
                                }
                            }
                        } else {
                            if (networkRequestCallback != null) {
                                networkRequestCallback.onImageRequest(ShapeObjectUtil.factoredUrl(getContext(), url), true);
                            }
                        }
                    }
                }
                break;
            case EXTERNAL:
            case TEXTURE:
            case PLACEHOLDER:
            case THEMEBG:
            case CLIPART:
                if ((slideType == ShapeApiImpl.SlideType.THUMBNAIL || slideType == ShapeApiImpl.SlideType.PDFSLIDE)
                        || renderVideoThumbnail() || isBroadCastVideo() || !(isGif() || isUserDefinedVideo())) {

                    // External, texture, placeholder, theme background and clipart pictures are
                    // all fetched through requestExternalImage with the whole URL, without comma
                    // splitting.
                    Bitmap bitmap = getShapeNetworkRequestApi().requestExternalImage(url, this, getIsSlideShow(), isShapeInVisibleRectF);

                    if (bitmap != null) {
                        updateBitmapPaint(bitmap);
                    } else {

                        if (networkRequestCallback != null) {
                            networkRequestCallback.onImageRequest(url, false);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Brightness, contrast and other colour settings from the picture become one colour matrix
     * filter on the GIF view, so animated frames get the same adjustment as the drawn bitmap.
     */
    private void setColorMatrix(ImageView imageView) {
        PictureColorMatrix pictureColorMatrix = PictureColorMatrix.INSTANCE;
        imageView.setColorFilter(new ColorMatrixColorFilter(pictureColorMatrix.getColorMatrixColorFilter(picture)));
    }

    private void setDrawingData() {
        /*
            If outer, shadowDrawingLayer is drawn first and then shapeDrawingLayer.
            If inner, shapeDrawingLayer is drawn first and then shadowDrawingLayer.
        */

        if (picture.getProps().hasEffects() && picture.getProps().getEffects().hasShadow()) {
            EffectsProtos.Effects.Shadow shadow = picture.getProps().getEffects().getShadow();
            if (shadow.getType() == Fields.EffectsField.ShadowType.INNER) {
                drawingData = new DrawingData(Arrays.asList(shapeDrawingLayer, shadowDrawingLayer));
            } else {
                drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
            }
        } else {
            // Without a shadow the list still puts shadowDrawingLayer first, and here it is null.
            drawingData = new DrawingData(Arrays.asList(shadowDrawingLayer, shapeDrawingLayer));
        }
    }

    /**
     * Multiplies the given scale factors by -1 for each flip set on the transform. Example:
     * horizontal flip only with factors (1, -1) gives scaleX -1 and scaleY -1.
     */
    private void setFlipForGif(ImageView imageView, float subValueForX, float subValueForY) {
        Boolean fliph = picture.getProps().getTransform().getFliph();
        Boolean flipv = picture.getProps().getTransform().getFlipv();
        if (fliph && flipv) {
            imageView.setScaleX(-1 * subValueForX);
            imageView.setScaleY(-1 * subValueForY);
        } else if (fliph) {
            imageView.setScaleX(-1 * subValueForX);
            imageView.setScaleY(1 * subValueForY);
        } else if (flipv) {
            imageView.setScaleX(1 * subValueForX);
            imageView.setScaleY(-1 * subValueForY);
        } else {
            imageView.setScaleX(1 * subValueForX);
            imageView.setScaleY(1 * subValueForY);
        }
    }

    /**
     * The GIF view is sized to the shape's unscaled model size. Alpha in the model is
     * transparency, so 0.3 becomes a view alpha of 0.7; rotation and the colour filter are applied
     * after the load is started.
     */
    private void setGifImageView() {
        // Looking the view up by tag keeps repeated rebuilds from adding it a second time; later
        // rebuilds only resize the existing layout params.
        if (findViewWithTag("gifImageView") == null) {

            gifImageView.setTag("gifImageView");
            addView(gifImageView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
        } else {
            gifImageView.getLayoutParams().width = (int) getShapeWidth();
            gifImageView.getLayoutParams().height = (int) getShapeHeight();
        }

        loadGif(gifImageView);


        if (picture.getPictureProps().hasAlpha()) {
            gifImageView.setAlpha(1 - picture.getPictureProps().getAlpha());
        }
        setGifRotation(getShapeRotation(), gifImageView);
        setColorMatrix(gifImageView);
    }

    /**
     * Rotating a shape-sized rectangle gives the rotated bounding box; X is centred on its growth
     * and Y puts the mirror below the shape. Example: height 100, reflection distance 10 passed in
     * doubled as 20, unrotated: (100 + 100 + 20) / 2 = 110, that is, height plus distance.
     * Rotations that are multiples of 180 flip vertically, other multiples of 90 flip
     * horizontally, any other angle flips both, and the transform's own flips then combine with
     * these.
     */
    private void setGifMirrorTranslation(ImageView imageView, float distance) {

        Matrix matrix = new Matrix();

        RectF mappedFrame = new RectF(0, 0, getShapeWidth(), getShapeHeight());


        matrix.postRotate(getShapeRotation());

        matrix.mapRect(mappedFrame);

        imageView.setTranslationX((mappedFrame.width() - getShapeWidth()) / 2);
        imageView.setTranslationY((mappedFrame.height() + getShapeHeight() + distance) / 2);

        if (getShapeRotation() % 180 == 0) {
            setFlipForGif(imageView, 1f, -1f);
        } else if (getShapeRotation() % 90 == 0) {
            setFlipForGif(imageView, -1f, 1f);
        } else {
            setFlipForGif(imageView, -1f, -1f);
        }
        imageView.setRotation(getShapeRotation());
    }

    /**
     * alpha is already on the 0 to 255 scale from setReflection and sets the image alpha, separate
     * from the view alpha; the distance is doubled because setGifMirrorTranslation halves its sum.
     */
    private void setGifMirrorView(EffectsProtos.Effects.Reflection reflection, int alpha, float distance) {
        if (findViewWithTag("gifMirrorView") == null) {
            gifMirrorView.setTag("gifMirrorView");
            addView(gifMirrorView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
        } else {
            gifMirrorView.getLayoutParams().width = (int) getShapeWidth();
            gifMirrorView.getLayoutParams().height = (int) getShapeHeight();
        }


        loadGif(gifMirrorView);


        if (reflection.hasAlpha()) {
            gifMirrorView.setImageAlpha(alpha);
        }
        setGifMirrorTranslation(gifMirrorView, 2 * distance);

        setColorMatrix(gifMirrorView);

    }

    /**
     * The view rotates about its centre, so it is moved by half the growth of the rotated bounding
     * box. Example: 200 by 100 at 90 degrees maps to 100 by 200, giving translationX (100 - 200) /
     * 2 = -50 and translationY (200 - 100) / 2 = 50. Flips are applied with neutral factors.
     */
    private void setGifRotation(float rotation, ImageView imageView) {
        Matrix matrix = new Matrix();

        RectF mappedFrame = new RectF(0, 0, getShapeWidth(), getShapeHeight());


        matrix.postRotate(rotation);

        matrix.mapRect(mappedFrame);

        imageView.setTranslationX((mappedFrame.width() - getShapeWidth()) / 2);
        imageView.setTranslationY((mappedFrame.height() - getShapeHeight()) / 2);

        imageView.setRotation(rotation);

        setFlipForGif(imageView, 1f, 1f);

    }

    /**
     * Builds stroke paints for the shape, and fill and stroke paints for the shadow, against a
     * frame widened to the uncropped image. Must run after setDrawingData, because the crop clip
     * is intersected into the paths of the current layer list.
     */
    private void setPaints() {
        PropertiesProtos.Properties props = picture.getProps();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = preset.getType();

        DimensionProtos.Dimension dimesnion = props.getTransform().getDim();
        RectF rectF = ShapeUtil.getShapeFrame(preset, dimesnion.getWidth() * getScale(), dimesnion.getHeight() * getScale(), pathInfo.getHandles());


        Path clippingPath = null;
        if (picture.hasCrop()) {
            OffsetProtos.Offset offset = picture.getCrop();
            float totalCropLeft = offset.getLeft();
            float totalCropRight = offset.getRight();
            float totalCropTop = offset.getTop();
            float totalCropBottom = offset.getBottom();

            // Crop offsets are fractions of the full image, so the visible frame is widened back
            // to full size. Example: width 80 with left and right crop 0.1 gives 80 / 0.8 = 100,
            // and the left edge moves out by 10. Crops that add up to less than 1 keep this size
            // positive.
            float expectedRectWidth = rectF.width() / (1 - totalCropLeft - totalCropRight);
            float expectedRectHeight = rectF.height() / (1 - totalCropTop - totalCropBottom);
            rectF.left -= totalCropLeft * expectedRectWidth;
            rectF.top -= totalCropTop * expectedRectHeight;
            rectF.right = rectF.left + expectedRectWidth;
            rectF.bottom = rectF.top + expectedRectHeight;

            clippingPath = new Path();
            clippingPath.addRect(rectF, Path.Direction.CW);

        }
        if (clippingPath != null) {
            ShapeUtil.intersectPath(drawingData, clippingPath);
        }

        // The first entry of the strokes list wins; the single stroke field is used only when the
        // list is empty.
        StrokeProtos.Stroke stroke;
        if (props.getStrokesList().isEmpty())
            stroke = props.getStroke();
        else
            stroke = props.getStrokes(0);

        StrokeProtos.Stroke.Builder finalStroke = stroke.toBuilder();
        RenderUtil.updateStrokeForShadow(finalStroke);
        // The shape's stroke paints are built here, before the shadow branch merges the shadow
        // colour into finalStroke's fill builder, so that merge changes only the shadow stroke
        // paints built later.
        ArrayList<Paint> strokePaints = PaintUtil.getStrokePaints(finalStroke.build(), getScale());
        shapeDrawingLayer.setStrokePaints(strokePaints);
        if (shadowDrawingLayer != null) {
            FillProtos.Fill.Builder fillBuilder = props.getFill().toBuilder();
            ColorProtos.Color shadowColorModel = props.getEffects().getShadow().getColor();

            if (shadowColorModel.hasTweaks()) {
                ColorTweaksProtos.ColorTweaks colorTweaks = shadowColorModel.getTweaks();
                if (colorTweaks.hasAlpha()) {
                    Paint alpha = PaintUtil.getAlphaPaint(colorTweaks.getAlpha());
                    // A shadow colour with an alpha tweak becomes an overlay paint on the shadow
                    // layer.
                    shadowDrawingLayer.setOverlayPaints(new ArrayList<>(Collections.singleton(alpha)));
                }

            }

            if (picture.hasPictureProps() && picture.getPictureProps().hasAlpha()) {
                // The picture's own transparency is copied into the shadow fill's alpha tweak
                // before the shadow colour is merged in.
                fillBuilder.getSolidBuilder().getColorBuilder().getTweaksBuilder().setAlpha(picture.getPictureProps().getAlpha());
            }
            RenderUtil.mergeFillWithShadowColor(fillBuilder, shadowColorModel);

            // Shadow fill paints are set only for a solid fill whose colour has a type; other
            // fills leave the shadow layer without fill paints.
            if (fillBuilder.hasType() && fillBuilder.getType().equals(Fields.FillField.FillType.SOLID) && fillBuilder.getSolid().hasColor() && fillBuilder.getSolid().getColor().hasType()) {
                ArrayList<Paint> shadowFillPaints = PaintUtil.getFillPaints(rectF, shadowDrawingLayer.getTransformMatrix(), presetShapeGeometry, fillBuilder.build(), 0, 0.0f, 0.0f, null);
                shadowDrawingLayer.setFillPaints(shadowFillPaints);
            }
            // getFillBuilder edits finalStroke in place, so the build below produces stroke paints
            // in the shadow colour.
            FillProtos.Fill.Builder shadowStrokeFill = finalStroke.getFillBuilder();
            RenderUtil.mergeFillWithShadowColor(shadowStrokeFill, shadowColorModel);

            ArrayList<Paint> shadowStrokePaints = PaintUtil.getStrokePaints(finalStroke.build(), getScale());
            shadowDrawingLayer.setStrokePaints(shadowStrokePaints);

        }
    }

    /**
     * Preset shapes use the model's modifiers, or the preset's default modifiers when the model
     * lists none; custom geometry is converted by ShapeUtil. Both use the model size times the
     * scale, and the result must not be null because every later build step reads it.
     */
    private void setPathInfo() {
        PropertiesProtos.Properties pictureProps = picture.getProps();
        ShapeGeometryProtos.ShapeGeometry geom = pictureProps.getGeom();
        Fields.GeometryField.ShapeGeometryType shapeGeometryType = geom.getType();
        DimensionProtos.Dimension dimesnion = pictureProps.getTransform().getDim();

        if (shapeGeometryType.equals(Fields.GeometryField.ShapeGeometryType.PRESET)) {
            PresetProtos.Preset preset = pictureProps.getGeom().getPreset();
            Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = preset.getType();

            ArrayList<Float> modifiers = new ArrayList<>(preset.getModifiersList());
            if (modifiers.size() == 0) {
                PresetShapeProtos.PresetShape presetShape = PresetShapeCreator.getPresetShapesMap().get(presetShapeGeometry.toString());
                modifiers = new ArrayList<>(presetShape.getModifiersList());
            }
            pathInfo = PathGenerator.getPathInfo(presetShapeGeometry, 0, 0, dimesnion.getWidth() * getScale(), dimesnion.getHeight() * getScale(), modifiers, 0);
            pathInfo.setModifiers(modifiers);
        } else {
            pathInfo = ShapeUtil.getPathInfo(geom.getCustom(), dimesnion.getWidth() * getScale(), dimesnion.getHeight() * getScale());
        }

        if (pathInfo == null) {
            throw new RuntimeException("Path Info Not Generated.. Check with setPathInfo(int touchModifier)");
        }
    }

    /**
     * The player view is added once under a fixed view id. It reloads only when the stream key,
     * the second comma part of the URL, differs from the key stored in its tag, so rebuilds for
     * other edits keep the current stream. Any exception is logged and the rest of the rebuild
     * goes on.
     */
    private void setPlayerView() {
        try {
            if (findViewById(2131363921) == null) {
                playerView.setId(2131363921);
                addView(playerView, new ViewGroup.LayoutParams((int) getShapeWidth(), (int) getShapeHeight()));
            } else {
                playerView.getLayoutParams().width = (int) getShapeWidth();
                playerView.getLayoutParams().height = (int) getShapeHeight();
            }
            String[] videoArray = picture.getValue().getUrl().split(",");
            String videoId = videoArray[1];
            if (playerView.getTag() == null || (playerView.getTag() != null && !playerView.getTag().equals(videoId))) {
                playerView.setTag(videoId);
                loadPlayerView();
            }
            // Shown in the editor only while previewing, or in a slideshow for non-broadcast
            // videos, and in both cases only when the video id is valid; otherwise it stays hidden
            // and the drawn thumbnail shows.
            if (((slideType == ShapeApiImpl.SlideType.EDITOR && previewVideo) || (slideType == ShapeApiImpl.SlideType.SLIDESHOW && !isBroadCastVideo())) && !isVideoError()) {
                playerView.setVisibility(View.VISIBLE);
                playerView.bringToFront();
            } else {
                playerView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Log.e("error", "crashed : " + e);
        }

    }

    /**
     * Distance is scaled to pixels, size comes from the reflection position's end, and alpha from
     * its start value times 255, so 0.5 gives Math.round(127.5) = 128. MirrorView mirrors whatever
     * view is child 0. mirrorView is assigned in both branches, so setTransform makes room for the
     * reflection of a GIF as well, though only the gif mirror view is added in that case.
     */
    private void setReflection() {
        EffectsProtos.Effects.Reflection reflection = picture.getProps().getEffects().getReflection();
        float distance = 0.0f;
        float size = 1.0f;
        int alpha = 255;
        if (reflection.hasDistance()) {
            distance = reflection.getDistance().getRadius() * getScale();
        }
        if (reflection.hasPos()) {
            size = reflection.getPos().getEnd();
        }
        if (reflection.hasAlpha()) {
            float startAlpha = reflection.getAlpha().getSt();
            alpha = Math.round(startAlpha * (255));
        }
        MirrorView mirrorView1 = new MirrorView(getContext(), getChildAt(0), distance, size, alpha);
        mirrorView = mirrorView1;
        if (isGif() && !(slideType == ShapeApiImpl.SlideType.THUMBNAIL || slideType == ShapeApiImpl.SlideType.PDFSLIDE)) {
            setGifMirrorView(reflection, alpha, distance);
        } else {
            addView(mirrorView);
        }
    }

    /**
     * Copies the shape layer's paths into a shadow layer moved by the shadow's polar offset:
     * radius 10 at 90 degrees with scale 1 gives roughly (0, 10). Outer shadows move by the
     * offset; inner ones move by its negative and are marked inner. Both layers are then shifted
     * so the combined frame starts at the origin, and that shift is added to the shape's padding.
     * Needs setShapeLayer to have run first.
     */
    private void setShadowLayer() {

        shadowDrawingLayer = new DrawingLayer();
        shadowDrawingLayer.setDrawingLayerType(1);

        PropertiesProtos.Properties props = picture.getProps();
        EffectsProtos.Effects.Shadow shadow = props.getEffects().getShadow();


        float shadowXTranslate = 0f;
        float shadowYTranslate = 0f;
        if (shadow.hasDistance()) {
            EffectsProtos.Effects.Distance distance = shadow.getDistance();
            float radius = distance.hasRadius() ? distance.getRadius() : 0;
            float angle = distance.hasAngle() ? (float) Math.toRadians(distance.getAngle()) : 0;
            shadowXTranslate = (float) (radius * Math.cos(angle)) * getScale();
            shadowYTranslate = (float) (radius * Math.sin(angle)) * getScale();
        }
        Matrix shadowTransformMatrix = new Matrix();
        if (shadow.getType() == Fields.EffectsField.ShadowType.OUTER)
            shadowTransformMatrix.postTranslate(shadowXTranslate, shadowYTranslate);
        else {
            shadowDrawingLayer.setInnerShadow(true);
            shadowDrawingLayer.setPathTransform(new Pair<>(-shadowXTranslate, -shadowYTranslate));
            shadowTransformMatrix.postTranslate(-shadowXTranslate, -shadowYTranslate);
        }


        ArrayList<Path> shadowFillPaths = new ArrayList<>();
        ShapeUtil.copy(shapeDrawingLayer.getFillPaths(), shadowFillPaths);
        shadowDrawingLayer.setFillPaths(shadowFillPaths);
        ArrayList<Path> shadowStrokePaths = new ArrayList<>();
        ShapeUtil.copy(shapeDrawingLayer.getStrokePaths(), shadowStrokePaths);
        shadowDrawingLayer.setStrokePaths(shadowStrokePaths);


        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), shadowTransformMatrix);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), shadowTransformMatrix);

        StrokeProtos.Stroke stroke;
        if (props.getStrokesList().isEmpty())
            stroke = props.getStroke();
        else
            stroke = props.getStrokes(0);

        // Measures the moved shadow paths and combines them with the shape frame so that the shift
        // below can cover the area of both layers.
        RectF shadowBounds = ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(), shadowDrawingLayer.getStrokePaths(), stroke, getScale());

        ShapeUtil.combineFrames(shadowBounds, shapeDrawingLayer.getFrame());

        Pair<Float, Float> shapePadding = shapeDrawingLayer.getPadding();

        shapeDrawingLayer.setPadding(new Pair<>(shapePadding.first + shadowBounds.left, shapePadding.second + shadowBounds.top));
        Matrix matrix = new Matrix();
        matrix.postTranslate(-shadowBounds.left, -shadowBounds.top);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), matrix);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), matrix);
        ShapeUtil.transform(shadowDrawingLayer.getFillPaths(), matrix);
        ShapeUtil.transform(shadowDrawingLayer.getStrokePaths(), matrix);


        // The shadow's matrix chains the shape's own transform, then the shadow offset, then the
        // shared shift, so shadow paints line up with the moved shadow paths.
        Matrix finalShadowTransform = new Matrix(shapeDrawingLayer.getTransformMatrix());
        finalShadowTransform.postConcat(shadowTransformMatrix);
        finalShadowTransform.postConcat(matrix);
        shadowDrawingLayer.setTransformMatrix(finalShadowTransform);
        shapeDrawingLayer.getTransformMatrix().postConcat(matrix);
        // Both frames are measured again after the shift, and getCanvasDimension later reads them.
        shadowDrawingLayer.setFrame(ShapeUtil.getFrame(shadowDrawingLayer.getFillPaths(), shadowDrawingLayer.getStrokePaths(), stroke, getScale()));
        shapeDrawingLayer.setFrame(ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale()));
    }

    /**
     * Outside thumbnail and PDF slides, a GIF or a video first gets its overlay view. The canvas
     * is found by tag: if it exists it gets the new drawing data, size and stroke flag; otherwise
     * a new tagged canvas is added. reRender reaches this method twice when setBitmap applies a
     * bitmap, and the tag lookup turns the second pass into an update.
     */
    private void setShapeCanvas() {
        if (!(slideType == ShapeApiImpl.SlideType.THUMBNAIL
                || slideType == ShapeApiImpl.SlideType.PDFSLIDE)) {
            if (isGif()) {
                setGifImageView();
            } else if (isUserDefinedVideo()) {
                setPlayerView();
            }
        }

        View view = findViewWithTag("shapeCanvas");
        if (getChildCount() > 0 && view != null) {
            if (view instanceof ShapeCanvas) {
                ShapeCanvas canvas = (ShapeCanvas) view;
                canvas.setDrawingData(drawingData);
                Pair<Float, Float> canvasDimension = getCanvasDimension();
                ViewGroup.LayoutParams layoutParams = canvas.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(Math.round(canvasDimension.first), Math.round(canvasDimension.second));
                } else {
                    layoutParams.width = Math.round(canvasDimension.first);
                    layoutParams.height = Math.round(canvasDimension.second);
                }
                canvas.setLayoutParams(layoutParams);

                PropertiesProtos.Properties props = picture.getProps();
                if (props != null) {
                    // The stroke flag is set from the single stroke only when it has a fill, and
                    // from the first strokes list entry otherwise; a fill type of NONE means no
                    // stroke is drawn.
                    if (props.hasStroke()) {
                        if (props.getStroke().hasFill()) {
                            canvas.setHasStroke(!props.getStroke().getFill().getType().equals(Fields.FillField.FillType.NONE));
                        }
                    } else if (!props.getStrokesList().isEmpty()) {
                        canvas.setHasStroke(!props.getStrokes(0).getFill().getType().equals(Fields.FillField.FillType.NONE));
                    }
                    canvas.setHasFill(true);
                }

            } else {
                // Any other view carrying the canvas tag is treated as a broken layout and stops
                // the rebuild.
                throw new RuntimeException("Something is fishy.. ShapeCanvas is not the first child.. Check it out at setShapeCanvas()..");
            }
        } else {
            Pair<Float, Float> canvasDimension = getCanvasDimension();
            ShapeCanvas canvas = new ShapeCanvas(getContext(), drawingData);
            canvas.setTag("shapeCanvas");
            addView(canvas, new ViewGroup.LayoutParams(Math.round(canvasDimension.first), Math.round(canvasDimension.second)));
        }

    }

    /**
     * Flips, then rotates, the outline about the centre of the scaled shape, then moves it so its
     * frame starts at the origin. Example: 100 by 50 at scale 1, rotated 90 degrees about (50, 25)
     * and ignoring stroke, spans x 25 to 75 and y -25 to 75, so padding is (25, -25). matrix2
     * keeps the whole transform so picture paints follow the same geometry.
     */
    private void setShapeLayer() {

        if (pathInfo == null) {
            throw new RuntimeException("Path Info is null.. Check with setShapeLayer()");
        }
        PropertiesProtos.Properties props = picture.getProps();
        TransformProtos.Transform transform = props.getTransform();
        DimensionProtos.Dimension dimension = transform.getDim();


        Matrix matrix2 = new Matrix();


        float xScale = transform.getFliph() ? -1 : 1;
        float yScale = transform.getFlipv() ? -1 : 1;
        matrix2.postScale(xScale, yScale, dimension.getWidth() * getScale() / 2.0f, dimension.getHeight() * getScale() / 2.0f);


        // rotAngle takes priority over the whole-degree rotate field whenever it is set.
        if (transform.hasRotAngle()) {
            matrix2.postRotate(transform.getRotAngle(), dimension.getWidth() * getScale() / 2.0f, dimension.getHeight() * getScale() / 2.0f);
        } else {
            matrix2.postRotate(transform.getRotate(), dimension.getWidth() * getScale() / 2.0f, dimension.getHeight() * getScale() / 2.0f);
        }

        shapeDrawingLayer = new DrawingLayer();
        shapeDrawingLayer.setDrawingLayerType(0);

        ArrayList<Path> transformedFillPaths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getFillPaths(), transformedFillPaths);
        shapeDrawingLayer.setFillPaths(transformedFillPaths);
        ArrayList<Path> transformedStrokePaths = new ArrayList<>();
        ShapeUtil.copy(pathInfo.getStrokePaths(), transformedStrokePaths);
        shapeDrawingLayer.setStrokePaths(transformedStrokePaths);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), matrix2);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), matrix2);

        StrokeProtos.Stroke stroke;
        if (props.getStrokesList().isEmpty())
            stroke = props.getStroke();
        else
            stroke = props.getStrokes(0);

        RectF rectF = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale());


        // The rotated frame's top-left is kept as padding so getViewPosition can place the moved
        // paths back where they belong.
        shapeDrawingLayer.setPadding(new Pair<>(rectF.left, rectF.top));


        Matrix matrix = new Matrix();
        matrix.postTranslate(-rectF.left, -rectF.top);

        ShapeUtil.transform(shapeDrawingLayer.getFillPaths(), matrix);
        ShapeUtil.transform(shapeDrawingLayer.getStrokePaths(), matrix);
        matrix2.postConcat(matrix);
        shapeDrawingLayer.setTransformMatrix(matrix2);
        RectF frame = ShapeUtil.getFrame(shapeDrawingLayer.getFillPaths(), shapeDrawingLayer.getStrokePaths(), stroke, getScale());
        shapeDrawingLayer.setFrame(frame);
    }

    /**
     * Sizes the group to the combined frame and places it at the model position. With a mirror,
     * the mirror goes below by height plus distance and the group grows to twice the height plus
     * the distance: height 100 and distance 10 give a mirror offset of 110 and a height of 210.
     * With a shadow, the GIF view is raised above the canvas; without one the canvas is raised.
     */
    private void setTransform() {

        Pair<Float, Float> viewSize = getViewDimension();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(Math.round(viewSize.first), Math.round(viewSize.second));
        } else {
            layoutParams.width = Math.round(viewSize.first);
            layoutParams.height = Math.round(viewSize.second);
        }
        if (mirrorView != null) {
            mirrorView.setTranslationY(layoutParams.height + mirrorView.getDistance());
            layoutParams.height *= 2;
            layoutParams.height += mirrorView.getDistance();
            mirrorView.setHeight(viewSize.second);
        }
        setLayoutParams(layoutParams);

        Pair<Float, Float> viewPosition = getViewPosition();
        setTranslationX(viewPosition.first);
        setTranslationY(viewPosition.second);
        View shapeCanvas = findViewWithTag("shapeCanvas");
        if (picture.getProps().hasEffects() && picture.getProps().getEffects().hasShadow()) {
            gifImageView.bringToFront();
        } else {
            if (shapeCanvas != null) {
                shapeCanvas.bringToFront();
            }
        }
    }

    /**
     * The player is built and prepared on the main thread's looper whichever thread the stream
     * callback runs on; the null check drops the request if the view was detached in the meantime.
     */
    private void startStreaming(MediaSource mediaSource) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (playerView != null) {
                prepareAndPlay(mediaSource);
            }
        });
    }

    /**
     * Widens the frame for the crop the same way setPaints does, then mirrors the bitmap for the
     * picture's own flips, which are separate from the transform flips applied to the outline.
     * Example: both flips scale by (-1, -1) about the bitmap centre into a new bitmap.
     * setShapeCanvas runs before the fill paints are built so the canvas exists and holds the
     * current drawing data.
     */
    private void updateBitmapPaint(Bitmap bitmap) {
        PropertiesProtos.Properties props = picture.getProps();
        DimensionProtos.Dimension dimesnion = props.getTransform().getDim();
        Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = props.getGeom().getPreset().getType();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        RectF rectF = ShapeUtil.getShapeFrame(preset, dimesnion.getWidth() * getScale(), dimesnion.getHeight() * getScale(), pathInfo.getHandles());
        if (picture.hasCrop()) {
            OffsetProtos.Offset offset = picture.getCrop();
            float totalCropLeft = offset.getLeft();
            float totalCropRight = offset.getRight();
            float totalCropTop = offset.getTop();
            float totalCropBottom = offset.getBottom();
            float expectedRectWidth = rectF.width() / (1 - totalCropLeft - totalCropRight);
            float expectedRectHeight = rectF.height() / (1 - totalCropTop - totalCropBottom);
            rectF.left -= totalCropLeft * expectedRectWidth;
            rectF.top -= totalCropTop * expectedRectHeight;
            rectF.right = rectF.left + expectedRectWidth;
            rectF.bottom = rectF.top + expectedRectHeight;
        }
        Boolean fliph = picture.getPictureProps().getFliph();
        Boolean flipv = picture.getPictureProps().getFlipv();

        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (fliph && flipv) {
            matrix.postScale(-1f, -1f, width / 2f, height / 2f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } else if (fliph) {
            matrix.postScale(-1f, 1f, width / 2f, height / 2f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } else if (flipv) {
            matrix.postScale(1f, -1f, width / 2f, height / 2f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }


        setShapeCanvas();
        ArrayList<Paint> picturePaints = PaintUtil.getPicturePaints(rectF, presetShapeGeometry, shapeDrawingLayer.getTransformMatrix(), picture, bitmap);
        shapeDrawingLayer.setFillPaints(picturePaints);
    }

    /**
     * Draws a placeholder or error bitmap over the plain shape frame, with no crop or flip, then
     * invalidates each ShapeCanvas child and the group so the new fill shows at once.
     */
    private void updatePlaceHolder(Bitmap bitmap) {
        PropertiesProtos.Properties props = picture.getProps();
        DimensionProtos.Dimension dimesnion = props.getTransform().getDim();
        Fields.GeometryField.PresetShapeGeometry presetShapeGeometry = props.getGeom().getPreset().getType();
        PresetProtos.Preset preset = props.getGeom().getPreset();
        RectF rectF = ShapeUtil.getShapeFrame(preset, dimesnion.getWidth() * getScale(), dimesnion.getHeight() * getScale(), pathInfo.getHandles());
        ArrayList<Paint> picturePaints = PaintUtil.getPicturePaints(rectF, presetShapeGeometry, shapeDrawingLayer.getTransformMatrix(), picture, bitmap);
        shapeDrawingLayer.setFillPaints(picturePaints);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ShapeCanvas) {
                child.invalidate();
            }
        }
        invalidate();
    }

    /**
     * Background, fill and shape-only previews have no meaning for a picture, so these overrides
     * do nothing.
     */
    @Override
    public void fakeUpdateBgBottom(float value) {

    }

    @Override
    public void fakeUpdateBgLeft(float value) {

    }

    @Override
    public void fakeUpdateBgOffsetX(float value) {

    }

    @Override
    public void fakeUpdateBgOffsetY(float value) {

    }

    @Override
    public void fakeUpdateBgRight(float value) {

    }

    @Override
    public void fakeUpdateBgScaleX(float value) {

    }

    @Override
    public void fakeUpdateBgScaleY(float value) {

    }

    @Override
    public void fakeUpdateBgTop(float value) {

    }

    @Override
    public void fakeUpdateFillColor(int color) {

    }

    @Override
    public void fakeUpdateFillGradientAngle(int gradientAngle) {

    }

    @Override
    public void fakeUpdateFillGradientColor(int color, int gradientPosition) {

    }

    @Override
    public void fakeUpdateFillGradientStopPosition(float stopPosition, int position) {

    }

    @Override
    public void fakeUpdateFillGradientTransparency(float transparency, int position) {

    }

    @Override
    public void fakeUpdateFillPatterScale(float scale) {

    }

    @Override
    public void fakeUpdateFillPatternBackgroundColor(int backgroundColor) {

    }

    @Override
    public void fakeUpdateFillPatternForegroundColor(int foregroundColor) {

    }

    @Override
    public void fakeUpdateFillPatternRotation(float rotation) {

    }

    @Override
    public void fakeUpdateFillTransparency(float transparency) {

    }

    /**
     * Changes the transform flip, which mirrors the outline; the picture props flip used for the
     * bitmap is set only through fakeUpdatePictureCrop.
     */
    @Override
    public void fakeUpdateFlipH(boolean isFlipH) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getTransformBuilder().setFliph(isFlipH);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateFlipV(boolean isFlipV) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getTransformBuilder().setFlipv(isFlipV);
        picture = pictureBuilder.build();
        reRender();
    }

    /**
     * With the aspect lock, width follows the new height at the current ratio. Example: 200 by 100
     * resized to height 50 gives width 2 times 50 = 100.
     */
    @Override
    public void fakeUpdateHeight(float dimension) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        if (picture.getNvOProps().hasNvODProps() && picture.getNvOProps().getNvODProps().hasLocks() && picture.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {

            DimensionProtos.Dimension.Builder dimensionBuilder = pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder();
            float aspectRation = dimensionBuilder.getWidth() / dimensionBuilder.getHeight();
            pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(aspectRation * dimension);
        }
        pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(dimension);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateLeft(int dimension) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setLeft(dimension);
        picture = pictureBuilder.build();
        reRender();
    }

    /**
     * Replaces all modifiers; an empty list makes setPathInfo fall back to the preset's default
     * modifiers.
     */
    public void fakeUpdateModifiers(List<Float> modifiers) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().clearModifiers();
        pictureBuilder.getPropsBuilder().getGeomBuilder().getPresetBuilder().addAllModifiers(modifiers);
        picture = pictureBuilder.build();
        reRender();
    }

    public void fakeUpdatePictureBrightness(float brightness) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPicturePropsBuilder().getLuminanceBuilder().setBrightness(brightness);
        picture = pictureBuilder.build();

        reRender();
    }

    public void fakeUpdatePictureContrast(float contrast) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPicturePropsBuilder().getLuminanceBuilder().setContrast(contrast);
        picture = pictureBuilder.build();
        reRender();
    }

    /**
     * Shape preset, picture flips, position, size and crop change together so the crop preview
     * costs a single rebuild.
     */
    public void fakeUpdatePictureCrop(float left, float top, float width, float height, float cropLeft, float cropTop, float cropRight, float cropBottom, boolean flipH, boolean flipV, PresetProtos.Preset preset) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getGeomBuilder().setPreset(preset);
        pictureBuilder.getPicturePropsBuilder().setFliph(flipH).setFlipv(flipV);
        TransformProtos.Transform.Builder transformBuilder = pictureBuilder.getPropsBuilder().getTransformBuilder();
        transformBuilder.getPosBuilder().setLeft(left).setTop(top);
        transformBuilder.getDimBuilder().setWidth(width).setHeight(height);

        pictureBuilder.getCropBuilder().setLeft(cropLeft).setTop(cropTop).setRight(cropRight).setBottom(cropBottom);
        picture = pictureBuilder.build();
        reRender();
    }

    /**
     * Stored as picture alpha, which the GIF view reads as transparency, showing 1 minus this
     * value.
     */
    @Override
    public void fakeUpdatePictureTransparency(float transparency) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPicturePropsBuilder().setAlpha(transparency);
        picture = pictureBuilder.build();
        reRender();

    }

    @Override
    public void fakeUpdateReflectionDistance(float distance) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getDistanceBuilder().setRadius(distance);
        picture = pictureBuilder.build();
        reRender();
    }


    @Override
    public void fakeUpdateReflectionSize(float size) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getPosBuilder().setEnd(size);
        picture = pictureBuilder.build();
        reRender();
    }


    @Override
    public void fakeUpdateReflectionTransparency(float transparency) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getReflectionBuilder().getAlphaBuilder().setSt(transparency);
        picture = pictureBuilder.build();
        reRender();
    }

    /**
     * Writes whichever rotation field the model already uses; the whole-degree field truncates, so
     * 45.7 becomes 45.
     */
    @Override
    public void fakeUpdateRotation(float dimension) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        if (pictureBuilder.getProps().getTransform().hasRotAngle()) {
            pictureBuilder.getPropsBuilder().getTransformBuilder().setRotAngle(dimension);
        } else {
            pictureBuilder.getPropsBuilder().getTransformBuilder().setRotate((int) dimension);
        }
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateShadowAngle(float angle) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setAngle(angle);
        picture = pictureBuilder.build();
        reRender();
    }


    @Override
    public void fakeUpdateShadowBlur(float blur) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getBlurBuilder().setRadius(blur);
        picture = pictureBuilder.build();
        reRender();
    }


    @Override
    public void fakeUpdateShadowDistance(float distance) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getDistanceBuilder().setRadius(distance);
        picture = pictureBuilder.build();
        reRender();
    }


    /**
     * Clears the shadow colour's RGB list and stores the red, green and blue parts of the packed
     * colour as three entries.
     */
    @Override
    public void fakeUpdateShadowFill(int fill) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().clearRgb();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().addRgb(Color.red(fill)).addRgb(Color.green(fill)).addRgb(Color.blue(fill));
        picture = pictureBuilder.build();
        reRender();
    }


    @Override
    public void fakeUpdateShadowTransparency(float transparency) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getEffectsBuilder().getShadowBuilder().getColorBuilder().getTweaksBuilder().setAlpha(transparency);
        picture = pictureBuilder.build();
        reRender();
    }

    /**
     * Shape offset and text previews have no effect on a picture, so these overrides are empty.
     */
    @Override
    public void fakeUpdateShapeLeft(float left) {

    }

    @Override
    public void fakeUpdateShapePictureTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateShapeTop(float top) {

    }

    /**
     * Edits the live stroke paints without touching the model, so the next rebuild restores the
     * stored colour. The alpha is saved first because setting a colour also replaces the paint's
     * alpha.
     */
    @Override
    public void fakeUpdateStrokeColor(int color) {
        for (Paint strokePaint : shapeDrawingLayer.getStrokePaints()) {
            int alpha = strokePaint.getAlpha();
            strokePaint.setColor(color);
            strokePaint.setAlpha(alpha);
        }
        getCanvas().invalidate();
    }

    /**
     * Transparency becomes paint alpha: 0.25 gives Math.round(0.75 times 255) = 191. Like the
     * colour preview, it is not stored in the model.
     */
    @Override
    public void fakeUpdateStrokeTransparency(float transparency) {

        for (Paint strokePaint : shapeDrawingLayer.getStrokePaints()) {
            strokePaint.setAlpha(Math.round((1 - transparency) * 255));
        }
        getCanvas().invalidate();
    }

    /**
     * Writes the width to the first strokes list entry when the list has entries, matching how the
     * build steps pick a stroke.
     */
    @Override
    public void fakeUpdateStrokeWidth(float width) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        if (pictureBuilder.getPropsBuilder().getStrokesBuilderList().isEmpty()) {
            pictureBuilder.getPropsBuilder().getStrokeBuilder().setWidth(width);
        } else {
            pictureBuilder.getPropsBuilder().getStrokesBuilder(0).setWidth(width);
        }
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateTextBoxBottom(int size, int pos, int containingShapes) {

    }

    @Override
    public void fakeUpdateTextBoxLeft(int size, int pos, int containingShapes) {

    }

    @Override
    public void fakeUpdateTextBoxRight(int size, int pos, int containingShapes) {

    }

    @Override
    public void fakeUpdateTextBoxTop(int size, int pos, int containingShapes) {

    }

    @Override
    public void fakeUpdateTextFontColor(int size, int pos, int containingShapes) {

    }

    @Override
    public void fakeUpdateTextFontSize(int size, int pos, int containingShapes) {

    }

    @Override
    public void fakeUpdateTextIndentBefore(int hIndent1, int pos, int containingShapes) {

    }

    @Override
    public void fakeUpdateTextIndentSpecial(int first, int fontSize, int alignment) {

    }

    @Override
    public void fakeUpdateTextLineSpace(double value, int fontSize, int alignment) {

    }

    @Override
    public void fakeUpdateTextParaSpaceAfter(int pos, int size, int containingShapes) {

    }

    @Override
    public void fakeUpdateTextParaSpaceBefore(int pos, int size, int containingShapes) {

    }

    @Override
    public void fakeUpdateTextShadowAngle(float angle) {

    }

    @Override
    public void fakeUpdateTextShadowColor(int color) {

    }

    @Override
    public void fakeUpdateTextShadowDistance(float distance) {

    }

    @Override
    public void fakeUpdateTextShadowTransparency(float transparency) {

    }

    @Override
    public void fakeUpdateTop(int dimension) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        pictureBuilder.getPropsBuilder().getTransformBuilder().getPosBuilder().setTop(dimension);
        picture = pictureBuilder.build();
        reRender();
    }

    @Override
    public void fakeUpdateWidth(float dimension) {
        PictureProtos.Picture.Builder pictureBuilder = picture.toBuilder();
        if (picture.getNvOProps().hasNvODProps() && picture.getNvOProps().getNvODProps().hasLocks() && picture.getNvOProps().getNvODProps().getLocks().getNoAspectChange()) {

            DimensionProtos.Dimension dimension1 = picture.getProps().getTransform().getDim();
            float aspectRation = dimension1.getWidth() / dimension1.getHeight();
            pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setHeight(dimension / aspectRation);
        }
        pictureBuilder.getPropsBuilder().getTransformBuilder().getDimBuilder().setWidth(dimension);
        picture = pictureBuilder.build();
        reRender();

    }

    /**
     * Returns child 0, whatever view that is; callers use it to redraw the shape canvas.
     */
    public View getCanvas() {
        return getChildAt(0);
    }

    public List<Float[]> getConnectors() {
        return pathInfo.getConnectors();
    }

    @Override
    public Boolean getFlipH() {
        return picture.getProps().getTransform().getFliph();
    }

    @Override
    public Boolean getFlipV() {
        return picture.getProps().getTransform().getFlipv();
    }

    public ArrayList<PointF> getHandles() {
        return pathInfo.getHandles();
    }

    public ArrayList<Float> getModifiers() {
        return pathInfo.getModifiers();
    }

    public PictureProtos.Picture getPicture() {
        return picture;
    }

    /**
     * Reflection end times 100 plus the reflection distance radius: end 0.5 and radius 10 give 60.
     * Without a reflection the size is 0.
     */
    @Override
    public Float getReflectionSize() {
        if (picture.getProps().hasEffects() && picture.getProps().getEffects().hasReflection()) {
            float size = picture.getProps().getEffects().getReflection().getPos().getEnd() * 100;
            float addition = picture.getProps().getEffects().getReflection().getDistance().getRadius();
            size += addition;
            return size;
        }
        return 0f;
    }

    @Override
    public int getRotationValue() {
        return 0;
    }

    @Override
    public Float getShadowAngle() {
        return picture.getProps().getEffects().getShadow().getDistance().getAngle();
    }

    @Override
    public Float getShadowRadius() {
        return picture.getProps().getEffects().getShadow().getDistance().getRadius();
    }

    /**
     * Width and height here are unscaled model values; the GIF and player views use them directly
     * as pixel sizes.
     */
    @Override
    public float getShapeHeight() {
        return picture.getProps().getTransform().getDim().getHeight();
    }

    @Override
    public String getShapeId() {
        return picture.getNvOProps().getNvDProps().getId();
    }

    @Override
    public float getShapeLeft() {
        return picture.getProps().getTransform().getPos().getLeft();
    }

    @Override
    public float getShapeRotation() {
        if (picture.getProps().getTransform().hasRotAngle()) {
            return picture.getProps().getTransform().getRotAngle();
        }
        return picture.getProps().getTransform().getRotate();
    }

    @Override
    public float getShapeTop() {
        return picture.getProps().getTransform().getPos().getTop();
    }

    @Override
    public ShapeNodeTypeProtos.ShapeNodeType getShapeType() {
        return ShapeNodeTypeProtos.ShapeNodeType.PICTURE;
    }

    @Override
    public float getShapeWidth() {
        return picture.getProps().getTransform().getDim().getWidth();
    }

    /**
     * Reads only the single stroke field; a stroke in the strokes list is not counted here, and a
     * NONE fill gives 0.
     */
    @Override
    public Float getStrokeWidth() {
        if (picture.getProps().hasStroke() && !picture.getProps().getStroke().getFill().getType().equals(Fields.FillField.FillType.NONE)) {
            return picture.getProps().getStroke().getWidth();
        }
        return 0f;
    }

    @Override
    public Boolean hasShadow_2() {
        if (picture.getProps().hasEffects()) {
            return picture.getProps().getEffects().hasShadow();
        }
        return false;
    }

    /**
     * All three conditions must hold: locks present, the no-aspect-change flag present, and that
     * flag true.
     */
    @Override
    public boolean isAspectRatioMaintained() {
        return picture.getNvOProps().getNvODProps().hasLocks() && picture.getNvOProps().getNvODProps().getLocks().hasNoAspectChange() && picture.getNvOProps().getNvODProps().getLocks().getNoAspectChange();
    }


    @Override
    public boolean isShapeLocked() {
        return picture.getNvOProps().getNvODProps().getLocks().getNoModify();
    }


    /**
     * The touch radius shrinks as zoom grows: radius 20 at zoom 2 gives 10. The fill test uses the
     * first fill path, offset by half the space between the view and the canvas. The stroke test
     * turns the first stroke path into its outline with the first stroke paint, and leaves the
     * path empty when there are no stroke paints.
     */
    @Override
    public Boolean isTouchOnShapePath(float touchX, float touchY) {
        ITalkToZoomView talkToZoomView = iTalkToZoomView;
        float zoomScale = talkToZoomView != null ? talkToZoomView.getZoomScale() : 1f;
        float touchRadius = radiusTouch / zoomScale;
        Rect rect = new Rect();
        getHitRect(rect);


        Pair<Float, Float> canvasDimension = getCanvasDimension();
        float shapePaddingX = (getWidth() - canvasDimension.first) / 2.0f;
        float shapePaddingY = (getHeight() - canvasDimension.second) / 2.0f;

        boolean isTouchedOnFill = ShapeUtil.isFillPathTouched(touchX, touchY, touchRadius, shapeDrawingLayer.getFillPaths().get(0), shapePaddingX, shapePaddingY);


        Path strokePath = new Path();
        if (shapeDrawingLayer.hasStrokePaints())
            shapeDrawingLayer.getStrokePaints().get(0).getFillPath(shapeDrawingLayer.getStrokePaths().get(0), strokePath);
        RectF bounds = new RectF();
        strokePath.computeBounds(bounds, true);

        boolean isTouchOnStroke = ShapeUtil.isStrokePathTouched(touchX, touchY, touchRadius, strokePath, (rect.width() - bounds.width()) / 2.0f, (rect.height() - bounds.height()) / 2.0f);

        return isTouchedOnFill || isTouchOnStroke;
    }

    /**
     * Shows the error drawable as the fill before passing the failure on to the base class.
     */
    @Override
    public void onBitmapFetchFailed(Drawable errorDrawable) {
        updatePlaceHolder(ImageUtils.drawable2Bitmap(errorDrawable));
        super.onBitmapFetchFailed(errorDrawable);
    }

    @Override
    public void onBitmapFetchInitiated(Drawable placeHolderDrawable) {
        updatePlaceHolder(ImageUtils.drawable2Bitmap(placeHolderDrawable));
    }

    /**
     * Rebuilds the fill paints from the fetched bitmap and redraws every ShapeCanvas child before
     * the base class handles the load.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        updateBitmapPaint(bitmap);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ShapeCanvas) {
                child.invalidate();
            }
        }

        super.onBitmapLoaded(bitmap);
    }

    /**
     * Stops and releases the player attached to the view, then drops both references so a pending
     * startStreaming call finds no player view and does nothing.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            if (playerView.getPlayer() != null) {
                playerView.getPlayer().stop();
                playerView.getPlayer().release();
            }
            player = null;
            playerView = null;
        }
    }

    /**
     * Does nothing until a player exists. Turning the preview on raises the player and starts
     * playback; turning it off hides and pauses it, then calls setBitmap, which now runs because
     * the flag is false, to bring back the still image.
     */
    public void previewVideo(Boolean preview) {
        previewVideo = preview;
        if (player != null && playerView != null) {
            if (previewVideo) {
                playerView.bringToFront();
                playerView.setVisibility(VISIBLE);
                player.setPlayWhenReady(true);
            } else {
                playerView.setVisibility(INVISIBLE);
                player.setPlayWhenReady(false);
                setBitmap();
            }
        }
    }

    /**
     * Runs every build step in order for the current model. Shadow and reflection are left out for
     * user-defined videos in a slideshow, where effects stays null.
     */
    @Override
    public void reRender() {

        // The shadow and mirror state from the previous build is cleared first, because later
        // steps treat a non-null layer or mirror as still in use.
        shadowDrawingLayer = null;
        removeView(mirrorView);
        removeView(gifMirrorView);
        mirrorView = null;

        setPathInfo();
        setShapeLayer();
        PropertiesProtos.Properties props = picture.getProps();

        EffectsProtos.Effects effects = null;
        if (props.hasEffects() && !(isUserDefinedVideo() && slideType == ShapeApiImpl.SlideType.SLIDESHOW)) {
            effects = props.getEffects();
            if (effects.hasShadow()) {

                setShadowLayer();
            }
        }

        setDrawingData();
        setPaints();
        setBitmap();
        setShapeCanvas();

        if (effects != null && effects.hasReflection()) {
            setReflection();
        }
        setTransform();
    }

    /**
     * Only pauses by clearing play-when-ready; the player stays built and attached.
     */
    public void releasePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void removeFocus() {

    }

    /**
     * Needs a built player and player view; seeks the first window to the given millisecond
     * position and prepares again.
     */
    public void seekVideo(Long progress) {
        playerView.bringToFront();
        playerView.setVisibility(VISIBLE);
        player.seekTo(0, progress);
        player.prepare();
    }

    /**
     * Stores the model without rebuilding; the change shows after the next reRender.
     */
    public void setPicture(PictureProtos.Picture picture) {
        this.picture = picture;
    }


    /**
     * Seeks to the broadcast position whether or not preview is on, so a paused player stays in
     * step; playback starts only when preview is true.
     */
    public void streamVideoOnBroadCast(Boolean preview, Long currentPosition) {
        previewVideo = preview;
        if (player != null && playerView != null) {
            if (previewVideo) {
                playerView.bringToFront();
                playerView.setVisibility(VISIBLE);
                player.seekTo(0, currentPosition);
                player.setPlayWhenReady(true);
            } else {
                player.seekTo(0, currentPosition);
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void updatePosition(float x, float y) {

    }
}
