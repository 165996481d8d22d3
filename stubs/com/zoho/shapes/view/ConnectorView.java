// Stand-in for the shapes renderer's ConnectorView (com.zoho.shapes.view.ConnectorView): holds its
// Connector and answers its id and frame; draws nothing (see StandInShapeView).
package com.zoho.shapes.view;

import android.content.Context;

import com.zoho.shapes.ConnectorProtos.Connector;
import com.zoho.shapes.ShapeApiImpl;
import com.zoho.shapes.ShapeNetworkRequestApi;
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType;

public class ConnectorView extends StandInShapeView {

    private Connector connector;

    public ConnectorView(Context context, Connector connector, ShapeNetworkRequestApi api, float scale, ShapeApiImpl.SlideType slideType) {
        super(context, api, scale, slideType, ShapeNodeType.CONNECTOR);
        setConnector(connector);
    }

    public Connector getConnector() {
        return connector;
    }

    public void setConnector(Connector connector) {
        this.connector = connector;
        setFrame(connector.getNvOProps().getNvDProps().getId(), connector.getProps().getTransform());
    }
}
