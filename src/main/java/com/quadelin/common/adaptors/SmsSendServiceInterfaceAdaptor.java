/*
 * Gives the plain-text SMS interface null-returning default bodies, so a subclass overrides only
 * the send variants it handles. The overload taking one placeholder and an array of replacements
 * has no body here, so subclasses must implement it.
 */
package com.quadelin.common.adaptors;

import com.quadelin.common.interfaces.SmsSendServiceInterface;

import java.util.Map;

public abstract class SmsSendServiceInterfaceAdaptor implements SmsSendServiceInterface{

	@Override
	public String sendSms(String content, String phone) {
		return null;
	}

	@Override
	public String sendSmsReplace(String content, String placeHolder, String replace, String phone) {
		return null;
	}

	@Override
	public String sendSmsReplace(String content, String[] placeHolders, String[] replaces, String phone) {
		return null;
	}

	@Override
	public String sendSmsReplace(String content, Map<String, String> holdersReplaces, String phone) {
		return null;
	}

	@Override
	public String sendVerifySms(String content, String codeHolder, String phone) {
		return null;
	}

	/**
	 * codeLength is ignored, and no verify code is generated or sent.
	 */
	@Override
	public String sendVerifySms(String content, String codeHolder, int codeLength, String phone) {
		return null;
	}

	@Override
	public String sendVerifySms(String content, String codeHolder, String code, String phone) {
		return null;
	}
}
