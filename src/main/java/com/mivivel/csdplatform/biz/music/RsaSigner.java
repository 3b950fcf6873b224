/*
 * Signs a string with SHA1withRSA and returns the signature as Base64 text. The private key
 * arrives as Base64 text, is decoded by Base64Util and read as a PKCS#8 key, and the UTF-8 bytes
 * of sourceData are signed.
 */
package com.mivivel.csdplatform.biz.music;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 签名工具
 */
public class RsaSigner {

    public static String sign(String sourceData, String privateKeyString) {
        String ret = null;
        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64Util.decode(privateKeyString));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

            Signature signature = java.security.Signature.getInstance("SHA1WithRSA");
            signature.initSign(privateKey);
            signature.update(sourceData.getBytes("utf-8"));
            byte[] arr = signature.sign();
            ret = Base64Util.encode(arr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
