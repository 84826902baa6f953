/*
 * Turns a Base64 configuration value back into UTF-8 text with AES-GCM. The key is derived from
 * the Globals.cryptoKey setting each time decrypt is called.
 */
package egovframework.rte.dsdsm.cmm.util;

import egovframework.rte.cmmn.util.EgovProperties;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.stereotype.Component;

/**
 * 환경설정에 암호화되어 저장된 값(메일 비밀번호 등)을 푸는 유틸리티.
 * 값은 Base64( 12바이트 IV + AES/GCM 암호문 ) 이고 키는 Globals.cryptoKey 의 SHA-256 앞 16바이트이다.
 */
@Component("cryptoUtil")
public class CryptoUtil {

	public String decrypt(String encrypted) throws Exception {
		// The key is recomputed on each call as the SHA-256 of the setting's UTF-8 bytes. Only the
		// first 16 of those 32 bytes are used below, so the cipher runs as AES-128.
		byte[] keyHash = MessageDigest.getInstance("SHA-256")
				.digest(EgovProperties.getProperty("Globals.cryptoKey").getBytes(StandardCharsets.UTF_8));
		ByteBuffer data = ByteBuffer.wrap(Base64.getDecoder().decode(encrypted));
		byte[] iv = new byte[12];
		// The first 12 bytes are the IV, and everything after them is ciphertext followed by the
		// 128-bit tag. Input shorter than 12 decoded bytes makes get throw
		// BufferUnderflowException.
		data.get(iv);
		byte[] body = new byte[data.remaining()];
		data.get(body);

		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		// GCM checks the tag in doFinal and throws AEADBadTagException when the key or data do not
		// match, so a wrong key never produces text.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyHash, 16), "AES"), new GCMParameterSpec(128, iv));
		return new String(cipher.doFinal(body), StandardCharsets.UTF_8);
	}
}
