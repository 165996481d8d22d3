/*
 * Wraps a ShapeApiImpl as a Kotlin one-argument function that maps a ConnectorProtos.Connector to
 * a connector view, using one of two static factories.
 */
package com.zoho.shapes;

import kotlin.jvm.functions.Function1;

public final class ShapeApiConnectorMapper implements Function1 {
    // Selects which connector view factory is called.
    public final int variant;
    public final ShapeApiImpl shapeApi;

    @Override
    public final Object invoke(Object o) {
        ConnectorProtos.Connector connector = (ConnectorProtos.Connector) o;
        switch (this.variant) {
            case 0:
                return ShapeApiImpl.createInfiniteConnectorView(this.shapeApi, connector);
            // Every variant other than 0, such as 1 or -5, goes to the Wb factory.
            default:
                return ShapeApiImpl.createWbConnectorView(this.shapeApi, connector);
        }
    }

    public ShapeApiConnectorMapper(ShapeApiImpl shapeApiImpl, int i) {
        this.variant = i;
        this.shapeApi = shapeApiImpl;
    }
}
