/*
 * Signs and verifies UTF-8 text with SHA1WithRSA. Keys and signatures travel as Base64 strings
 * through Base64Util. Failures are printed and reported as null from signing or false from
 * verifying, not thrown.
 */
package com.elnolin.card.utils;

import com.elnolin.card.module.base.utils.Base64Util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA签名工具类
 */
public class RsaSignUtils {

    public static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

    /*
     * 进行RSA签名
     *
     * @param content 待签名数据
     * @param privateKey 商户私钥
     * @return 签名值
     */
    public static String rsaSign(String content, String privateKey) {
        try {
            // The private key must be Base64-encoded PKCS#8 DER.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Util.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature
                    .getInstance(SIGNATURE_ALGORITHM);

            signature.initSign(priKey);
            signature.update(content.getBytes("utf-8"));

            byte[] signed = signature.sign();

            // The raw signature bytes are handed back Base64-encoded.
            return Base64Util.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
     * RSA验签名检查
     *
     * @param content 待签名数据
     * @param sign 签名值
     * @param publicKey 分配给开发商公钥
     * @return 布尔值
     */
    public static boolean rsaVerify(String content, String sign, String publicKey) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64Util.decode(publicKey);
            // The public key must be Base64-encoded X.509 SubjectPublicKeyInfo DER.
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

            java.security.Signature signature = java.security.Signature
                    .getInstance(SIGNATURE_ALGORITHM);

            signature.initVerify(pubKey);
            signature.update(content.getBytes("utf-8"));

            // sign is Base64-decoded before checking. A mismatch returns false, and a malformed
            // key or signature ends in the catch, which also returns false.
            return signature.verify(Base64Util.decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
