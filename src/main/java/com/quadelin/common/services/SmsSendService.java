/*
 * Posts text to one HTTP gateway URL as a UTF-8 form with phone and content fields, and returns
 * the gateway's response body, which the tests treat as the message uuid. Each placeholder and
 * verify-code method builds the final text and ends in sendSms, so all network traffic and error
 * handling happen there. Verify-code methods draw random digits when no code is given and return
 * the code rather than the uuid.
 */
package com.quadelin.common.services;

import com.quadelin.common.adaptors.SmsSendServiceInterfaceAdaptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Scanner;

/**
 * Sends sms through an HTTP gateway: a POSTed form with phone and content, answered by the sms uuid.
 */
public class SmsSendService extends SmsSendServiceInterfaceAdaptor {

	private static final SecureRandom RANDOM = new SecureRandom();

	private final String gatewayUrl;

	public SmsSendService(String gatewayUrl) {
		this.gatewayUrl = gatewayUrl;
	}

	@Override
	public String sendSms(String content, String phone) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(gatewayUrl).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Both fields are URL-encoded, so '&', '=' or non-ASCII text in content, such as "7 &
			// 8", reaches the gateway intact.
			String form = "phone=" + URLEncoder.encode(phone, "UTF-8") + "&content=" + URLEncoder.encode(content, "UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
			int status = conn.getResponseCode();
			// A 2xx status reads the normal body; any other status reads the error body so that
			// its text can go into the exception.
			InputStream in = status / 100 == 2 ? conn.getInputStream() : conn.getErrorStream();
			Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A");
			String answer = body.hasNext() ? body.next() : "";
			if (status / 100 != 2) {
				throw new IllegalStateException("SMS gateway answered " + status + ": " + answer);
			}
			return answer;
		} catch (IOException e) {
			// A failure to connect or transfer, such as a closed port, becomes
			// UncheckedIOException; a non-2xx answer becomes IllegalStateException.
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public String sendSmsReplace(String content, String placeHolder, String replace, String phone) {
		return sendSms(content.replace(placeHolder, replace), phone);
	}

	@Override
	public String sendSmsReplace(String content, String placeHolder, String[] replaces, String phone) {
		StringBuilder text = new StringBuilder(content);
		int from = 0;
		for (String replace : replaces) {
			int at = text.indexOf(placeHolder, from);
			if (at < 0) {
				break;
			}
			text.replace(at, at + placeHolder.length(), replace);
			// The search resumes after the inserted text, so a replacement that contains the
			// placeholder is not replaced again: "# # #" with {"#1", "#2"} gives "#1 #2 #".
			// Placeholders left over stay as they are, and extra replacements are ignored.
			from = at + replace.length();
		}
		return sendSms(text.toString(), phone);
	}

	@Override
	public String sendSmsReplace(String content, String[] placeHolders, String[] replaces, String phone) {
		// replaces must be at least as long as placeHolders. Pairs apply in order, each over the
		// whole text, so a later placeholder also matches inside earlier replacements.
		for (int i = 0; i < placeHolders.length; i++) {
			content = content.replace(placeHolders[i], replaces[i]);
		}
		return sendSms(content, phone);
	}

	@Override
	public String sendSmsReplace(String content, Map<String, String> holdersReplaces, String phone) {
		for (Map.Entry<String, String> holderReplace : holdersReplaces.entrySet()) {
			content = content.replace(holderReplace.getKey(), holderReplace.getValue());
		}
		return sendSms(content, phone);
	}

	@Override
	public String sendVerifySms(String content, String codeHolder, String phone) {
		return sendVerifySms(content, codeHolder, 6, phone);
	}

	@Override
	public String sendVerifySms(String content, String codeHolder, int codeLength, String phone) {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < codeLength; i++) {
			// Each position gets one digit from 0 to 9. Because the result is a string, leading
			// zeros are kept and the length is exactly codeLength.
			code.append(RANDOM.nextInt(10));
		}
		return sendVerifySms(content, codeHolder, code.toString(), phone);
	}

	@Override
	public String sendVerifySms(String content, String codeHolder, String code, String phone) {
		// The gateway's answer is discarded; only the code goes back to the caller.
		sendSmsReplace(content, codeHolder, code, phone);
		return code;
	}
}
