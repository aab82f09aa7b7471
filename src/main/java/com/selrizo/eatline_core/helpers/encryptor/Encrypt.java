/*
 * Hashes text with MD5 and renders the digest as lowercase hexadecimal. md5 hashes the string's
 * ISO-8859-1 bytes and passes the 16-byte digest to bytesToHex, which gives 32 characters. If MD5
 * is unavailable, md5 returns an empty string.
 */
package com.selrizo.eatline_core.helpers.encryptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Encrypt
{
    public static String bytesToHex(byte[] hash)
    {
        StringBuilder hexString = new StringBuilder();
        for (byte b : hash)
        {
            for (int i=0; i<2; i++)
            {
                int tmpRes = (b>>>4) & 0x0F;
                if (0<=tmpRes && tmpRes<=9)
                    hexString.append ((char)('0' + tmpRes));
                else
                    hexString.append ((char)('a' + tmpRes - 10));
                // Moves the low nibble up so the next pass prints it; for 0xA3 the two passes give
                // 'a' and then '3'.
                b <<= 4;
            }
        }
        return hexString.toString();
    }

    public static String md5(String msg)
    {
        String result = "";
        try
        {
            MessageDigest md = MessageDigest.getInstance ("MD5");
            md.update (msg.getBytes (StandardCharsets.ISO_8859_1), 0, msg.length());
            result = bytesToHex(md.digest());
        } catch (
        NoSuchAlgorithmException ignored) { result = ""; }
        return result;
    }
}
