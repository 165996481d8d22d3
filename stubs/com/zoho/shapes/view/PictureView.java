// Stand-in for the shapes renderer's PictureView (com.zoho.shapes.view.PictureView; the tree's
// PictureView.java stays out of the build: it needs the renderer's paint, path, preset and media
// engine, which the tree lacks). Holds its Picture and answers its id and frame; draws nothing.
package com.zoho.shapes.view;

import android.content.Context;

import com.zoho.shapes.NetworkRequestCallback;
import com.zoho.shapes.PictureProtos.Picture;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;

public class PictureView extends StandInShapeView {

    private Picture picture;

    public PictureView(Context context, Picture picture, ShapeNetworkRequestApi api, float scale, NetworkRequestCallback callback,
                       ShapeApiImpl.SlideType slideType) {
        super(context, api, scale, slideType, ShapeNodeType.PICTURE);
        setPicture(picture);
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
        setFrame(picture.getNvOProps().getNvDProps().getId(), picture.getProps().getTransform());
    }
}
