/*
 * Encodes bytes as padded Base64 text, emitting four alphabet characters for every three input
 * bytes. It then copies the result through a byte array into a new string, which leaves its ASCII
 * characters unchanged.
 */
package com.zoho.wms.common;

public class Base64 {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * 61 is the ASCII code of '=', the padding character.
     */
    private static final int FCHAR = 61;

    public static String encode(byte[] bArr) {
        int length = bArr.length;
        // Capacity is one group more than length/3; for 4 bytes that is (1 + 1) * 4 = 8, the exact
        // output size.
        StringBuffer stringBuffer = new StringBuffer(((length / 3) + 1) * 4);
        // Each pass consumes up to three bytes and emits four characters, padding with '='
        for (int i = 0; i < length; i++) {
            stringBuffer.append(ALPHABET.charAt((bArr[i] >> 2) & 63));
            // The masks drop the sign extension of negative bytes and keep only the bits that
            // belong in each six-bit group.
            int i2 = (bArr[i] << 4) & 63;
            int i3 = i + 1;
            if (i3 < length) {
                i2 |= (bArr[i3] >> 4) & 15;
            }
            stringBuffer.append(ALPHABET.charAt(i2));
            if (i3 < length) {
                int i4 = (bArr[i3] << 2) & 63;
                i += 2;
                if (i < length) {
                    i4 |= (bArr[i] >> 6) & 3;
                }
                stringBuffer.append(ALPHABET.charAt(i4));
            } else {
                // With one byte left, i passes the end here and both tail characters become '=';
                // {0x4D} gives TQ==.
                i += 2;
                stringBuffer.append((char) FCHAR);
            }
            if (i < length) {
                stringBuffer.append(ALPHABET.charAt(bArr[i] & 63));
            } else {
                stringBuffer.append((char) FCHAR);
            }
        }
        String stringBuffer2 = stringBuffer.toString();
        int length2 = stringBuffer2.length();
        byte[] bArr2 = new byte[length2];
        for (int i13 = 0; i13 < length2; i13++) {
            bArr2[i13] = (byte) stringBuffer2.charAt(i13);
        }
        StringBuffer stringBuffer3 = new StringBuffer();
        for (int i14 = 0; i14 < length2; i14++) {
            stringBuffer3.append((char) bArr2[i14]);
        }
        return stringBuffer3.toString();
    }
}
