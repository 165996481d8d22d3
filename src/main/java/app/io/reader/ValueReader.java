/*
 * Contract for reading typed values by element index. Some readers take a SerialDescriptor and
 * others an OnClickListener2 source. There are also calls for enums, a length, skipping and
 * metadata.
 */
package app.io.reader;

import math.EigenDecomposition;

import descriptors.SerialDescriptor;

import listeners.OnClickListener2;

import serializers.KSerializer;

public interface ValueReader {
    boolean readBoolean(SerialDescriptor descriptor, int i);

    byte readByte(OnClickListener2 source, int i);

    char readChar(OnClickListener2 source, int i);

    ElementReader readEnum(OnClickListener2 source, int i);

    EigenDecomposition readMetadata();

    /**
     * readMessage and readObject both take a serializer plus an existing value obj besides the
     * descriptor and index.
     */
    Object readMessage(SerialDescriptor descriptor, int i, KSerializer serializer, Object obj);

    Object readObject(SerialDescriptor descriptor, int i, KSerializer serializer, Object obj);

    void skipValue(SerialDescriptor descriptor);

    float readFloat(OnClickListener2 source, int i);

    int readInt(SerialDescriptor descriptor, int i);

    /**
     * Unlike the element readers, readLength takes no index.
     */
    int readLength(SerialDescriptor descriptor);

    double readDouble(SerialDescriptor descriptor, int i);

    long readLong(SerialDescriptor descriptor, int i);

    short readShort(OnClickListener2 source, int i);

    String readString(SerialDescriptor descriptor, int i);
}
