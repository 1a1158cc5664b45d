/*
 * Wraps another sms sender so that callers name a template instead of giving text. Every method
 * looks the name up in the map given at construction, then passes the template text, with all
 * other arguments unchanged, to the same method of the wrapped sender. Results such as the
 * gateway's uuid or a verify code come back just as the sender returns them.
 */
package com.quadelin.common.services;

import com.quadelin.common.adaptors.FixedSmsServiceInterfaceAdaptor;
import com.quadelin.common.interfaces.SmsSendServiceInterface;

import java.util.Map;

/**
 * Sends predefined sms templates: in each method, content is a template's name,
 * whose text is handed on to the sender in its place.
 */
public class FixedSmsService extends FixedSmsServiceInterfaceAdaptor {

	private final SmsSendServiceInterface sender;

	/**
	 * Maps a template name to its text, and is read on every call.
	 */
	private final Map<String, String> templates;

	public FixedSmsService(SmsSendServiceInterface sender, Map<String, String> templates) {
		this.sender = sender;
		this.templates = templates;
	}

	/**
	 * Every send method uses this lookup, so an unknown name throws IllegalArgumentException
	 * before the wrapped sender is reached and nothing is sent.
	 */
	private String template(String name) {
		String text = templates.get(name);
		if (text == null) {
			throw new IllegalArgumentException("Unknown sms template: " + name);
		}
		return text;
	}

	@Override
	public String sendSms(String content, String phone) {
		return sender.sendSms(template(content), phone);
	}

	@Override
	public String sendSmsReplace(String content, String placeHolder, String replace, String phone) {
		return sender.sendSmsReplace(template(content), placeHolder, replace, phone);
	}

	@Override
	public String sendSmsReplace(String content, String placeHolder, String[] replaces, String phone) {
		return sender.sendSmsReplace(template(content), placeHolder, replaces, phone);
	}

	@Override
	public String sendSmsReplace(String content, String[] placeHolders, String[] replaces, String phone) {
		return sender.sendSmsReplace(template(content), placeHolders, replaces, phone);
	}

	@Override
	public String sendSmsReplace(String content, Map<String, String> holdersReplaces, String phone) {
		return sender.sendSmsReplace(template(content), holdersReplaces, phone);
	}

	/**
	 * The result comes from the wrapped sender, so with SmsSendService it is the code put into the
	 * template, not a gateway uuid.
	 */
	@Override
	public String sendVerifySms(String content, String codeHolder, String phone) {
		return sender.sendVerifySms(template(content), codeHolder, phone);
	}

	@Override
	public String sendVerifySms(String content, String codeHolder, int codeLength, String phone) {
		return sender.sendVerifySms(template(content), codeHolder, codeLength, phone);
	}

	@Override
	public String sendVerifySms(String content, String codeHolder, String code, String phone) {
		return sender.sendVerifySms(template(content), codeHolder, code, phone);
	}
}
